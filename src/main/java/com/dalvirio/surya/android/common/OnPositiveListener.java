/*
 * Positive-button handler of the confirmation dialog; it calls the fragment's callback.onConfirm
 * when a callback is set.
 */
package com.dalvirio.surya.android.common;

import android.content.DialogInterface;

/**
 * OnClickListener
 */
final class OnPositiveListener implements DialogInterface.OnClickListener {
    /**
     * Dialog
     */ final AlertDialogFragment dialog;

    /**
     * コンストラクタ
     *
     * @param dialog 親ダイアログ
     */
    OnPositiveListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * It uses the same callback as the one-button alert, so a DialogCallback cannot tell which
     * dialog type fired it.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 確認ダイアログ結果をコールバック
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
    }
}
