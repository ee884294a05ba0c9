/*
 * Handles a click in the list dialog by passing the clicked index to the fragment's choiceListener
 * and then dismissing the fragment.
 */
package com.dalvirio.surya.android.common;

import android.content.DialogInterface;

/**
 * OnClickListener
 */
final class OnChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Dialog
     */ final AlertDialogFragment dialog;

    /**
     * コンストラクタ
     *
     * @param dialog 親ダイアログ
     */
    OnChoiceClickListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // With no choiceListener set, a click neither reports nor closes the dialog.
        if (this.dialog.choiceListener != null) {
            this.dialog.choiceListener.onItemSelect(which);
            this.dialog.dismiss();
        }
    }
}
