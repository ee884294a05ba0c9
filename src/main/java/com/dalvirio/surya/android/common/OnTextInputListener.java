package com.dalvirio.surya.android.common;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OnClickListener
 */
final class OnTextInputListener implements DialogInterface.OnClickListener {
    /**
     * Dialog
     */ final AlertDialogFragment dialog;
    /**
     * EditText
     */ final EditText editText;

    /**
     * コンストラクタ
     *
     * @param dialog 親ダイアログ
     */
    OnTextInputListener(AlertDialogFragment dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    /**
     * OK button of the type 4 dialog. The entered text is trimmed and handed to textListener, and
     * the button closes the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text = editText.getText().toString().trim();
        if (this.dialog.textListener != null) {
            this.dialog.textListener.onTextConfirm(text);
        }
    }
}
