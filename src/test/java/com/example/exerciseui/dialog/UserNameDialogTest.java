/*
 * Robolectric tests of UserNameDialog shown on a plain FragmentActivity. show() runs the fragment
 * transaction at once and checks that the dialog is up. The tests then press its buttons through
 * the fields cancelButton, confirmButton and nameInput, and read the confirmed name through
 * listener.
 */
package com.example.exerciseui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserNameDialogTest {

    private FragmentManager manager;
    private UserNameDialog dialog;

    @Before
    public void show() {
        manager = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        dialog = new UserNameDialog();
        dialog.show(manager, "name");
        // Without this the show transaction stays pending and getDialog() would not be showing
        // yet.
        manager.executePendingTransactions();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void cancelClosesIt() {
        dialog.cancelButton.performClick();
        manager.executePendingTransactions();

        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmHandsTheTrimmedNameToItsListener() {
        StringBuilder confirmed = new StringBuilder();
        // The listener appends what it receives, so the builder holds exactly what the dialog
        // passed on.
        dialog.listener = confirmed::append;
        dialog.nameInput.setText("  Lin  ");

        dialog.confirmButton.performClick();
        manager.executePendingTransactions();

        assertEquals("Lin", confirmed.toString());
        // Confirming passes the name with its leading and trailing spaces removed and also
        // dismisses the dialog.
        assertFalse(dialog.isAdded());
    }
}
