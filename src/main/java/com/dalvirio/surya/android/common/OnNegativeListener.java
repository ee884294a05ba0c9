/*
 * Negative-button handler of the confirmation dialog; it does nothing, so the dialog closes by
 * AlertDialog's default dismissal and no callback learns of the cancel.
 */
package com.dalvirio.surya.android.common;

import android.content.DialogInterface;

/**
 * OnClickListener
 */
final class OnNegativeListener implements DialogInterface.OnClickListener {
    /**
     * Dialog
     */ final AlertDialogFragment dialog;

    /**
     * コンストラクタ
     *
     * @param dialog 親ダイアログ
     */
    OnNegativeListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // nothing to do
    }
}
