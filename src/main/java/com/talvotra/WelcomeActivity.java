package com.talvotra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash screen lasting about 3 seconds (30 sleeps of 100 ms), then replaced by
 * BottomToolActivity, unless it is destroyed first.
 */
public class WelcomeActivity extends Activity {
	private Thread thread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		thread = new Thread() {
			@Override
			public void run() {
				try {
					int waitingTime = 3000;
					while (waitingTime > 0) {
						sleep(100);
						waitingTime -= 100;
					}
					finish();
					Intent intent = new Intent(WelcomeActivity.this,
							BottomToolActivity.class);
					startActivity(intent);
				} catch (InterruptedException e) {
					// Interrupted by onDestroy: the user has left, so the main screen stays closed.
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	@Override
	protected void onDestroy() {
		thread.interrupt();
		super.onDestroy();
	}

}
