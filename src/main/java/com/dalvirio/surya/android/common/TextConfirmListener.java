package com.dalvirio.surya.android.common;

/**
 * Type of textListener, which is checked by the text dialog's OK button; it declares no methods.
 */
public interface TextConfirmListener {
}
