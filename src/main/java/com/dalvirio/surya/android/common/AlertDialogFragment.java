/*
 * Builds one of four AlertDialog layouts from this fragment's arguments: a one-button alert, an
 * OK/cancel confirmation, a single-choice list or a one-line text entry. newInstance always
 * presets the confirmation type, with a fixed message and no icon or title. onCreateDialog
 * branches on "dialog_type" and wires each button or list to a small listener object that holds
 * this fragment. At click time those listeners read the public callback, choiceListener or
 * textListener fields, which the caller sets on the instance and which are not kept in the
 * arguments.
 */
package com.dalvirio.surya.android.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.widget.EditText;

import com.dalvirio.surya.android.simplemirror.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * TAG
     */
    public static final String TAG = AlertDialogFragment.class.getSimpleName();

    /**
     * コールバック
     */
    public DialogCallback callback = null;

    /**
     * 選択結果コールバック
     */
    public ItemSelectListener choiceListener = null;

    /**
     * テキスト確定コールバック
     */
    public TextConfirmListener textListener = null;

    /**
     * インスタンス生成
     *
     * @return DialogFragment
     */
    public static AlertDialogFragment newInstance() {
        // Resource IDs use -1 for "none", and every key is written because a missing int key reads
        // back as 0, not -1.
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        // ダイアログの種別 1=アラート, 2=確認, 3=リスト選択, 4=テキスト入力
        args.putInt("dialog_type", 2);
        // タイトルアイコンリソースID(無い場合は -1)
        args.putInt("icon_rid", -1);
        // タイトルリソースID(無い場合は -1)
        args.putInt("title_rid", -1);
        // 本文のリソースID(無い場合は -1)
        args.putInt("message_rid", R.string.msg_pls_update);
        // ボタン文字列のリソースID
        args.putInt("positive_button_text_rid", android.R.string.yes);
        // ボタン文字列のリソースID
        args.putInt("negative_button_text_rid", android.R.string.cancel);
        // Not cancelable, so the back key cannot close the confirmation and the user must press
        // one of its two buttons.
        args.putBoolean("cancelable", false);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class's dialog is discarded; the method returns the one built below.
        super.onCreateDialog(savedInstanceState);
        // A missing "dialog_type" reads as 0 and ends in the IllegalArgumentException at the end.
        final int dialogType = getArguments().getInt("dialog_type");
        AlertDialog dialog = null;
        if (dialogType == 1) {
            int iconResourceId = getArguments().getInt("icon_rid");
            int titleResourceId = getArguments().getInt("title_rid");
            int messageResourceId = getArguments().getInt("message_rid");
            // With message_rid -1 the text comes from the "message" string argument instead, so -1
            // plus "Done" shows "Done".
            String messageString = (messageResourceId == -1 ? getArguments().getString("message") : getString(messageResourceId));
            int positiveButtonTextResourceId = getArguments().getInt("positive_button_text_rid");
            setCancelable(getArguments().getBoolean("cancelable"));
            // Only a positive button is added, and its OnConfirmListener calls callback.onConfirm.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())//
                .setMessage(messageString)//
                .setPositiveButton(positiveButtonTextResourceId, new OnConfirmListener(this));
            if (iconResourceId != -1) {
                dialogBuilder.setIcon(iconResourceId);
            }
            if (titleResourceId != -1) {
                dialogBuilder.setTitle(titleResourceId);
            }
            dialog = dialogBuilder.create();
        } else if (dialogType == 2) {
            int iconResourceId = getArguments().getInt("icon_rid");
            int titleResourceId = getArguments().getInt("title_rid");
            int messageResourceId = getArguments().getInt("message_rid");
            String messageString = (messageResourceId == -1 ? getArguments().getString("message") : getString(messageResourceId));
            int positiveButtonTextResourceId = getArguments().getInt("positive_button_text_rid");
            int negativeButtonTextResourceId = getArguments().getInt("negative_button_text_rid");
            setCancelable(getArguments().getBoolean("cancelable"));
            // The positive button reports to callback. The negative button's listener does
            // nothing, so no callback sees a cancel, and both buttons close the dialog by
            // AlertDialog's default.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())//
                .setMessage(messageString)//
                .setPositiveButton(positiveButtonTextResourceId, new OnPositiveListener(this)) //
                .setNegativeButton(negativeButtonTextResourceId, new OnNegativeListener(this));
            if (iconResourceId != -1) {
                dialogBuilder.setIcon(iconResourceId);
            }
            if (titleResourceId != -1) {
                dialogBuilder.setTitle(titleResourceId);
            }
            dialog = dialogBuilder.create();
        } else if (dialogType == 3) {
            int iconResourceId = getArguments().getInt("icon_rid");
            int titleResourceId = getArguments().getInt("title_rid");
            String[] items = getArguments().getStringArray("items");
            int defaultItemIndex = getArguments().getInt("checked_item_index");
            // No buttons and no setCancelable call: the dialog closes through
            // OnChoiceClickListener once an item is picked, or by the default cancel behaviour. A
            // missing "checked_item_index" reads as 0 and preselects the first item, while -1
            // checks none.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())//
                .setSingleChoiceItems(items, defaultItemIndex, new OnChoiceClickListener(this));
            if (iconResourceId != -1) {
                dialogBuilder.setIcon(iconResourceId);
            }
            if (titleResourceId != -1) {
                dialogBuilder.setTitle(titleResourceId);
            } else {
                String title = getArguments().getString("title");
                if (title != null) {
                    dialogBuilder.setTitle(title);
                }
            }
            dialog = dialogBuilder.create();
        } else if (dialogType == 4) {
            int iconResourceId = getArguments().getInt("icon_rid");
            int titleResourceId = getArguments().getInt("title_rid");
            int hintResourceId = getArguments().getInt("hint_rid");
            int maxSize = getArguments().getInt("max_size");
            String title = getArguments().getString("title");
            String hint = getArguments().getString("hint");
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            final EditText editText = new EditText(getActivity());
            editText.setSingleLine();
            // A missing "max_size" reads as 0, and a zero-length filter lets no character be
            // typed, so callers must set it.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxSize) });
            if (hintResourceId == -1) {
                editText.setHint(hint);
            } else {
                editText.setHint(hintResourceId);
            }
            dialogBuilder.setView(editText);
            // This is the only button; OnTextInputListener passes the trimmed text to
            // textListener.
            dialogBuilder.setPositiveButton(android.R.string.ok, new OnTextInputListener(this, editText));
            if (iconResourceId != -1) {
                dialogBuilder.setIcon(iconResourceId);
            }
            if (titleResourceId != -1) {
                dialogBuilder.setTitle(titleResourceId);
            } else {
                if (title != null) {
                    dialogBuilder.setTitle(title);
                }
            }
            dialog = dialogBuilder.create();
        } else {
            throw new IllegalArgumentException("unknown dialogType : " + dialogType);
        }
        return dialog;
    }
}
