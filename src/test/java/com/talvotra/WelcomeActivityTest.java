/*
 * The test measures the splash delay with real sleeps, idling the main looper, until
 * WelcomeActivity starts its next activity. It then builds BottomToolActivity from that same
 * intent and checks that it opens on page 1.
 */
package com.talvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app at its launcher and follows it to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	@Test
	public void splashOpensTheMainScreenAfterAboutThreeSeconds() throws InterruptedException {
		long start = System.currentTimeMillis();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertFalse(welcome.isFinishing());

		Intent next = null;
		// The poll stops after 10 s, so a splash that never moves on fails at assertNotNull.
		while (next == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(welcome).getNextStartedActivity();
		}
		assertNotNull(next);
		// A 2900 ms minimum leaves about 100 ms of slack below three seconds.
		assertTrue(System.currentTimeMillis() - start >= 2900);
		assertTrue(welcome.isFinishing());
		assertEquals(BottomToolActivity.class.getName(), next.getComponent().getClassName());

		// The flag must be off before BottomToolActivity is built from the intent.
		BottomToolActivityTest.allowLocalActivities();
		BottomToolActivity main = Robolectric.buildActivity(BottomToolActivity.class, next).setup().get();
		BottomToolActivityTest.assertPage(main, SCpublicTransitsActivity.class, 1);
	}
}
