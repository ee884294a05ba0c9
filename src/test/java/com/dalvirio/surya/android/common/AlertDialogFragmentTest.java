/*
 * Builds AlertDialogFragments from argument Bundles, shows them in a Robolectric FragmentActivity
 * and checks the resulting dialogs. show wires all three callbacks to append tagged strings to
 * results, so each test can assert exactly which callback fired and with what value. click idles
 * the main looper, so posted dismissals and callbacks have run before the assertions.
 * newInstance() gives the update confirmation, and dialog_type 1 gives a plain alert, 3 a
 * single-choice list and 4 a text input; 5 is rejected.
 */
package com.dalvirio.surya.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs built from their Bundle, shown as a caller shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogFragmentTest {

    private FragmentActivity activity;
    /**
     * Shared by every dialog shown within one test, so entries from a second dialog are appended
     * to those of the first.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private AlertDialog show(AlertDialogFragment fragment) {
        fragment.callback = () -> results.add("confirm");
        fragment.choiceListener = index -> results.add("item " + index);
        fragment.textListener = text -> results.add("text " + text);
        fragment.show(activity.getSupportFragmentManager(), AlertDialogFragment.TAG);
        // Runs the show transaction immediately, so the dialog already exists when getLatestDialog
        // is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static AlertDialogFragment withArguments(Bundle args) {
        // Every Bundle-built dialog gets -1 for icon_rid and title_rid; in the alert test, -1 for
        // message_rid together with a message string shows that string.
        args.putInt("icon_rid", -1);
        args.putInt("title_rid", -1);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // performClick posts work such as the dismissal to the main looper; idling runs it before
        // the test checks isShowing or results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateConfirm_yesConfirmsAndCancelOnlyCloses() {
        AlertDialogFragment fragment = AlertDialogFragment.newInstance();
        AlertDialog dialog = show(fragment);
        assertEquals(activity.getString(com.dalvirio.surya.android.simplemirror.R.string.msg_pls_update),
                shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(android.R.string.yes),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(fragment.isCancelable());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // The negative button only dismisses: no callback fires, so results stays empty.
        assertTrue(results.isEmpty());

        // A fresh dialog is shown because the first was dismissed; its positive button records a
        // single "confirm".
        dialog = show(AlertDialogFragment.newInstance());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("confirm"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alert_showsPlainMessageAndConfirms() {
        Bundle args = new Bundle();
        args.putInt("dialog_type", 1);
        args.putInt("message_rid", -1);
        args.putString("message", "Saved");
        args.putInt("positive_button_text_rid", android.R.string.ok);
        AlertDialog dialog = show(withArguments(args));
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("confirm"), results);
    }

    @Test
    public void singleChoice_reportsPickedItem() {
        Bundle args = new Bundle();
        args.putInt("dialog_type", 3);
        args.putStringArray("items", new String[] {"red", "green", "blue"});
        args.putInt("checked_item_index", 1);
        AlertDialog dialog = show(withArguments(args));
        // checked_item_index 1 preselects "green"; clicking index 2 reports "item 2" and dismisses
        // without any button.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("item 2"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textInput_reportsTrimmedTextWithinMaxSize() {
        Bundle args = new Bundle();
        args.putInt("dialog_type", 4);
        args.putInt("hint_rid", -1);
        args.putString("hint", "Name");
        args.putInt("max_size", 8);
        AlertDialog dialog = show(withArguments(args));
        EditText editText = (EditText) shadowOf(dialog).getView();
        assertEquals(8, ((InputFilter.LengthFilter) editText.getFilters()[0]).getMax());
        // The LengthFilter cuts the 10 characters to the first 8, giving "  Mirror", and the
        // listener receives it trimmed to "Mirror".
        editText.setText("  Mirror  ");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("text Mirror"), results);
    }

    @Test
    public void unknownType_throws() {
        Bundle args = new Bundle();
        args.putInt("dialog_type", 5);
        // Type 5 is outside the supported types, so creating the dialog throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> show(withArguments(args)));
    }
}
