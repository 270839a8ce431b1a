/*
 * Robolectric tests check that BottomToolActivity shows one page activity at a time in its
 * ViewFlipper, chosen by five tab buttons or by horizontal swipes. setUp turns the sandbox flag
 * off before building the activity. assertPage checks that the flipper's only child is the current
 * local activity's decor view, and that only the matching button is cyan. WelcomeActivityTest
 * reuses both static helpers.
 */
package com.talvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BottomToolActivityTest {
	/**
	 * Element i-1 is the button for tab i, so assertPage depends on this order.
	 */
	private static final int[] BUTTONS = { R.id.ibn_select_1, R.id.ibn_select_2, R.id.ibn_select_3,
			R.id.ibn_select_4, R.id.ibn_select_5 };

	private BottomToolActivity activity;
	private ViewFlipper flipper;

	/**
	 * Host setup: at sdk 35 LocalActivityManager fails in SdkSandboxActivityAuthority while this
	 * flag is on.
	 */
	static void allowLocalActivities() {
		// The real flags are wrapped in a fake and swapped into the static field, so later flag
		// reads see the override. This must happen before any BottomToolActivity is built.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** Asserts that the page of the given class is the flipper's one child, with its tab button cyan. */
	static void assertPage(BottomToolActivity activity, Class<?> page, int tab) {
		ViewFlipper flipper = activity.findViewById(R.id.container);
		assertEquals(1, flipper.getChildCount());
		// Comparing the child with the current activity's decor view shows that the old page's
		// view was replaced, not kept beside the new one.
		assertEquals(page, activity.getLocalActivityManager().getCurrentActivity().getClass());
		assertEquals(activity.getLocalActivityManager().getCurrentActivity().getWindow().getDecorView(),
				flipper.getChildAt(0));
		for (int i = 1; i <= 5; i++) {
			// The cast assumes every button background is a plain ColorDrawable; any other
			// drawable throws here.
			ColorDrawable background = (ColorDrawable) activity.findViewById(BUTTONS[i - 1]).getBackground();
			assertEquals("button " + i, i == tab ? Color.CYAN : Color.TRANSPARENT, background.getColor());
		}
	}

	@Before
	public void setUp() {
		allowLocalActivities();
		activity = Robolectric.buildActivity(BottomToolActivity.class).setup().get();
		flipper = activity.findViewById(R.id.container);
	}

	private void swipe(float toX) {
		// The gesture starts at x=200. An end of 120 moves 80 px left and 280 moves 80 px right;
		// 150 moves only 50 px, which the test expects to be ignored.
		flipper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 300, 0));
		// Idling runs any page switch that the gesture posted, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonsShowTheirPages() {
		assertPage(activity, SCpublicTransitsActivity.class, 1);

		activity.findViewById(R.id.ibn_select_5).performClick();
		assertPage(activity, Exchange.class, 5);
		// Page 5 is Exchange, whose layout holds the WebView that ExchangeTest finds as way.
		assertNotNull(flipper.getChildAt(0).findViewById(R.id.way));

		activity.findViewById(R.id.ibn_select_3).performClick();
		assertPage(activity, Myplan.class, 3);
	}

	@Test
	public void swipesStepThroughPagesWithinBounds() {
		// A right swipe on page 1 must not go below the first page.
		swipe(280);
		assertPage(activity, SCpublicTransitsActivity.class, 1);
		// A 50 px move is too short to count as a swipe.
		swipe(150);
		assertPage(activity, SCpublicTransitsActivity.class, 1);
		swipe(120);
		assertPage(activity, TimelyWay.class, 2);
		swipe(280);
		assertPage(activity, SCpublicTransitsActivity.class, 1);

		activity.findViewById(R.id.ibn_select_4).performClick();
		// From page 4, a left swipe reaches 5, and a second left swipe stays at 5, the last page.
		swipe(120);
		assertPage(activity, Exchange.class, 5);
		swipe(120);
		assertPage(activity, Exchange.class, 5);
		swipe(280);
		assertPage(activity, MyGoTo.class, 4);
	}
}
