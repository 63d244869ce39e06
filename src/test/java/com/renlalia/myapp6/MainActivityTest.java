/*
 * Each test gets a fresh MainActivity from StartApp.launch, enters a balance sheet into TL and TA,
 * taps A, fills TAdj, taps S and then reads the result columns back. All input goes through
 * requestFocus and key events dispatched to the activity, so the app's own key handling computes
 * the totals and enables the labels. tap idles the main looper so that posted work finishes before
 * any assertion. The helpers share only the activity field. assertRows checks just the rows it is
 * given, so trailing empty strings are what prove that stale rows were cleared.
 */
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
 * out by hand from each test's input. Each use of the app first, then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced before every test, so no state carries from one test to the next.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // launch resolves the launcher activity rather than naming a class, so this cast also
        // checks that the launcher entry is MainActivity.
        activity = (MainActivity) StartApp.launch();
    }

    @Test
    public void startsOnTheProblemPanel() {
        // Panel 0 shows, and the labels for later panels stay disabled until their input exists,
        // while Q works from the start.
        assertPanel(0);
        assertFalse(activity.A.isEnabled());
        assertFalse(activity.L.isEnabled());
        assertFalse(activity.B.isEnabled());
        assertFalse(activity.S.isEnabled());
        assertTrue(activity.Q.isEnabled());
    }

    @Test
    public void eachKeyTotalsTheBalanceSheet() {
        type(activity.TL[0], "60");
        // With only one side entered, the totals in row 8 differ, 60 against 0, so both show red
        // and A stays disabled.
        assertTotals("60", "0", Color.RED);
        assertFalse(activity.A.isEnabled());

        type(activity.TL[3], "40");
        type(activity.TA[0], "100");
        // Once both sides reach 100 they match: both totals turn blue and A becomes tappable.
        assertTotals("100", "100", Color.BLUE);
        assertTrue(activity.A.isEnabled());
        // Bank Loan and Fixed Assets are set, Pref. Share Capital and Investments left empty.
        assertTrue(activity.TAdj[6].isEnabled());
        assertTrue(activity.TAdj[12].isEnabled());
        assertFalse(activity.TAdj[2].isEnabled());
        assertFalse(activity.TAdj[13].isEnabled());
    }

    @Test
    public void aKeyOnTheAdjustmentsPanelEnablesSolve() {
        // One on each side is the smallest entry that balances, and balancing is what enables A.
        enter(activity.TL, 1);
        enter(activity.TA, 1);
        tap(activity.A);
        assertPanel(1);
        // S waits until some adjustment has been typed.
        assertFalse(activity.S.isEnabled());

        type(activity.TAdj[0], "1");
        assertTrue(activity.S.isEnabled());
    }

    @Test
    public void aReducedValueAbovePaidUpIsRefused() {
        enter(activity.TL, 100000);
        enter(activity.TA, 100000);
        tap(activity.A);
        // 12 is typed against 10, so TAdj[1] exceeds TAdj[0], which the app refuses when S is
        // tapped.
        type(activity.TAdj[1], "12");
        type(activity.TAdj[0], "10");
        tap(activity.S);

        assertEquals("This cannot be greater than the paid up value", ShadowToast.getTextOfLatestToast());
        assertPanel(1);
        // Focus returns to the offending field, and the first result rows stay blank, so a refused
        // solve shows nothing.
        assertTrue(activity.TAdj[1].isFocused());
        assertRows(activity.LCRCrP, "");
        assertRows(activity.LBSLA, "");
    }

    @Test
    public void solvesTheReduction() {
        enter(activity.TL, 500000, 0, 0, 50000, 0, 50000);
        enter(activity.TA, 300000, 50000, 80000, 0, 0, 20000, 150000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "6");
        type(activity.TAdj[6], "10000");
        type(activity.TAdj[8], "30000");
        type(activity.TAdj[12], "40000");
        type(activity.TAdj[14], "20000");
        tap(activity.S);

        // A successful solve moves to panel 2 and enables L and B for the first time.
        assertPanel(2);
        assertTrue(activity.L.isEnabled());
        assertTrue(activity.B.isEnabled());
        // Equity 500000 * (10 - 6) / 10 = 200000; 240000 credited less 60000 written down leaves
        // 180000, which writes off P and L 150000 with 30000 over for the capital reserve.
        assertRows(activity.LCRDrP, "To Fixed Assets", "To Stock", "To P And L A/C", "To Capital Reserve A/C", "");
        assertRows(activity.LCRDrA, "40000", "20000", "150000", "30000", "240000");
        assertRows(activity.LCRCrP, "By Equity Share Capital", "By Bank Loan", "By Creditors", "", "");
        assertRows(activity.LCRCrA, "200000", "10000", "30000", "", "240000");
        assertRows(activity.LBDrP, "To Bal b/fd", "");
        assertRows(activity.LBDrA, "20000", "20000");
        assertRows(activity.LBCrP, "By Bal c/fd", "");
        assertRows(activity.LBCrA, "20000", "20000");
        assertRows(activity.LBSLP, "Equity Share Capital", "Capital Reserve", "Bank Loan", "Creditors", "");
        // Liabilities: 500000 less 200000 is 300000, reserve 30000, loan 50000 less 10000 is 40000
        // and creditors 50000 less 30000 is 20000, which totals 390000.
        assertRows(activity.LBSLA, "300000", "30000", "40000", "20000", "390000");
        assertRows(activity.LBSAP, "Fixed Assets", "Investments", "Stock", "Bank", "");
        // Assets: 300000 less 40000 is 260000, investments stay at 50000, stock 80000 less 20000
        // is 60000 and bank is 20000, which also totals 390000.
        assertRows(activity.LBSAA, "260000", "50000", "60000", "20000", "390000");
    }

    @Test
    public void tooLittleReductionIsRefused() {
        enter(activity.TL, 100000);
        enter(activity.TA, 60000, 0, 0, 0, 0, 0, 40000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "9");
        tap(activity.S);

        // 100000 * (10 - 9) / 10 gives only 10000 against P and L of 40000, so S refuses and the
        // app stays on panel 1.
        assertEquals("Enough Reserves Not Available", ShadowToast.getTextOfLatestToast());
        assertPanel(1);
    }

    @Test
    public void theLabelsSwitchPanels() {
        enter(activity.TL, 1);
        enter(activity.TA, 1);
        tap(activity.A);
        type(activity.TAdj[0], "1");
        type(activity.TAdj[1], "1");
        tap(activity.S);
        assertPanel(2);

        // Each tap asserts that its label is enabled, so this also checks that all four panel
        // labels stay usable after a solve.
        tap(activity.B);
        assertPanel(3);
        tap(activity.L);
        assertPanel(2);
        tap(activity.P);
        assertPanel(0);
        tap(activity.A);
        assertPanel(1);
    }

    @Test
    public void quitFinishes() {
        tap(activity.Q);
        // Q ends the activity rather than switching panels.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debtorsShowLessRdd() {
        enter(activity.TL, 100000);
        enter(activity.TA, 0, 0, 0, 60000, 0, 0, 40000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "4");
        type(activity.TAdj[10], "10000");
        type(activity.TAdj[11], "5000");
        tap(activity.S);

        // 60000 credited less bad debts 10000 and RDD 5000 leaves 45000: P and L 40000 and a
        // reserve of 5000. Debtors 60000 less bad debts are 50000, and 45000 less the RDD.
        assertRows(activity.LCRDrP, "To Bad Debts", "To RDD A/C", "To P And L A/C", "To Capital Reserve A/C");
        assertRows(activity.LCRDrA, "10000", "5000", "40000", "5000", "60000");
        assertRows(activity.LBSAP, "Debtors", "Less: RDD", "");
        assertRows(activity.LBSAAI, "50000", "5000", "");
        assertRows(activity.LBSAA, "", "45000", "45000");
        // Equity 100000 less the 60000 credited leaves 40000; adding the 5000 reserve gives 45000,
        // which matches the net debtors.
        assertRows(activity.LBSLA, "40000", "5000", "45000");
    }

    @Test
    public void anOverdraftIsCarriedOnTheOtherSide() {
        enter(activity.TL, 100000, 0, 0, 0, 0, 0, 20000);
        enter(activity.TA, 80000, 0, 0, 0, 0, 0, 40000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "5");
        tap(activity.S);

        // A 20000 balance entered on the TL side opens the bank account on the credit side and
        // closes it on the debit side, the reverse of the solvesTheReduction layout.
        assertRows(activity.LBCrP, "By Bal b/fd", "");
        assertRows(activity.LBCrA, "20000", "20000");
        assertRows(activity.LBDrP, "To Bal c/fd", "");
        assertRows(activity.LBDrA, "20000", "20000");
        assertRows(activity.LBSLP, "Equity Share Capital", "Capital Reserve", "Bank Overdraft", "");
        // Equity 100000 * (10 - 5) / 10 = 50000 is credited and writes off P and L 40000, leaving
        // a 10000 reserve; 50000 + 10000 + 20000 = 80000.
        assertRows(activity.LBSLA, "50000", "10000", "20000", "80000");
        assertRows(activity.LBSAA, "80000", "", "", "80000");
    }

    @Test
    public void aReductionThatExactlyMeetsTheLossesLeavesNoReserve() {
        enter(activity.TL, 100000);
        enter(activity.TA, 60000, 0, 0, 0, 0, 0, 30000, 10000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "6");
        tap(activity.S);

        assertPanel(2);
        // 100000 * 4 / 10 = 40000 equals P and L 30000 plus Miscellaneous Exp. 10000, so no
        // Capital Reserve row appears and equity stands alone.
        assertRows(activity.LCRDrP, "To P And L A/C", "To Miscellaneous Exp. A/C", "");
        assertRows(activity.LCRDrA, "30000", "10000", "40000");
        assertRows(activity.LCRCrA, "40000", "", "40000");
        assertRows(activity.LBSLP, "Equity Share Capital", "");
        assertRows(activity.LBSLA, "60000", "60000");
        assertRows(activity.LBSAA, "60000", "60000");
    }

    @Test
    public void otherCurrentLiabIsReducedAgainstItsOwnBalance() {
        enter(activity.TL, 100000, 0, 0, 0, 0, 0, 0, 30000);
        enter(activity.TA, 90000, 0, 0, 0, 0, 0, 40000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "6");
        // 200000 is above the 30000 entered in TL row 7, so S refuses it.
        type(activity.TAdj[9], "200000");
        tap(activity.S);
        assertEquals("This cannot be greater than the original value", ShadowToast.getTextOfLatestToast());
        assertPanel(1);

        // The refused field keeps focus, so one delete trims 200000 to 20000, which fits.
        press(KeyEvent.KEYCODE_DEL);
        tap(activity.S);
        assertPanel(2);
        assertRows(activity.LCRCrP, "By Equity Share Capital", "By Other Current Liab.", "");
        assertRows(activity.LCRCrA, "40000", "20000", "60000");
        assertRows(activity.LBSLP, "Equity Share Capital", "Capital Reserve", "Other Current Liab.", "");
        // 40000 from equity plus 20000 from the liability makes 60000, which clears P and L 40000
        // and leaves a 20000 reserve; 30000 less 20000 leaves 10000, and 60000 + 20000 + 10000 =
        // 90000.
        assertRows(activity.LBSLA, "60000", "20000", "10000", "90000");
    }

    @Test
    public void unreducedShareCapitalStaysOnTheBalanceSheet() {
        enter(activity.TL, 50000, 20000, 0, 30000);
        enter(activity.TA, 70000, 0, 0, 0, 0, 0, 30000);
        tap(activity.A);
        type(activity.TAdj[6], "30000");
        tap(activity.S);

        // No paid up value for either share capital: only the bank loan is credited.
        assertPanel(2);
        // Without TAdj[0] and TAdj[1] no share capital is reduced, and the 30000 loan exactly
        // clears P and L 30000, so there is no reserve row.
        assertRows(activity.LCRCrP, "By Bank Loan", "");
        assertRows(activity.LCRCrA, "30000", "30000");
        assertRows(activity.LBSLP, "Equity Share Capital", "Pref. Share Capital", "");
        // Both share capitals keep their entered 50000 and 20000.
        assertRows(activity.LBSLA, "50000", "20000", "70000");
        assertRows(activity.LBSAA, "70000", "", "70000");
    }

    @Test
    public void solvingAgainReplacesTheEarlierSolution() {
        enter(activity.TL, 100000);
        enter(activity.TA, 90000, 0, 0, 0, 0, 0, 0, 10000);
        tap(activity.A);
        type(activity.TAdj[0], "10");
        type(activity.TAdj[1], "8");
        tap(activity.S);

        // 20000 writes off Miscellaneous Exp. 10000 with 10000 over, then 10000 exactly.
        assertRows(activity.LCRDrP, "To Miscellaneous Exp. A/C", "To Capital Reserve A/C", "");
        assertRows(activity.LCRDrA, "10000", "10000", "20000");
        assertRows(activity.LBSLP, "Equity Share Capital", "Capital Reserve", "");
        assertRows(activity.LBSLA, "80000", "10000", "90000");

        // A is enabled after a solve and the earlier TAdj values remain, so only TAdj[1] changes,
        // from 8 to 9.
        tap(activity.A);
        assertTrue(activity.TAdj[1].requestFocus());
        // The delete removes the 8 and leaves TAdj[1] empty, so typing 9 gives 9 rather than 89.
        press(KeyEvent.KEYCODE_DEL);
        type(activity.TAdj[1], "9");
        tap(activity.S);

        // 10000 now exactly clears Miscellaneous Exp., so the rows that held the Capital Reserve
        // and the old totals must read empty, which proves the earlier solution was cleared rather
        // than partly overwritten.
        assertRows(activity.LCRDrP, "To Miscellaneous Exp. A/C", "", "");
        assertRows(activity.LCRDrA, "10000", "10000", "");
        assertRows(activity.LCRCrA, "10000", "10000", "");
        assertRows(activity.LBSLP, "Equity Share Capital", "", "");
        assertRows(activity.LBSLA, "90000", "90000", "");
        assertRows(activity.LBSAA, "90000", "90000", "");
    }

    /** Taps a label, which a user can only do while it is enabled. */
    private void tap(TextView label) {
        assertTrue(label.isEnabled());
        label.performClick();
        // Idling the main looper runs whatever the click posted, such as toasts and panel changes,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Focuses a field, which must be shown and enabled, and types digits into it. */
    private void type(EditText field, String digits) {
        assertTrue(field.requestFocus());
        for (char digit : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so for '7', '7' - '0' = 7 is added to
            // KEYCODE_0 to give KEYCODE_7; only digit characters map this way.
            press(KeyEvent.KEYCODE_0 + digit - '0');
        }
    }

    private void press(int keyCode) {
        // Dispatched through the activity, the down and up pair reaches whichever view has focus,
        // as a hardware key press and release would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Types each nonzero amount into the field of its row; a zero row is left empty. */
    private void enter(EditText[] fields, int... amounts) {
        for (int row = 0; row < amounts.length; row++) {
            // A zero is skipped rather than typed, because typing it would put "0" into the field
            // instead of leaving it empty.
            if (amounts[row] != 0) type(fields[row], "" + amounts[row]);
        }
    }

    private void assertRows(TextView[] column, String... texts) {
        // Only as many rows as there are texts are compared, so callers pass empty strings to
        // require blank rows; the row index in the message shows where a mismatch is.
        for (int row = 0; row < texts.length; row++) {
            assertEquals("row " + row, texts[row], column[row].getText().toString());
        }
    }

    private void assertTotals(String liabilities, String assets, int colour) {
        assertEquals(liabilities, activity.TL[8].getText().toString());
        assertEquals(assets, activity.TA[8].getText().toString());
        // Both totals must carry the same colour, so a mismatch shows red on both sides at once.
        assertEquals(colour, activity.TL[8].getCurrentTextColor());
        assertEquals(colour, activity.TA[8].getCurrentTextColor());
    }

    /** Asserts that panel n (P, A, L, B) alone shows, its last rows included, and its label alone is red. */
    private void assertPanel(int n) {
        // Labels and view groups share an index: P goes with 0, A with 1, L with 2 and B with 3.
        TextView[] labels = {activity.P, activity.A, activity.L, activity.B};
        View[][] panels = {
                {activity.Adv[0], activity.LL[8], activity.TL[8], activity.LA[8], activity.TA[8]},
                {activity.Adv[1], activity.LAdj[15], activity.TAdj[15]},
                {activity.LTitl[0], activity.LTitl[1], activity.Adv[2], activity.LBCrA[5], activity.LCRCrA[10]},
                {activity.LTitl[2], activity.Adv[3], activity.LBSLP[11], activity.LBSAA[11]}};
        for (int p = 0; p < 4; p++) {
            for (View view : panels[p]) {
                // Hidden panels must be INVISIBLE rather than GONE, and each group includes the
                // panel's last rows, so a panel that is only half shown fails.
                assertEquals(p == n ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
            }
            assertEquals(p == n ? Color.RED : Color.BLUE, labels[p].getCurrentTextColor());
        }
    }
}
