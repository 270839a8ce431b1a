package com.talvotra;

import android.app.Activity;

/**
 * Page 3 of BottomToolActivity, which starts it in its ViewFlipper.
 */
public class Myplan extends Activity {
}
