package com.talvotra;

import android.app.Activity;

/**
 * Page 2 of BottomToolActivity, which starts it in its ViewFlipper.
 */
public class TimelyWay extends Activity {
}
