package com.talvotra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash screen lasting about 3 seconds (30 sleeps of 100 ms), then replaced by
 * BottomToolActivity.
 */
public class WelcomeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					int waitingTime = 3000;
					while (waitingTime > 0) {
						sleep(100);
						waitingTime -= 100;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Runs even when interrupted, so the main screen still opens.
					finish();
					Intent intent = new Intent(WelcomeActivity.this,
							BottomToolActivity.class);
					startActivity(intent);
				}
			}
		};
		thread.start();
	}

}
