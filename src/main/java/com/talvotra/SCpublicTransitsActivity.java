package com.talvotra;

import android.app.Activity;

/**
 * Page 1 of BottomToolActivity, which starts it in its ViewFlipper.
 */
public class SCpublicTransitsActivity extends Activity {
}
