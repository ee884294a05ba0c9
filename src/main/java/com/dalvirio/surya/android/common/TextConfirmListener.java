package com.dalvirio.surya.android.common;

/**
 * Type of textListener, which receives the text dialog's entry when its OK button is pressed.
 */
public interface TextConfirmListener {
    /**
     * @param text The entered text, trimmed
     */
    void onTextConfirm(String text);
}
