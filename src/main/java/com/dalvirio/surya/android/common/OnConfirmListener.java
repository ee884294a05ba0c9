/*
 * Positive-button handler of the one-button alert; it calls the fragment's callback.onConfirm when
 * a callback is set.
 */
package com.dalvirio.surya.android.common;

import android.content.DialogInterface;

/**
 * OnClickListener
 */
final class OnConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Dialog
     */ final AlertDialogFragment dialog;

    /**
     * コンストラクタ
     *
     * @param dialog 親ダイアログ
     */
    OnConfirmListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * callback is read at click time, so one assigned after the dialog was shown still gets the
     * event.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 確認ダイアログ結果をコールバック
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
    }
}
