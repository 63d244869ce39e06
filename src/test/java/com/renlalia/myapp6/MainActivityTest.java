package com.renlalia.myapp6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
