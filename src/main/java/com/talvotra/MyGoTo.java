package com.talvotra;

import android.app.Activity;

/**
 * Page 4 of BottomToolActivity, which starts it in its ViewFlipper.
 */
public class MyGoTo extends Activity {
}
