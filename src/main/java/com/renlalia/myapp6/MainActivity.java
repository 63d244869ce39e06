/*
 * Runs a single-screen worksheet that takes a balance sheet and a set of capital reduction terms,
 * then posts a capital reduction account, a bank account and a revised balance sheet. Four panes
 * share one layout and are switched by the P, A, L and B views through the Show and Hide methods.
 * The S view runs GetVals, which parses and range-checks the adjustment fields and, when all pass,
 * calls SolveProblem, which in turn calls FinaliseRedn. Key releases call GetTots until the
 * adjustment pane has been opened, keeping the entry totals current and unlocking A only when both
 * sides agree. All figures are ints held in shared activity fields, and the row counters for each
 * output column restart at the top of SolveProblem, so repeated presses of S rewrite the same
 * rows.
 */
package com.renlalia.myapp6;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every input and result is kept in public fields, so the methods pass data through shared state
 * rather than parameters; the counters, totals and flags must be reset by GetVals and SolveProblem
 * before each run.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * P, A, L and B each show one of the four panes, S computes the solution and Q closes the
     * activity; only A, L, B and S start disabled in onCreate.
     */
    public TextView P, A, L, B, S, Q, J;
    /**
     * Captions for the nine liability and nine asset rows; FinaliseRedn copies these captions into
     * the balance sheet for rows it does not label itself.
     */
    public TextView[] LL, LA;
    /**
     * Entry fields for the same rows; indices 0 to 7 hold amounts typed in, and index 8 receives
     * the totals written by GetTots.
     */
    public EditText[] TL, TA;

    /**
     * Adv holds one heading per pane, LAdj the sixteen adjustment captions and LTitl the ledger
     * and balance sheet titles. LAdj indices do not line up with TAdj indices; the pairing of each
     * caption with its inputs is the one set in GetTots.
     */
    public TextView[] Adv, LAdj, LTitl;
    /**
     * Read in order by GetVals: 0 and 1 feed mESC, 2 and 3 mPSC, 4 and 5 mDEB, 6 to 9 the
     * liability reductions mBLR, mOTLR, mCrsR and mOCLR, 10 mBD, 11 mRDD, and 12 to 15 the asset
     * write-offs mFAR, mInvR, mStkR and mBRR.
     */
    public EditText[] TAdj;
    /**
     * Liability and asset totals; GetTots uses them for the entered figures, and SolveProblem
     * zeroes and reuses them for the revised balance sheet totals.
     */
    public int mLT, mAT;
    /**
     * Scratch text shared by every parse step; each read overwrites it.
     */
    public String mTxt;
    /**
     * mLen is scratch length for the parse steps and is also overwritten by FormatNum.
     */
    public int mLen, mTop, mLeft, mHeight, mWidth, mTLeft, mTWidth;
    /**
     * True when an opening bank balance exists on either side; FinaliseRedn writes bank totals
     * only then.
     */
    public boolean mShowBank;
    /**
     * Output columns for the ledger and balance sheet panes. The arrays ending in P receive entry
     * text and those ending in A receive amounts; LBSLAI and LBSAAI take the inner amount column
     * used when debtors are shown less RDD.
     */
    public TextView[] LBSAA, LBSAP, LBSAAI, LBSLA, LBSLP, LBSLAI, LBCrA, LBDrA, LBCrP, LBDrP,
            LCRCrA, LCRCrP, LCRDrA, LCRDrP;
    public TextView[] TBCrA, TBCrP, TBDrA, TBDrP, TCRCrA, TCRCrP, TCRDrA, TCRDrP;
    /**
     * Next free row for each output column. SolveProblem zeroes them, each posting writes at its
     * counter and then increments it, and FinaliseRedn uses the larger counter of each pair as
     * that table's totals row.
     */
    public int mBkCANo, mBkDANo, mBkCPNo, mBkDPNo, mCRCANo, mCRDANo, mCRCPNo, mCRDPNo, mBSLPNo, mBSLANo, mBSLAINo;
    public int mBSAPNo, mBSAANo, mBSAAINo, mJPNo, mJADNo, mJACNo;
    public String mDesc, mBankAcc, mCRAcc, mJournal, mJournal2, mBS;
    public int mNo, mBank, mDiff, mInvS, mLoss, mProfit, mSP;
    /**
     * Set true at the start of GetVals and turned false by any failed range check there or by
     * FinaliseRedn when reserves fall short; it gates both the call to SolveProblem and the final
     * switch to the ledger pane.
     */
    public boolean mValid;

    /**
     * Per-row flags set once SolveProblem or FinaliseRedn has fixed a revised figure in mLN or
     * mAN; FinaliseRedn copies the original amount back only into rows whose flag is still false.
     */
    public boolean mLR[] = new boolean[9];
    public boolean mAR[] = new boolean[9];
    public int mL[] = new int[9];
    public int mA[] = new int[9];    // Original Liabilities and Assets
    public int mLN[] = new int[9];
    public int mAN[] = new int[9];   // New L and A's after adjustment
    public int mESC[] = new int[3]; // Equity Share Capital
    // [0] = Paid Up Value, [1] = reduced value, [2] = difference written off
    public int mPSC[] = new int[3],  // Pref. Share Capital
        mDEB[] = new int[3]; // Debentures
    /**
     * Adjustment amounts parsed by GetVals. mCapRedn accumulates liability reductions minus asset
     * write-offs, mCpRdn holds the amount of the posting in progress, and mCapRes holds the
     * surplus left after clearing asset rows 6 and 7.
     */
    public int mBLR, mOTLR, mCrsR, mOCLR, mFAR, mInvR, mStkR, mBD, mBRR, mRDD, mCapRedn, mCpRdn, mCapRes;
    public int mBT[] = new int[2], mCRT[] = new int[2]; // to store Bank and Capital Reduction Totals
    public String[] mStr, mAmts;
    /**
     * IsShown is set true when A is clicked and no code here sets it back, so from then on key
     * releases enable S instead of recomputing totals. IsRDD records that an RDD amount was
     * posted, which makes the balance sheet split debtors over two rows.
     */
    public boolean IsShown, IsRDD;
    public int mBTop = 10;
    int mBLeft = 10;

    /**
     * Binds every view by id into the arrays, wires the pane switches and starts on the entry
     * pane. All arrays must be filled before the Hide and Show calls at the end, because those
     * loop over every element and would hit null views otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ) ;

        LL = new TextView[9];
        LA = new TextView[9];

        LL[0] = (TextView) findViewById(R.id.LL0);
        LL[1] = (TextView) findViewById(R.id.LL1);
        LL[2] = (TextView) findViewById(R.id.LL2);
        LL[3] = (TextView) findViewById(R.id.LL3);
        LL[4] = (TextView) findViewById(R.id.LL4);
        LL[5] = (TextView) findViewById(R.id.LL5);
        LL[6] = (TextView) findViewById(R.id.LL6);
        LL[7] = (TextView) findViewById(R.id.LL7);
        LL[8] = (TextView) findViewById(R.id.LL8);

        LA[0] = (TextView) findViewById(R.id.LA0);
        LA[1] = (TextView) findViewById(R.id.LA1);
        LA[2] = (TextView) findViewById(R.id.LA2);
        LA[3] = (TextView) findViewById(R.id.LA3);
        LA[4] = (TextView) findViewById(R.id.LA4);
        LA[5] = (TextView) findViewById(R.id.LA5);
        LA[6] = (TextView) findViewById(R.id.LA6);
        LA[7] = (TextView) findViewById(R.id.LA7);
        LA[8] = (TextView) findViewById(R.id.LA8);

        P = (TextView) findViewById(R.id.P);
        // Returning to the entry pane hides the other three but leaves IsShown as it was, so once
        // A has been used, typing here no longer refreshes the totals until S re-reads them.
        P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hide2();
                Hide3();
                Hide4();
                Show1();
            }
        });

        A = (TextView) findViewById(R.id.A);
        // Stays disabled until GetTots finds equal liability and asset totals.
        A.setEnabled(false);
        A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here on onKeyUp enables S rather than recalculating totals.
                IsShown = true;
                Hide1();
                Hide3();
                Hide4();
                Show2();
            }
        });

        L = (TextView) findViewById(R.id.L);
        // L and B unlock only after the first press of S.
        L.setEnabled(false);
        L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hide1();
                Hide2();
                Hide4();
                Show3();
            }
        });

        B = (TextView) findViewById(R.id.B);
        B.setEnabled(false);
        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hide1();
                Hide2();
                Hide3();
                Show4();
            }
        });

        S = (TextView) findViewById(R.id.S);
        // S unlocks on the first key release the activity receives after the adjustment pane has
        // been opened.
        S.setEnabled(false);
        S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // L and B are enabled after every press, whether or not GetVals accepted the
                // input, so those panes can be opened even when no solution was posted.
                GetVals();
                L.setEnabled(true);
                B.setEnabled(true);
            }
        });

        Q = (TextView) findViewById(R.id.Q);
        Q.setEnabled(true);
        Q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TL = new EditText[9];
        TA = new EditText[9];

        TL[0] = (EditText) findViewById(R.id.TL0);
        TL[1] = (EditText) findViewById(R.id.TL1);
        TL[2] = (EditText) findViewById(R.id.TL2);
        TL[3] = (EditText) findViewById(R.id.TL3);
        TL[4] = (EditText) findViewById(R.id.TL4);
        TL[5] = (EditText) findViewById(R.id.TL5);
        TL[6] = (EditText) findViewById(R.id.TL6);
        TL[7] = (EditText) findViewById(R.id.TL7);
        TL[8] = (EditText) findViewById(R.id.TL8);


        TA[0] = (EditText) findViewById(R.id.TA0);
        TA[1] = (EditText) findViewById(R.id.TA1);
        TA[2] = (EditText) findViewById(R.id.TA2);
        TA[3] = (EditText) findViewById(R.id.TA3);
        TA[4] = (EditText) findViewById(R.id.TA4);
        TA[5] = (EditText) findViewById(R.id.TA5);
        TA[6] = (EditText) findViewById(R.id.TA6);
        TA[7] = (EditText) findViewById(R.id.TA7);
        TA[8] = (EditText) findViewById(R.id.TA8);

        // Each pane heading is coloured once here; the Show and Hide methods only toggle its
        // visibility.
        Adv = new TextView[4];
        Adv[0] = (TextView) findViewById(R.id.Adv1);
        Adv[0].setTextColor(Color.BLUE);

        Adv[1] = (TextView) findViewById(R.id.Adv2);
        Adv[1].setTextColor(Color.BLUE);

        Adv[2] = (TextView) findViewById(R.id.Adv3);
        Adv[2].setTextColor(Color.BLUE);

        Adv[3] = (TextView) findViewById(R.id.Adv4);
        Adv[3].setTextColor(Color.BLUE);

        LAdj = new TextView[16];

        LAdj[0] = (TextView) findViewById(R.id.LAdj0);
        LAdj[1] = (TextView) findViewById(R.id.LAdj1);
        LAdj[2] = (TextView) findViewById(R.id.LAdj2);
        LAdj[3] = (TextView) findViewById(R.id.LAdj3);
        LAdj[4] = (TextView) findViewById(R.id.LAdj4);
        LAdj[5] = (TextView) findViewById(R.id.LAdj5);
        LAdj[6] = (TextView) findViewById(R.id.LAdj6);
        LAdj[7] = (TextView) findViewById(R.id.LAdj7);
        LAdj[8] = (TextView) findViewById(R.id.LAdj8);
        LAdj[9] = (TextView) findViewById(R.id.LAdj9);
        LAdj[10] = (TextView) findViewById(R.id.LAdj10);
        LAdj[11] = (TextView) findViewById(R.id.LAdj11);
        LAdj[12] = (TextView) findViewById(R.id.LAdj12);
        LAdj[13] = (TextView) findViewById(R.id.LAdj13);
        LAdj[14] = (TextView) findViewById(R.id.LAdj14);
        LAdj[15] = (TextView) findViewById(R.id.LAdj15);

        TAdj = new EditText[16];
        TAdj[0] = (EditText) findViewById(R.id.TESC0);
        TAdj[1] = (EditText) findViewById(R.id.TESC1);
        TAdj[2] = (EditText) findViewById(R.id.TPSC0);
        TAdj[3] = (EditText) findViewById(R.id.TPSC1);
        TAdj[4] = (EditText) findViewById(R.id.TDEB0);
        TAdj[5] = (EditText) findViewById(R.id.TDEB1);
        TAdj[6] = (EditText) findViewById(R.id.TBL);
        TAdj[7] = (EditText) findViewById(R.id.TOTL);
        TAdj[8] = (EditText) findViewById(R.id.TCrs);
        TAdj[9] = (EditText) findViewById(R.id.TOCL);
        TAdj[10] = (EditText) findViewById(R.id.TBD);
        TAdj[11] = (EditText) findViewById(R.id.TRDD);
        TAdj[12] = (EditText) findViewById(R.id.TFAR);
        TAdj[13] = (EditText) findViewById(R.id.TINVR);
        TAdj[14] = (EditText) findViewById(R.id.TStkR);
        TAdj[15] = (EditText) findViewById(R.id.TBRR);

        // Slot 3 is never bound; only indices 0 to 2 are used, 0 and 1 by the ledger pane and 2 by
        // the balance sheet pane.
        LTitl = new TextView[4];
        LTitl[0] = (TextView) findViewById(R.id.LTitl0);
        LTitl[0].setTextColor(Color.BLUE);

        LTitl[1] = (TextView) findViewById(R.id.LTitl1);
        LTitl[1].setTextColor(Color.BLUE);

        LTitl[2] = (TextView) findViewById(R.id.LTitl2);
        LTitl[2].setTextColor(Color.BLUE);

        // Eleven rows suffice for the capital reduction account: at most 7 credit postings, or 6
        // asset write-offs plus up to 3 closing debits, and then the totals row at the larger
        // counter.
        LCRDrP = new TextView[11];
        LCRDrA = new TextView[11];
        LCRCrP = new TextView[11];
        LCRCrA = new TextView[11];

        LCRDrP[0] = (TextView) findViewById(R.id.CRDrP0);
        LCRDrP[1] = (TextView) findViewById(R.id.CRDrP1);
        LCRDrP[2] = (TextView) findViewById(R.id.CRDrP2);
        LCRDrP[3] = (TextView) findViewById(R.id.CRDrP3);
        LCRDrP[4] = (TextView) findViewById(R.id.CRDrP4);
        LCRDrP[5] = (TextView) findViewById(R.id.CRDrP5);
        LCRDrP[6] = (TextView) findViewById(R.id.CRDrP6);
        LCRDrP[7] = (TextView) findViewById(R.id.CRDrP7);
        LCRDrP[8] = (TextView) findViewById(R.id.CRDrP8);
        LCRDrP[9] = (TextView) findViewById(R.id.CRDrP9);
        LCRDrP[10] = (TextView) findViewById(R.id.CRDrP10);

        LCRDrA[0] = (TextView) findViewById(R.id.CRDrA0);
        LCRDrA[1] = (TextView) findViewById(R.id.CRDrA1);
        LCRDrA[2] = (TextView) findViewById(R.id.CRDrA2);
        LCRDrA[3] = (TextView) findViewById(R.id.CRDrA3);
        LCRDrA[4] = (TextView) findViewById(R.id.CRDrA4);
        LCRDrA[5] = (TextView) findViewById(R.id.CRDrA5);
        LCRDrA[6] = (TextView) findViewById(R.id.CRDrA6);
        LCRDrA[7] = (TextView) findViewById(R.id.CRDrA7);
        LCRDrA[8] = (TextView) findViewById(R.id.CRDrA8);
        LCRDrA[9] = (TextView) findViewById(R.id.CRDrA9);
        LCRDrA[10] = (TextView) findViewById(R.id.CRDrA10);

        LCRCrP[0] = (TextView) findViewById(R.id.CRCrP0);
        LCRCrP[1] = (TextView) findViewById(R.id.CRCrP1);
        LCRCrP[2] = (TextView) findViewById(R.id.CRCrP2);
        LCRCrP[3] = (TextView) findViewById(R.id.CRCrP3);
        LCRCrP[4] = (TextView) findViewById(R.id.CRCrP4);
        LCRCrP[5] = (TextView) findViewById(R.id.CRCrP5);
        LCRCrP[6] = (TextView) findViewById(R.id.CRCrP6);
        LCRCrP[7] = (TextView) findViewById(R.id.CRCrP7);
        LCRCrP[8] = (TextView) findViewById(R.id.CRCrP8);
        LCRCrP[9] = (TextView) findViewById(R.id.CRCrP9);
        LCRCrP[10] = (TextView) findViewById(R.id.CRCrP10);

        LCRCrA[0] = (TextView) findViewById(R.id.CRCrA0);
        LCRCrA[1] = (TextView) findViewById(R.id.CRCrA1);
        LCRCrA[2] = (TextView) findViewById(R.id.CRCrA2);
        LCRCrA[3] = (TextView) findViewById(R.id.CRCrA3);
        LCRCrA[4] = (TextView) findViewById(R.id.CRCrA4);
        LCRCrA[5] = (TextView) findViewById(R.id.CRCrA5);
        LCRCrA[6] = (TextView) findViewById(R.id.CRCrA6);
        LCRCrA[7] = (TextView) findViewById(R.id.CRCrA7);
        LCRCrA[8] = (TextView) findViewById(R.id.CRCrA8);
        LCRCrA[9] = (TextView) findViewById(R.id.CRCrA9);
        LCRCrA[10] = (TextView) findViewById(R.id.CRCrA10);

        // Six rows are allocated for the bank account, of which at most one entry per side is
        // posted and then the totals row.
        LBDrP = new TextView[6];
        LBDrA = new TextView[6];
        LBCrP = new TextView[6];
        LBCrA = new TextView[6];

        LBDrP[0] = (TextView) findViewById(R.id.BDrP0);
        LBDrP[1] = (TextView) findViewById(R.id.BDrP1);
        LBDrP[2] = (TextView) findViewById(R.id.BDrP2);
        LBDrP[3] = (TextView) findViewById(R.id.BDrP3);
        LBDrP[4] = (TextView) findViewById(R.id.BDrP4);
        LBDrP[5] = (TextView) findViewById(R.id.BDrP5);

        LBDrA[0] = (TextView) findViewById(R.id.BDrA0);
        LBDrA[1] = (TextView) findViewById(R.id.BDrA1);
        LBDrA[2] = (TextView) findViewById(R.id.BDrA2);
        LBDrA[3] = (TextView) findViewById(R.id.BDrA3);
        LBDrA[4] = (TextView) findViewById(R.id.BDrA4);
        LBDrA[5] = (TextView) findViewById(R.id.BDrA5);

        LBCrP[0] = (TextView) findViewById(R.id.BCrP0);
        LBCrP[1] = (TextView) findViewById(R.id.BCrP1);
        LBCrP[2] = (TextView) findViewById(R.id.BCrP2);
        LBCrP[3] = (TextView) findViewById(R.id.BCrP3);
        LBCrP[4] = (TextView) findViewById(R.id.BCrP4);
        LBCrP[5] = (TextView) findViewById(R.id.BCrP5);

        LBCrA[0] = (TextView) findViewById(R.id.BCrA0);
        LBCrA[1] = (TextView) findViewById(R.id.BCrA1);
        LBCrA[2] = (TextView) findViewById(R.id.BCrA2);
        LBCrA[3] = (TextView) findViewById(R.id.BCrA3);
        LBCrA[4] = (TextView) findViewById(R.id.BCrA4);
        LBCrA[5] = (TextView) findViewById(R.id.BCrA5);

        // Twelve rows are allocated for the balance sheet. Liabilities use at most nine lines
        // (equity, preference capital, capital reserve and rows 2 to 7) and assets at most nine
        // (rows 0 to 7, with debtors taking two when RDD is posted), leaving room for the totals
        // row.
        LBSLP = new TextView[12];
        LBSLAI = new TextView[12];
        LBSLA = new TextView[12];
        LBSAP = new TextView[12];
        LBSAAI = new TextView[12];
        LBSAA = new TextView[12];

        LBSLP[0] = (TextView) findViewById(R.id.BSLP0);
        LBSLP[1] = (TextView) findViewById(R.id.BSLP1);
        LBSLP[2] = (TextView) findViewById(R.id.BSLP2);
        LBSLP[3] = (TextView) findViewById(R.id.BSLP3);
        LBSLP[4] = (TextView) findViewById(R.id.BSLP4);
        LBSLP[5] = (TextView) findViewById(R.id.BSLP5);
        LBSLP[6] = (TextView) findViewById(R.id.BSLP6);
        LBSLP[7] = (TextView) findViewById(R.id.BSLP7);
        LBSLP[8] = (TextView) findViewById(R.id.BSLP8);
        LBSLP[9] = (TextView) findViewById(R.id.BSLP9);
        LBSLP[10] = (TextView) findViewById(R.id.BSLP10);
        LBSLP[11] = (TextView) findViewById(R.id.BSLP11);

        LBSLAI[0] = (TextView) findViewById(R.id.BSLAI0);
        LBSLAI[1] = (TextView) findViewById(R.id.BSLAI1);
        LBSLAI[2] = (TextView) findViewById(R.id.BSLAI2);
        LBSLAI[3] = (TextView) findViewById(R.id.BSLAI3);
        LBSLAI[4] = (TextView) findViewById(R.id.BSLAI4);
        LBSLAI[5] = (TextView) findViewById(R.id.BSLAI5);
        LBSLAI[6] = (TextView) findViewById(R.id.BSLAI6);
        LBSLAI[7] = (TextView) findViewById(R.id.BSLAI7);
        LBSLAI[8] = (TextView) findViewById(R.id.BSLAI8);
        LBSLAI[9] = (TextView) findViewById(R.id.BSLAI9);
        LBSLAI[10] = (TextView) findViewById(R.id.BSLAI10);
        LBSLAI[11] = (TextView) findViewById(R.id.BSLAI11);

        LBSLA[0] = (TextView) findViewById(R.id.BSLA0);
        LBSLA[1] = (TextView) findViewById(R.id.BSLA1);
        LBSLA[2] = (TextView) findViewById(R.id.BSLA2);
        LBSLA[3] = (TextView) findViewById(R.id.BSLA3);
        LBSLA[4] = (TextView) findViewById(R.id.BSLA4);
        LBSLA[5] = (TextView) findViewById(R.id.BSLA5);
        LBSLA[6] = (TextView) findViewById(R.id.BSLA6);
        LBSLA[7] = (TextView) findViewById(R.id.BSLA7);
        LBSLA[8] = (TextView) findViewById(R.id.BSLA8);
        LBSLA[9] = (TextView) findViewById(R.id.BSLA9);
        LBSLA[10] = (TextView) findViewById(R.id.BSLA10);
        LBSLA[11] = (TextView) findViewById(R.id.BSLA11);

        LBSAP[0] = (TextView) findViewById(R.id.BSAP0);
        LBSAP[1] = (TextView) findViewById(R.id.BSAP1);
        LBSAP[2] = (TextView) findViewById(R.id.BSAP2);
        LBSAP[3] = (TextView) findViewById(R.id.BSAP3);
        LBSAP[4] = (TextView) findViewById(R.id.BSAP4);
        LBSAP[5] = (TextView) findViewById(R.id.BSAP5);
        LBSAP[6] = (TextView) findViewById(R.id.BSAP6);
        LBSAP[7] = (TextView) findViewById(R.id.BSAP7);
        LBSAP[8] = (TextView) findViewById(R.id.BSAP8);
        LBSAP[9] = (TextView) findViewById(R.id.BSAP9);
        LBSAP[10] = (TextView) findViewById(R.id.BSAP10);
        LBSAP[11] = (TextView) findViewById(R.id.BSAP11);

        LBSAAI[0] = (TextView) findViewById(R.id.BSAAI0);
        LBSAAI[1] = (TextView) findViewById(R.id.BSAAI1);
        LBSAAI[2] = (TextView) findViewById(R.id.BSAAI2);
        LBSAAI[3] = (TextView) findViewById(R.id.BSAAI3);
        LBSAAI[4] = (TextView) findViewById(R.id.BSAAI4);
        LBSAAI[5] = (TextView) findViewById(R.id.BSAAI5);
        LBSAAI[6] = (TextView) findViewById(R.id.BSAAI6);
        LBSAAI[7] = (TextView) findViewById(R.id.BSAAI7);
        LBSAAI[8] = (TextView) findViewById(R.id.BSAAI8);
        LBSAAI[9] = (TextView) findViewById(R.id.BSAAI9);
        LBSAAI[10] = (TextView) findViewById(R.id.BSAAI10);
        LBSAAI[11] = (TextView) findViewById(R.id.BSAAI11);

        LBSAA[0] = (TextView) findViewById(R.id.BSAA0);
        LBSAA[1] = (TextView) findViewById(R.id.BSAA1);
        LBSAA[2] = (TextView) findViewById(R.id.BSAA2);
        LBSAA[3] = (TextView) findViewById(R.id.BSAA3);
        LBSAA[4] = (TextView) findViewById(R.id.BSAA4);
        LBSAA[5] = (TextView) findViewById(R.id.BSAA5);
        LBSAA[6] = (TextView) findViewById(R.id.BSAA6);
        LBSAA[7] = (TextView) findViewById(R.id.BSAA7);
        LBSAA[8] = (TextView) findViewById(R.id.BSAA8);
        LBSAA[9] = (TextView) findViewById(R.id.BSAA9);
        LBSAA[10] = (TextView) findViewById(R.id.BSAA10);
        LBSAA[11] = (TextView) findViewById(R.id.BSAA11);

        // Starts on the entry pane; Show1 marks P as the active tab.
        Hide4();
        Hide3();
        Hide2();
        Show1();

        mStr = new String[8];
        mAmts = new String[8];

        // With IsShown false, each key release recomputes the entry totals through onKeyUp.
        IsShown = false;
        TL[0].requestFocus();
    }

    /**
     * Runs on each key release the activity receives and then passes the event on to the default
     * handling. Before the adjustment pane has been opened it refreshes the totals; afterwards it
     * only enables S, so later edits to the entry rows are read only when SolveProblem calls
     * GetTots.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!IsShown) {
            GetTots();
        } else {
            S.setEnabled(true);
        }
        return super.onKeyUp(keyCode, event);
    } // onKeyUp

    /**
     * Parses rows 0 to 7 of both sides into mL and mA, writes the sums into row 8, and enables or
     * disables each adjustment input according to whether its original amount is zero.
     * Integer.parseInt throws NumberFormatException for text that is not a decimal int, such as
     * 12.5 or a value above 2147483647.
     */
    public void GetTots() {
        mLT = 0;
        mAT = 0;

        // Row 8 is left out because it holds the totals this method writes.
        for (int c=0; c<8; c++) {
            mTxt = TL[c].getText().toString() ;
            if (mTxt == null) mL[c] = 0;
            mLen = mTxt.length();
            // An empty field counts as 0 and adds nothing to the total.
            if (mLen > 0) {
                mL[c] = Integer.parseInt(mTxt);
                mLT = mLT + mL[c];
            } else {
                mL[c] = 0;
            }

            mTxt = TA[c].getText().toString() ;
            if (mTxt == null) mA[c] = 0;
            mLen = mTxt.length();
            if (mLen > 0) {
                mA[c] = Integer.parseInt(mTxt);
                mAT = mAT + mA[c];
            } else {
                mA[c] = 0;
            }
        } // for
        TL[8].setText("" + mLT);
        TA[8].setText("" + mAT);
        // Example: liabilities 500000 + 300000 and assets 600000 + 200000 both total 800000, so
        // the totals turn blue and A is enabled; any difference turns them red and locks A again.
        if (mLT == mAT) {
            TL[8].setTextColor(Color.BLUE);
            TA[8].setTextColor(Color.BLUE);
            A.setEnabled(true);
        } // if
        else {
            TL[8].setTextColor(Color.RED);
            TA[8].setTextColor(Color.RED);
            A.setEnabled(false);
        } // else

        // A row's adjustment inputs stay disabled while its original amount is 0, so no reduction
        // can be typed against an empty row. The equity inputs TAdj[0] and TAdj[1] are never
        // disabled here.
        if (mL[1] == 0) {
            LAdj[2].setEnabled(false);
            TAdj[2].setEnabled(false);
            TAdj[3].setEnabled(false);
        } else {
            LAdj[2].setEnabled(true);
            TAdj[2].setEnabled(true);
            TAdj[3].setEnabled(true);
        }

        if (mL[2] == 0) {
            LAdj[3].setEnabled(false);
            TAdj[4].setEnabled(false);
            TAdj[5].setEnabled(false);
        } else {
            LAdj[3].setEnabled(true);
            TAdj[4].setEnabled(true);
            TAdj[5].setEnabled(true);
        }

        if (mL[3] == 0) {
            LAdj[5].setEnabled(false);
            TAdj[6].setEnabled(false);
        } else {
            LAdj[5].setEnabled(true);
            TAdj[6].setEnabled(true);
        }

        if (mL[4]== 0) {
            LAdj[6].setEnabled(false);
            TAdj[7].setEnabled(false);
        } else {
            LAdj[6].setEnabled(true);
            TAdj[7].setEnabled(true);
        }

        if (mL[5]== 0) {
            LAdj[7].setEnabled(false);
            TAdj[8].setEnabled(false);
        } else {
            LAdj[7].setEnabled(true);
            TAdj[8].setEnabled(true);
        }

        if (mL[7]== 0) {
            LAdj[8].setEnabled(false);
            TAdj[9].setEnabled(false);
        } else {
            LAdj[8].setEnabled(true);
            TAdj[9].setEnabled(true);
        }

        if (mL[7]== 0) {
            LAdj[9].setEnabled(false);
            TAdj[10].setEnabled(false);
        } else {
            LAdj[9].setEnabled(true);
            TAdj[10].setEnabled(true);
        }

        // Asset rows 0 to 2 gate TAdj[12] to TAdj[14], the write-offs that GetVals checks against
        // those same rows.
        if (mA[0]== 0) {
            LAdj[10].setEnabled(false);
            TAdj[12].setEnabled(false);
        } else {
            LAdj[10].setEnabled(true);
            TAdj[12].setEnabled(true);
        }

        if (mA[1] == 0) {
            LAdj[11].setEnabled(false);
            TAdj[13].setEnabled(false);
        } else {
            LAdj[11].setEnabled(true);
            TAdj[13].setEnabled(true);
        }

        if (mA[2] == 0) {
            LAdj[12].setEnabled(false);
            TAdj[14].setEnabled(false);
        } else {
            LAdj[12].setEnabled(true);
            TAdj[14].setEnabled(true);
        }

        // This block runs after the one gated by mL[7] and sets TAdj[10] again, so the final state
        // of TAdj[10] follows mA[3]; it also gates TAdj[11], and GetVals checks both against
        // mA[3].
        if (mA[3] == 0) {
            LAdj[14].setEnabled(false);
            LAdj[15].setEnabled(false);
            TAdj[10].setEnabled(false);
            TAdj[11].setEnabled(false);
        } else {
            LAdj[14].setEnabled(true);
            LAdj[15].setEnabled(true);
            TAdj[10].setEnabled(true);
            TAdj[11].setEnabled(true);
        }
        // Asset row 4 gates TAdj[15], which GetVals checks against mA[4].
        if (mA[4] == 0) {
            LAdj[13].setEnabled(false);
            TAdj[15].setEnabled(false);
        } else {
            LAdj[13].setEnabled(true);
            TAdj[15].setEnabled(true);
        }
    }

    /**
     * Right-aligns a number as text by padding it with spaces to 10 characters. Trace for 1234: S
     * is 4 long, mD is 6, S2 starts with one space and the loop adds five more, giving 6 spaces
     * plus 4 digits. A 10-character number gives mD 0 but still keeps the initial space, so the
     * result is 11 long; strings of 11 or more come back unchanged. It also overwrites the shared
     * mLen.
     */
    public String FormatNum(int mN){
        String S, S2;
        S = "" + mN;
        S2 = S;
        mLen = S.length();
        if (mLen < 11) {
            int mD = 10 - mLen;
            S2 = " ";
            for (int c=1; c<mD; c++) {
                S2 = S2 + " ";
            }
            S2 = S2 + S;
        }
        return S2;
    }

    /**
     * Returns mS joined to itself mN times, e.g. Repl("-", 3) gives "---"; for mN of 1, 0 or
     * below, the loop never runs and mS comes back once.
     */
    public String Repl(String mS, int mN) {
        String mSt;
        mSt = mS;
        for (int c=1; c<mN; c++) {
            mSt = mSt + mS;
        }
        return mSt;
    }

    /**
     * Shows the entry pane and marks P as the active tab in red with the others blue; the Hide
     * methods leave tab colours alone, so each Show method sets all four.
     */
    public void Show1(){
        P.setTextColor(Color.RED);
        A.setTextColor(Color.BLUE);
        L.setTextColor(Color.BLUE);
        B.setTextColor(Color.BLUE);
        Adv[0].setVisibility(View.VISIBLE);
        for (int c=0; c<9; c++) {
            LL[c].setVisibility(View.VISIBLE);
            LL[c].setTextColor(Color.parseColor("#9400d3"));
            TL[c].setVisibility(View.VISIBLE);
            TL[c].setTextColor(Color.parseColor("#9400d3"));
            LA[c].setVisibility(View.VISIBLE);
            LA[c].setTextColor(Color.parseColor("#9400d3"));
            TA[c].setVisibility(View.VISIBLE);
            TA[c].setTextColor(Color.parseColor("#9400d3"));
        }
    } // Show 1

    /**
     * INVISIBLE rather than GONE keeps the hidden views' space in the layout, so the panes overlay
     * one another without shifting.
     */
    public void Hide1(){
        Adv[0].setVisibility(View.INVISIBLE);
        for (int c=0; c<9; c++) {
            LL[c].setVisibility(View.INVISIBLE);
            TL[c].setVisibility(View.INVISIBLE);
            LA[c].setVisibility(View.INVISIBLE);
            TA[c].setVisibility(View.INVISIBLE);
        }

    } // Hide 1

    /**
     * Shows all sixteen adjustment captions and inputs; inputs disabled by GetTots become visible
     * but stay disabled.
     */
    public void Show2(){
        A.setTextColor(Color.RED);
        P.setTextColor(Color.BLUE);
        L.setTextColor(Color.BLUE);
        B.setTextColor(Color.BLUE);
        Adv[1].setVisibility(View.VISIBLE);
        for (int c=0; c<16; c++) {
            LAdj[c].setVisibility(View.VISIBLE);
            LAdj[c].setTextColor(Color.parseColor("#9400d3"));
            TAdj[c].setVisibility(View.VISIBLE);
            TAdj[c].setTextColor(Color.parseColor("#9400d3"));
        }
    } //  Show 2

    public void Hide2() {
        Adv[1].setVisibility(View.INVISIBLE);
        for (int c=0; c<16; c++) {
            LAdj[c].setVisibility(View.INVISIBLE);
            TAdj[c].setVisibility(View.INVISIBLE);
        }
    } // hide 2

    /**
     * Shows the ledger pane: the bank account and capital reduction account columns with their two
     * titles. The loops differ in length because the bank arrays hold 6 rows and the capital
     * reduction arrays 11.
     */
    public void Show3(){
        L.setTextColor(Color.RED);
        A.setTextColor(Color.BLUE);
        P.setTextColor(Color.BLUE);
        B.setTextColor(Color.BLUE);
        LTitl[0].setVisibility(View.VISIBLE);
        LTitl[1].setVisibility(View.VISIBLE);
        Adv[2].setVisibility(View.VISIBLE);
        for (int c=0; c<6; c++) {
            LBDrP[c].setVisibility(View.VISIBLE);
            LBDrP[c].setTextColor(Color.parseColor("#9400d3"));
            LBDrA[c].setVisibility(View.VISIBLE);
            LBDrA[c].setTextColor(Color.parseColor("#9400d3"));
            LBCrP[c].setVisibility(View.VISIBLE);
            LBCrP[c].setTextColor(Color.parseColor("#9400d3"));
            LBCrA[c].setVisibility(View.VISIBLE);
            LBCrA[c].setTextColor(Color.parseColor("#9400d3"));
        }
        for (int c=0; c<11; c++) {
            LCRDrP[c].setVisibility(View.VISIBLE);
            LCRDrP[c].setTextColor(Color.parseColor("#9400d3"));
            LCRDrA[c].setVisibility(View.VISIBLE);
            LCRDrA[c].setTextColor(Color.parseColor("#9400d3"));
            LCRCrP[c].setVisibility(View.VISIBLE);
            LCRCrP[c].setTextColor(Color.parseColor("#9400d3"));
            LCRCrA[c].setVisibility(View.VISIBLE);
            LCRCrA[c].setTextColor(Color.parseColor("#9400d3"));
        }
    } // show 3

    /**
     * The first loop stops at 6 because the bank arrays have only 6 elements; the second loop then
     * covers the remaining capital reduction rows 6 to 10.
     */
    public void Hide3(){
        LTitl[0].setVisibility(View.INVISIBLE);
        LTitl[1].setVisibility(View.INVISIBLE);
        Adv[2].setVisibility(View.INVISIBLE);
        for (int c=0; c<6; c++) {
            LCRDrP[c].setVisibility(View.INVISIBLE);
            LCRDrA[c].setVisibility(View.INVISIBLE);
            LCRCrP[c].setVisibility(View.INVISIBLE);
            LCRCrA[c].setVisibility(View.INVISIBLE);
            LBDrP[c].setVisibility(View.INVISIBLE);
            LBDrA[c].setVisibility(View.INVISIBLE);
            LBCrP[c].setVisibility(View.INVISIBLE);
            LBCrA[c].setVisibility(View.INVISIBLE);
        }
        for (int c=6; c<11; c++) {
            LCRDrP[c].setVisibility(View.INVISIBLE);
            LCRDrA[c].setVisibility(View.INVISIBLE);
            LCRCrP[c].setVisibility(View.INVISIBLE);
            LCRCrA[c].setVisibility(View.INVISIBLE);
        }
    } // hide 3

    /**
     * Hides the balance sheet pane; the 12-step loop matches the size of every LBS array.
     */
    public void Hide4(){
        LTitl[2].setVisibility(View.INVISIBLE);
        Adv[3].setVisibility(View.INVISIBLE);
        for (int c=0; c<12; c++) {
            LBSLP[c].setVisibility(View.INVISIBLE);
            LBSLAI[c].setVisibility(View.INVISIBLE);
            LBSLA[c].setVisibility(View.INVISIBLE);
            LBSAP[c].setVisibility(View.INVISIBLE);
            LBSAAI[c].setVisibility(View.INVISIBLE);
            LBSAA[c].setVisibility(View.INVISIBLE);
        }

    } // hide4

    /**
     * Shows the balance sheet pane under LTitl[2] and marks B as the active tab.
     */
    public void Show4(){
        B.setTextColor(Color.RED);
        A.setTextColor(Color.BLUE);
        L.setTextColor(Color.BLUE);
        P.setTextColor(Color.BLUE);
        LTitl[2].setVisibility(View.VISIBLE);
        Adv[3].setVisibility(View.VISIBLE);
        for (int c=0; c<12; c++) {
            LBSLP[c].setVisibility(View.VISIBLE);
            LBSLP[c].setTextColor(Color.parseColor("#9400d3"));
            LBSLAI[c].setVisibility(View.VISIBLE);
            LBSLAI[c].setTextColor(Color.parseColor("#9400d3"));
            LBSLA[c].setVisibility(View.VISIBLE);
            LBSLA[c].setTextColor(Color.parseColor("#9400d3"));
            LBSAP[c].setVisibility(View.VISIBLE);
            LBSAP[c].setTextColor(Color.parseColor("#9400d3"));
            LBSAAI[c].setVisibility(View.VISIBLE);
            LBSAAI[c].setTextColor(Color.parseColor("#9400d3"));
            LBSAA[c].setVisibility(View.VISIBLE);
            LBSAA[c].setTextColor(Color.parseColor("#9400d3"));
        }

    } // show4

    /**
     * Reads the sixteen adjustment inputs in order, each empty field counting as 0, and checks
     * every reduced or written-off amount against its limit. A failed check does not stop the
     * reading: mValid turns false, the adjustment pane is shown, focus moves to the field and a
     * toast names the limit. With several failures, focus ends on the last one checked.
     * SolveProblem runs only when every check passed.
     */
    public void GetVals(){
        mLT = 0;
        mAT = 0;
        // Reset here so a failure on an earlier press of S does not block this one.
        mValid = true;

        mTxt = TAdj[0].getText().toString() ; // get ESC[0]
        if (mTxt == null) mESC[0] = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mESC[0] = Integer.parseInt(mTxt);
        } else {
            mESC[0] = 0;
        }
        System.out.println("mESC[0] = " + mESC[0]);

        mTxt = TAdj[1].getText().toString() ;
        if (mTxt == null) mESC[1] = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mESC[1] = Integer.parseInt(mTxt);
        } else {
            mESC[1] = 0;
        }
        // The reduced value may equal the paid up value but not exceed it; equal values give a
        // zero reduction, while paid up 10 with reduced 12 fails.
        if (mESC[1] > mESC[0]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[1].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the paid up value", Toast.LENGTH_LONG).show();
        }
        System.out.println("mESC[1] = " + mESC[1]);

        mTxt = TAdj[2].getText().toString() ;
        if (mTxt == null) mPSC[0] = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mPSC[0] = Integer.parseInt(mTxt);
        } else {
            mPSC[0] = 0;
        }

        mTxt = TAdj[3].getText().toString() ;
        if (mTxt == null) mPSC[1] = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mPSC[1] = Integer.parseInt(mTxt);
        } else {
            mPSC[1] = 0;
        }
        // The same rule for preference shares also ensures mPSC[0] is at least mPSC[1], which
        // keeps the division in SolveProblem away from zero whenever a positive reduced value was
        // entered.
        if (mPSC[1] > mPSC[0]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[3].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the paid up value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[4].getText().toString() ;
        if (mTxt == null) mDEB[0] = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mDEB[0] = Integer.parseInt(mTxt);
        } else {
            mDEB[0] = 0;
        }

        mTxt = TAdj[5].getText().toString() ;
        if (mTxt == null) mDEB[1] = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mDEB[1] = Integer.parseInt(mTxt);
        } else {
            mDEB[1] = 0;
        }
        // The same rule again for debentures, which protects the division by mDEB[0] in
        // SolveProblem in the same way.
        if (mDEB[1] > mDEB[0]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[5].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the paid up value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[6].getText().toString() ;
        if (mTxt == null) mBLR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mBLR = Integer.parseInt(mTxt);
        } else {
            mBLR = 0;
        }
        // Each liability reduction may not exceed that row's amount from the entry pane: mBLR
        // against mL[3], then mOTLR, mCrsR and mOCLR against mL[4], mL[5] and mL[7]. The limits
        // are the mL values as last parsed by GetTots.
        if (mBLR > mL[3]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[6].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[7].getText().toString() ;
        if (mTxt == null) mOTLR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mOTLR = Integer.parseInt(mTxt);
        } else {
            mOTLR = 0;
        }
        if (mOTLR > mL[4]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[7].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[8].getText().toString() ;
        if (mTxt == null) mCrsR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mCrsR = Integer.parseInt(mTxt);
        } else {
            mCrsR = 0;
        }
        if (mCrsR > mL[5]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[8].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[9].getText().toString() ;
        if (mTxt == null) mOCLR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mOCLR = Integer.parseInt(mTxt);
        } else {
            mOCLR = 0;
        }
        if (mOCLR > mL[7]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[9].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[10].getText().toString() ;
        if (mTxt == null) mBD = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mBD = Integer.parseInt(mTxt);
        } else {
            mBD = 0;
        }
        // Bad debts and RDD are each limited to the debtors figure mA[3] on their own; the two are
        // not summed for this check.
        if (mBD > mA[3]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[10].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[11].getText().toString() ;
        if (mTxt == null) mRDD = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mRDD = Integer.parseInt(mTxt);
        } else {
            mRDD = 0;
        }
        if (mRDD > mA[3]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[11].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[12].getText().toString() ;
        if (mTxt == null) mFAR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mFAR = Integer.parseInt(mTxt);
        } else {
            mFAR = 0;
        }
        // Asset write-offs are limited to their original rows: mFAR to mA[0], mInvR to mA[1],
        // mStkR to mA[2] and mBRR to mA[4].
        if (mFAR > mA[0]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[12].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[13].getText().toString() ;
        if (mTxt == null) mInvR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mInvR = Integer.parseInt(mTxt);
        } else {
            mInvR = 0;
        }
        if (mInvR > mA[1]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[13].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[14].getText().toString() ;
        if (mTxt == null) mStkR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mStkR = Integer.parseInt(mTxt);
        } else {
            mStkR = 0;
        }
        if (mStkR > mA[2]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[14].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }

        mTxt = TAdj[15].getText().toString() ;
        if (mTxt == null) mBRR = 0;
        mLen = mTxt.length();
        if (mLen > 0) {
            mBRR = Integer.parseInt(mTxt);
        } else {
            mBRR = 0;
        }
        if (mBRR > mA[4]) {
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[15].requestFocus();
            Toast.makeText(getApplicationContext(), "This cannot be greater than the original value", Toast.LENGTH_LONG).show();
        }
        // Reset before every solve because SolveProblem only adds to or subtracts from mCapRedn,
        // and FinaliseRedn sets mCapRes in just one branch.
        mCapRedn = 0;
        mCpRdn = 0;
        mCapRes = 0;

        if (mValid) SolveProblem();
    }  // GetVals

    /**
     * Posts the capital reduction entries and builds the revised figures in mLN and mAN. Liability
     * reductions are credited to the capital reduction account and added to mCapRedn, asset
     * write-offs are debited and subtracted, and each posting advances its row counters. Balancing
     * against asset rows 6 and 7, the bank closing entry and the balance sheet are left to
     * FinaliseRedn, which it calls last.
     */
    public void SolveProblem() {
        // Re-reads the entry pane, since edits made there after A was pressed are not picked up by
        // onKeyUp; this also reapplies the enable state of the adjustment inputs.
        GetTots(); // get totals for A and L
        // Zeroed after GetTots because from here on mLT and mAT accumulate the revised balance
        // sheet totals, not the entry totals.
        mLT = 0;
        mAT = 0;
        // Starts every row from 0 to 7 at its original figure with no adjustment flagged.
        for (int c=0; c<8; c++) {
            mLR[c] = false;
            mAR[c] = false;
            mLN[c] = mL[c];
            mAN[c] = mA[c];
        }
        // mAN[5] takes the bank balance from asset row 5, or the negative of liability row 6 when
        // that is positive; FinaliseRedn later copies mA[5] back into mAN[5] because mAR[5] is
        // still false at that point.
        if (mA[5] > 0) mAN[5] = mA[5]; // amt in Bank A/c
        if (mL[6] > 0) mAN[5] = -mL[6]; // amt in Bank A/c
        mAR[8] = false ;
        IsRDD = false;
        mBT[0] = 0;
        mBT[1] = 0;
        mCRT[0] = 0;
        mCRT[1] = 0;
        mCRDPNo = 0; mCRDANo = 0; mCRCPNo=0; mCRCANo = 0; // For Cap. Red. Accounts
        mBkDPNo = 0; mBkDANo = 0; mBkCPNo=0; mBkCANo = 0; // For Bank Accounts
        mBSLPNo = 0; mBSLAINo = 0; mBSLANo=0; // For Balance Sheet Liabilities
        mBSAPNo = 0; mBSAAINo = 0; mBSAANo=0; // For Balance Sheet Assets
        mJPNo = 0; mJADNo =0; mJACNo = 0;
        // Clears the rows an earlier press of S filled, as the counters start again from row 0.
        for (int c=0; c<6; c++) {
            LBDrP[c].setText("");
            LBDrA[c].setText("");
            LBCrP[c].setText("");
            LBCrA[c].setText("");
        }
        for (int c=0; c<11; c++) {
            LCRDrP[c].setText("");
            LCRDrA[c].setText("");
            LCRCrP[c].setText("");
            LCRCrA[c].setText("");
        }
        for (int c=0; c<12; c++) {
            LBSLP[c].setText("");
            LBSLAI[c].setText("");
            LBSLA[c].setText("");
            LBSAP[c].setText("");
            LBSAAI[c].setText("");
            LBSAA[c].setText("");
        }
        // Only one opening balance is posted: a debit balance b/fd from asset row 5 takes
        // precedence, otherwise a credit from liability row 6; with neither, mShowBank stays false
        // and no bank totals are written.
        if (mA[5] > 0) { // opening bank balance
            LBDrP[mBkDPNo].setText("To Bal b/fd") ;
            LBDrA[mBkDANo].setText("" + mA[5]);
            mBkDPNo++; mBkDANo++;
            mBT[0] = mBT[0] + mA[5] ;
            mShowBank = true ;
        }
        else if (mL[6] > 0) {
            LBCrP[mBkCPNo].setText("By Bal b/fd");
            LBCrA[mBkCANo].setText("" + mL[6]);
            mBkCPNo++; mBkCANo++;
            mBT[1] = mBT[1] + mL[6] ;
            mShowBank = true ;
        }
        else mShowBank = false ;

         // ESC
        mESC[2] = mESC[0] - mESC[1] ; // difference written off
        // Reduces equity in proportion to the value written off per share, e.g. mL[0] = 500000
        // with paid up 10 reduced to 6: mESC[2] = 4 and mCpRdn = 500000 * 4 / 10 = 200000, leaving
        // 300000. Multiplying first keeps the int result exact where possible, but the product
        // must stay below 2,147,483,647. Integer division truncates, e.g. 1000 * 1 / 3 = 333.
        // With no paid up value entered nothing is credited, and mCpRdn stays 0 from GetVals.
        if (mESC[0] != 0) { // ESC
            mCpRdn = mL[0] * mESC[2] / mESC[0];
            // mCapRedn starts here from the equity reduction, and every later posting adds to or
            // subtracts from it.
            mCapRedn = mCpRdn;
            // A paid up value with a blank reduced value gives mESC[1] = 0, so mESC[2] equals
            // mESC[0] and the whole of mL[0] is credited, leaving equity at 0.
            LCRCrP[mCRCPNo].setText("By Equity Share Capital") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
        } // if ESC
        // Equity is always listed first in the balance sheet, even when nothing was reduced or the
        // result is 0; mLT is assigned, not added, so the revised liability total starts from
        // equity.
        mLN[0] = mL[0] - mCpRdn ;
        LBSLP[mBSLPNo].setText("Equity Share Capital") ; LBSLA[mBSLANo].setText("" + mLN[0]);
        mBSLPNo++; mBSLANo++;
        mLT = mLN[0] ;
        mCRT[1] = mCRT[1] + mCpRdn ;
        mLR[0] = true;

        // Not reduced when no reduced value was entered for preference shares; the capital is
        // then listed unchanged.
        if (mPSC[1] != 0) { // PSC
            mPSC[2] = mPSC[0] - mPSC[1] ; // difference written off
            // Example: mL[1] = 200000 with paid up 100 reduced to 75 gives mPSC[2] = 25 and mCpRdn
            // = 200000 * 25 / 100 = 50000, leaving 150000 in mLN[1].
            mCpRdn = mL[1] * mPSC[2] / mPSC[0];
            mCapRedn = mCapRedn + mCpRdn ;
            LCRCrP[mCRCPNo].setText("By Pref. Share Capital") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
            mLN[1] = mL[1] - mCpRdn ;
            // Preference capital is listed right after equity, and the later liability loop in
            // FinaliseRedn starts at row 2, so it is not listed twice.
            LBSLP[mBSLPNo].setText("Pref. Share Capital") ; LBSLA[mBSLANo].setText("" + mLN[1]);
            mBSLPNo++; mBSLANo++;
            mLT = mLT + mLN[1];
            mLR[1] = true;
            mCRT[1] = mCRT[1] + mCpRdn ;
        } // if PSC
        else if (mL[1] > 0) {
            LBSLP[mBSLPNo].setText("Pref. Share Capital") ; LBSLA[mBSLANo].setText("" + mL[1]);
            mBSLPNo++; mBSLANo++;
            mLT = mLT + mL[1];
        } // else if

        // Debentures are reduced only in mLN[2]; their balance sheet line comes later from the
        // loop over rows 2 to 7 in FinaliseRedn, under caption LL[2]. Example: mL[2] = 100000 with
        // paid up 100 reduced to 80 credits 100000 * 20 / 100 = 20000 and leaves 80000.
        if (mDEB[1] != 0) { // DEB
            mDEB[2] = mDEB[0] - mDEB[1] ; // difference written off
            mCpRdn = mL[2] * mDEB[2] / mDEB[0];
            mCapRedn = mCapRedn + mCpRdn ;
            LCRCrP[mCRCPNo].setText("By Debentures") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
            mLN[2] = mL[2] - mCpRdn ;
            mLR[2] = true;
            mCRT[1] = mCRT[1] + mCpRdn ;
        } // if DEB

        // Each direct liability reduction credits its amount as entered and lowers the matching
        // mLN row; like debentures, these rows reach the balance sheet through FinaliseRedn.
        if (mBLR != 0) {
            mCpRdn = mBLR;
            mCapRedn = mCapRedn + mCpRdn ;
            LCRCrP[mCRCPNo].setText("By Bank Loan") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
            mLN[3] = mL[3] - mCpRdn ;
            mLR[3] = true;
            mCRT[1] = mCRT[1] + mCpRdn ;
        } // if BLR

        if (mOTLR != 0) {
            mCpRdn = mOTLR;
            mCapRedn = mCapRedn + mCpRdn ;
            LCRCrP[mCRCPNo].setText("By Other Term Loans") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
            mLN[4] = mL[4] - mCpRdn ;
            mLR[4] = true;
            mCRT[1] = mCRT[1] + mCpRdn ;
        } // if OTLR

        if (mCrsR != 0) {
            mCpRdn = mCrsR;
            mCapRedn = mCapRedn + mCpRdn ;
            LCRCrP[mCRCPNo].setText("By Creditors") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
            mLN[5] = mL[5] - mCpRdn ;
            mLR[5] = true;
            mCRT[1] = mCRT[1] + mCpRdn ;
        } // if CrsR

        if (mOCLR != 0) {
            mCpRdn = mOCLR;
            mCapRedn = mCapRedn + mCpRdn ;
            LCRCrP[mCRCPNo].setText("By Other Current Liab.") ; LCRCrA[mCRCANo].setText("" + mCpRdn);
            mCRCPNo++; mCRCANo++;
            mLN[7] = mL[7] - mCpRdn ;
            mLR[7] = true;
            mCRT[1] = mCRT[1] + mCpRdn ;
        } // if OCLR

        // Asset write-offs go on the debit side, lower mCapRedn, lower the matching mAN row and
        // add to the debit total mCRT[0].
        if (mFAR > 0) {
            mCpRdn = mFAR;
            mCapRedn = mCapRedn - mCpRdn ;
            LCRDrP[mCRDPNo].setText("To Fixed Assets") ; LCRDrA[mCRDANo].setText("" + mCpRdn);
            mCRDPNo++; mCRDANo++;
            mAN[0] = mA[0] - mCpRdn ;
            mAR[0] = true;
            mCRT[0] = mCRT[0] + mCpRdn ;
        } // if FAR

        if (mInvR != 0) {
            mCpRdn = mInvR;
            mCapRedn = mCapRedn - mCpRdn ;
            LCRDrP[mCRDPNo].setText("To Investments") ; LCRDrA[mCRDANo].setText("" + mCpRdn);
            mCRDPNo++; mCRDANo++;
            mAN[1] = mA[1] - mCpRdn ;
            mAR[1] = true;
            mCRT[0] = mCRT[0] + mCpRdn ;
        } // if InvR

        if (mStkR != 0) {
            mCpRdn = mStkR;
            mCapRedn = mCapRedn - mCpRdn ;
            LCRDrP[mCRDPNo].setText("To Stock") ; LCRDrA[mCRDANo].setText("" + mCpRdn);
            mCRDPNo++; mCRDANo++;
            mAN[2] = mA[2] - mCpRdn ;
            mAR[2] = true;
            mCRT[0] = mCRT[0] + mCpRdn ;
        } // if StkR

        if (mBD != 0) {
            mCpRdn = mBD;
            mCapRedn = mCapRedn - mCpRdn ;
            LCRDrP[mCRDPNo].setText("To Bad Debts") ; LCRDrA[mCRDANo].setText("" + mCpRdn);
            mCRDPNo++; mCRDANo++;
            // Bad debts reduce the debtors figure itself, working from mAN[3] so the result is
            // what the balance sheet later lists.
            mAN[3] = mAN[3] - mCpRdn ;
            mAR[3] = true;
            mCRT[0] = mCRT[0] + mCpRdn ;
        } // if BD

        if (mRDD != 0) {
            mCpRdn = mRDD;
            mCapRedn = mCapRedn - mCpRdn ;
            LCRDrP[mCRDPNo].setText("To RDD A/C") ; LCRDrA[mCRDANo].setText("" + mCpRdn);
            mCRDPNo++; mCRDANo++;
            // The RDD amount leaves mAN[3] unchanged; instead IsRDD makes FinaliseRedn show
            // debtors less RDD on the balance sheet.
            mAN[3] = mAN[3] + 0;
            mAR[3] = true;
            mCRT[0] = mCRT[0] + mCpRdn ;
            IsRDD = true ;
        } // if RDD

        if (mBRR != 0) {
            mCpRdn = mBRR;
            mCapRedn = mCapRedn - mCpRdn ;
            LCRDrP[mCRDPNo].setText("To Bills Receivable") ; LCRDrA[mCRDANo].setText("" + mCpRdn);
            mCRDPNo++; mCRDANo++;
            mAN[4] = mA[4] - mCpRdn ;
            mAR[4] = true;
            mCRT[0] = mCRT[0] + mCpRdn ;
        } // if BRR

        // Finalise Capital Reductions and Reserves
        FinaliseRedn();
    } // SolveProblem

    /**
     * Compares the net credit mCapRedn with asset rows 6 and 7, which are debited as the P And L
     * and Miscellaneous Exp. accounts. A surplus goes to capital reserve, an exact match clears
     * both rows, and a shortfall marks the run invalid. It then posts the bank closing entry,
     * lists the balance sheet, and writes each table's totals row at the larger counter of its
     * pair.
     */
    public void FinaliseRedn(){
        System.out.println("mCapRedn = " + mCapRedn);
        System.out.println("mA[6] + mA[7] = " + (mA[6] + mA[7]));
        // Example: credits 300000 and debits 120000 give mCapRedn = 180000; with mA[6] = 50000 and
        // mA[7] = 10000, mCapRes = 120000, and debits of P And L 50000, Misc 10000 and Capital
        // Reserve 120000 bring the debit total to 300000, matching the credit side.
        if ((mCapRedn - (mA[6] + mA[7]) > 0)) { // greater than profit + misc exp
            mCapRes = mCapRedn - (mA[6] + mA[7]);
            // Only rows with a positive amount get a posting, while the reserve line is posted in
            // every sub-case.
            if (mA[6] > 0 && mA[7] > 0) {
                LCRDrP[mCRDPNo].setText("To P And L A/C");
                LCRDrA[mCRDANo].setText("" + mA[6]);
                mCRDPNo++;
                mCRDANo++;
                LCRDrP[mCRDPNo].setText("To Miscellaneous Exp. A/C");
                LCRDrA[mCRDANo].setText("" + mA[7]);
                mCRDPNo++;
                mCRDANo++;
                LCRDrP[mCRDPNo].setText("To Capital Reserve A/C");
                LCRDrA[mCRDANo].setText("" + mCapRes);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[6] + mA[7] + mCapRes;
            } // if mA[6] > 0 && mA[7] > 0
            else if (mA[6] > 0 && mA[7] == 0) {
                LCRDrP[mCRDPNo].setText("To P And L A/C");
                LCRDrA[mCRDANo].setText("" + mA[6]);
                mCRDPNo++;
                mCRDANo++;
                LCRDrP[mCRDPNo].setText("To Capital Reserve A/C");
                LCRDrA[mCRDANo].setText("" + mCapRes);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[6] + mCapRes;
            } // else if
            else if (mA[6] == 0 && mA[7] > 0) {
                LCRDrP[mCRDPNo].setText("To Miscellaneous Exp. A/C");
                LCRDrA[mCRDANo].setText("" + mA[7]);
                mCRDPNo++;
                mCRDANo++;
                LCRDrP[mCRDPNo].setText("To Capital Reserve A/C");
                LCRDrA[mCRDANo].setText("" + mCapRes);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[7] + mCapRes;
            } // else if
            else if (mA[6] == 0 && mA[7] == 0) {
                LCRDrP[mCRDPNo].setText("To Capital Reserve A/C");
                LCRDrA[mCRDANo].setText("" + mCapRes);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[6] + mCapRes;
            } // else if
            // The reserve is added to the liability total here and listed as its own balance sheet
            // line further down.
            mLT = mLT + mCapRes;
            // Both rows are cleared and flagged so the copy-back loop below keeps them at 0 and
            // the balance sheet leaves them out.
            mAN[6] = 0;
            mAN[7] = 0;
            mAR[6] = true;
            mAR[7] = true;
        } // if mCapRedn - (mA[6] + mA[7] > 0
        else
        if (mCapRedn == (mA[6] + mA[7])) {
            if (mA[6] > 0 && mA[7] > 0) {
                LCRDrP[mCRDPNo].setText("To P And L A/C");
                LCRDrA[mCRDANo].setText("" + mA[6]);
                mCRDPNo++;
                mCRDANo++;
                LCRDrP[mCRDPNo].setText("To Miscellaneous Exp. A/C");
                LCRDrA[mCRDANo].setText("" + mA[7]);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[6] + mA[7];
            } // if
            else if (mA[6] > 0 && mA[7] == 0) {
                LCRDrP[mCRDPNo].setText("To P And L A/C");
                LCRDrA[mCRDANo].setText("" + mA[6]);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[6];
            } // else if
            else if (mA[6] == 0 && mA[7] > 0) {
                LCRDrP[mCRDPNo].setText("To Miscellaneous Exp. A/C");
                LCRDrA[mCRDANo].setText("" + mA[7]);
                mCRDPNo++;
                mCRDANo++;
                mCRT[0] = mCRT[0] + mA[7];
            } // else if
            mAN[6] = 0;
            mAN[7] = 0;
            mAR[6] = true;
            mAR[7] = true;
        } // else if (mCapRedn == (mA[6] + mA[7]))
        else
        if (mCapRedn < (mA[6] + mA[7])) { // Insufficient Reserves
            mValid = false;
            Hide3();
            Hide4();
            Show2();
            TAdj[1].requestFocus();
            Toast.makeText(getApplicationContext(), "Enough Reserves Not Available", Toast.LENGTH_LONG).show();
        } // else if

        // Restores the original figure for each liability row from 2 to 7 not adjusted above; row
        // 6 is never flagged before this point, so it always takes mL[6] here.
        for (int c = 2; c < 8; c++) {
            if (!mLR[c]) mLN[c] = mL[c];
        }
        // Same for assets; since mAR[5] is still false, mAN[5] becomes mA[5] here whatever
        // SolveProblem set at its start.
        for (int c = 0; c < 8; c++) {
            if (!mAR[c]) mAN[c] = mA[c];
        }
        // A positive bank asset is carried forward on the credit side and clears the row 6 amount
        // so it is not listed as a liability; otherwise a positive row 6 amount is carried forward
        // on the debit side. Example: an opening debit of 40000 gives debit and credit totals of
        // 40000 each on row 1.
        if (mAN[5] > 0) { // credit
            LBCrP[mBkCPNo].setText("By Bal c/fd");
            LBCrA[mBkCANo].setText("" + mAN[5]);
            mBkCPNo++; mBkCANo++;
            mBT[1] = mBT[1] + mAN[5];
            mLN[6] = 0;
            mLR[6] = true;
            mAR[5] = true;
        }
        else {
            if (mLN[6] > 0) {
                LBDrP[mBkDPNo].setText("To Bal c/fd");
                LBDrA[mBkDANo].setText("" + mLN[6]);
                mBkDPNo++; mBkDANo++;
                mBT[0] = mBT[0] + mLN[6];
                mAN[5] = 0;
                mAR[5] = true;
                mLR[6] = true;
            } // if
        }
        // mCapRes is above 0 only after the surplus branch, since GetVals reset it to 0.
        if (mCapRes > 0) {
            LBSLP[mBSLPNo].setText("Capital Reserve"); LBSLA[mBSLANo].setText("" + mCapRes);
            mBSLPNo++; mBSLANo++;
        }
        // Lists the remaining liability rows with positive revised amounts under their entry-pane
        // captions and adds them to mLT; rows at 0, including fully cleared ones, are left out.
        for (int c=2; c<8; c++) {
            if (mLN[c] > 0) {
                LBSLP[mBSLPNo].setText(LL[c].getText()) ;
                LBSLA[mBSLANo].setText("" + mLN[c]);
                mBSLPNo++; mBSLANo++;
                mLT = mLT + mLN[c] ;
            } // if
        }  // for c
        // Assets are listed the same way, except that debtors with RDD take two lines: the gross
        // figure in the inner column, then Less: RDD with the RDD in the inner column and the net
        // in the outer one. Example: debtors of 80000 after bad debts with RDD 4000 show 80000,
        // then 4000 and 76000, and add 76000 to mAT.
        for (int c=0; c<8; c++) {
            if (mAN[c] > 0) {
                if (c == 3) { // Debtors
                    if(IsRDD) {
                        LBSAP[mBSAPNo].setText(LA[c].getText()) ;
                        LBSAAI[mBSAANo].setText("" + mAN[c]);
                        mBSAPNo++; mBSAANo++;
                        LBSAP[mBSAPNo].setText("Less: RDD") ;
                        LBSAAI[mBSAANo].setText("" + mRDD);
                        LBSAA[mBSAANo].setText("" + (mAN[c] - mRDD));
                        mBSAPNo++; mBSAANo++;
                        mAT = mAT + (mAN[c] - mRDD);
                    } // if (IsRDD)
                    else {
                        LBSAP[mBSAPNo].setText(LA[c].getText()) ;
                        LBSAA[mBSAANo].setText("" + mAN[c]);
                        mBSAPNo++; mBSAANo++;
                        mAT = mAT + (mAN[c] - mRDD);
                    } // else
                } // if c == 3
                else {
                    LBSAP[mBSAPNo].setText(LA[c].getText()) ;
                    LBSAA[mBSAANo].setText("" + mAN[c]);
                    mBSAPNo++; mBSAANo++;
                    mAT = mAT + mAN[c] ;
                } // else
            } // if
        }  // for c
        // Example: 3 credit postings and 5 debit postings leave counters 3 and 5, so both counters
        // become 5 and the totals go on row 5 of each side.
        if (mCRCANo > mCRDANo) { mCRDANo = mCRCANo; } // matching columns
        else {
            if (mCRCANo < mCRDANo) { mCRCANo = mCRDANo; }
            else mCRCANo = mCRDANo;
        }
        // Both counters now hold the same row, so mCRDANo indexes the shared totals row for the
        // debit total mCRT[0] and the credit total mCRT[1].
        LCRDrA[mCRDANo].setText("" + mCRT[0]);
        LCRCrA[mCRDANo].setText("" + mCRT[1]);
        LCRDrA[mCRDANo].setTextColor (Color.BLUE);
        LCRCrA[mCRDANo].setTextColor(Color.BLUE);

        // Without an opening bank balance no bank entries were posted, so no bank totals are
        // written either.
        if (mShowBank) {
            if (mBkCANo > mBkDANo) { mBkDANo = mBkCANo; }
            else {
                if (mBkCANo < mBkDANo) { mBkCANo = mBkDANo; }
                else mBkCANo = mBkDANo;
            }
            LBCrA[mBkCANo].setText("" + mBT[1]);
            LBDrA[mBkCANo].setText("" + mBT[0]);
            LBDrA[mBkCANo].setTextColor (Color.BLUE);
            LBCrA[mBkCANo].setTextColor (Color.BLUE);
        }

        // Every branch ends with both counters equal and writes mLT and mAT on that shared row;
        // for example, 4 liability lines and 6 asset lines put both totals on row 6.
        if (mBSLANo > mBSAANo) {
            mBSAANo = mBSLANo;
            LBSLA[mBSLANo].setText("" + mLT);
            LBSAA[mBSLANo].setText("" + mAT);
        } // if
        else {
            if (mBSLANo < mBSAANo) {
                mBSLANo = mBSAANo;
                LBSLA[mBSLANo].setText("" + mLT);
                LBSAA[mBSLANo].setText("" + mAT);
            }
            else {
                mBSLANo = mBSAANo;
                LBSLA[mBSLANo].setText("" + mLT);
                LBSAA[mBSLANo].setText("" + mAT);
            }
        }
        LBSLA[mBSLANo].setTextColor (Color.BLUE);
        LBSAA[mBSLANo].setTextColor (Color.BLUE);
        // Only a run that passed every check moves to the ledger pane; after a reserve shortfall
        // the adjustment pane stays in view.
        if (mValid == true) {
            Hide2();
            Show3();
        }
    }
}
