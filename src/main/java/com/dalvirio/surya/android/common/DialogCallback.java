/*
 * Receives the positive-button event of the alert and confirmation dialogs, with no argument.
 */
package com.dalvirio.surya.android.common;

public interface DialogCallback {
    void onConfirm();
}
