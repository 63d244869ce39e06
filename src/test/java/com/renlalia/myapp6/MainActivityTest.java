package com.renlalia.myapp6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives MainActivity as a user does, from the launcher's start: digits typed into the focused
 * field as key events, taps on P, A, L, B, S and Q only while they are enabled. Figures are worked
 * out by hand from each test's input. Jobs first, then the rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = (MainActivity) StartApp.launch();
    }

    // Job 1
    @Test
    public void startsOnTheProblemPanel() {
        assertPanel(0);
        assertFalse(activity.A.isEnabled());
        assertFalse(activity.L.isEnabled());
        assertFalse(activity.B.isEnabled());
        assertFalse(activity.S.isEnabled());
        assertTrue(activity.Q.isEnabled());
    }

    @Test
    public void otherCurrentLiabIsReducedAgainstItsOwnBalance() {
        enter(activity.TL, 100000, 0, 0, 0, 0, 0, 0, 30000);
        enter(activity.TA, 90000, 0, 0, 0, 0, 0, 40000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "6");
        type(activity.TAdj[9], "200000");
        tap(activity.S);
        assertEquals("This cannot be greater than the original value", ShadowToast.getTextOfLatestToast());
        assertPanel(1);

        press(KeyEvent.KEYCODE_DEL);
        tap(activity.S);
        assertPanel(2);
        assertRows(activity.LCRCrP, "By Equity Share Capital", "By Other Current Liab.", "");
        assertRows(activity.LCRCrA, "40000", "20000", "60000");
        assertRows(activity.LBSLP, "Equity Share Capital", "Capital Reserve", "Other Current Liab.", "");
        assertRows(activity.LBSLA, "60000", "20000", "10000", "90000");
    }

    /** Taps a label, which a user can only do while it is enabled. */
    private void tap(TextView label) {
        assertTrue(label.isEnabled());
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Focuses a field, which must be shown and enabled, and types digits into it. */
    private void type(EditText field, String digits) {
        assertTrue(field.requestFocus());
        for (char digit : digits.toCharArray()) {
            press(KeyEvent.KEYCODE_0 + digit - '0');
        }
    }

    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Types each nonzero amount into the field of its row; a zero row is left empty. */
    private void enter(EditText[] fields, int... amounts) {
        for (int row = 0; row < amounts.length; row++) {
            if (amounts[row] != 0) type(fields[row], "" + amounts[row]);
        }
    }

    private void assertRows(TextView[] column, String... texts) {
        for (int row = 0; row < texts.length; row++) {
            assertEquals("row " + row, texts[row], column[row].getText().toString());
        }
    }

    /** Asserts that panel n (P, A, L, B) alone shows, its last rows included, and its label alone is red. */
    private void assertPanel(int n) {
        TextView[] labels = {activity.P, activity.A, activity.L, activity.B};
        View[][] panels = {
                {activity.Adv[0], activity.LL[8], activity.TL[8], activity.LA[8], activity.TA[8]},
                {activity.Adv[1], activity.LAdj[15], activity.TAdj[15]},
                {activity.LTitl[0], activity.LTitl[1], activity.Adv[2], activity.LBCrA[5], activity.LCRCrA[10]},
                {activity.LTitl[2], activity.Adv[3], activity.LBSLP[11], activity.LBSAA[11]}};
        for (int p = 0; p < 4; p++) {
            for (View view : panels[p]) {
                assertEquals(p == n ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
            }
            assertEquals(p == n ? Color.RED : Color.BLUE, labels[p].getCurrentTextColor());
        }
    }
}
