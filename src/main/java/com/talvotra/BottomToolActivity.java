/*
 * Hosts five child activities in one container and switches between them with bottom buttons or
 * horizontal swipes. Each switch clears the ViewFlipper, adds the decor view of the target started
 * through the local activity manager, paints the chosen button cyan and paints the other four
 * transparent. The field whichActivity holds the current index from 1 to 5. Button clicks set it
 * after switching; swipes change it first and then let flipper() map it to one of the five switch
 * methods.
 */
package com.talvotra;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

public class BottomToolActivity extends ActivityGroup implements
		OnTouchListener {

	private ViewFlipper mViewFlipper;
	/**
	 * Bottom buttons in fixed order: button N shows screen N and is the one painted cyan while
	 * that screen is active.
	 */
	private ImageButton mImageButton1, mImageButton2, mImageButton3,mImageButton4,mImageButton5;

	// 判断是第几个activity
	private int whichActivity;

	private float downX;
	private float downY;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.main);
		mViewFlipper = findViewById(R.id.container);

		mImageButton1 = findViewById(R.id.ibn_select_1);
		mImageButton2 = findViewById(R.id.ibn_select_2);
		mImageButton3 = findViewById(R.id.ibn_select_3);
		mImageButton4 = findViewById(R.id.ibn_select_4);
		mImageButton5 = findViewById(R.id.ibn_select_5);
		// Runs only after all five buttons are found, because turnActivity1 sets their
		// backgrounds.
		setUp();

		Click click = new Click();
		mImageButton1.setOnClickListener(click);
		mImageButton2.setOnClickListener(click);
		mImageButton3.setOnClickListener(click); 
		mImageButton4.setOnClickListener(click);  
		mImageButton5.setOnClickListener(click); 
		mViewFlipper.setOnTouchListener(this);
	}

	private void setUp() {
		if (mViewFlipper != null) {
			turnActivity1();
			whichActivity = 1;
		}
	}

	// 手势释放和按钮切换时，在容器中加载对应的activity
	public void turnActivity(Intent intent) {
		if (mViewFlipper != null) {
			mViewFlipper.removeAllViews();
			// Uses the target's class name as the activity id and adds SINGLE_TOP to the intent;
			// removeAllViews first leaves the container holding exactly one child screen.
			mViewFlipper.addView(getLocalActivityManager().startActivity(
					intent.getComponent().getClassName(),
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
					.getDecorView());

		}
	}

	/**
	 * Screen 1 is also the start screen, loaded by setUp.
	 */
	private void turnActivity1() {
		turnActivity(new Intent(BottomToolActivity.this,SCpublicTransitsActivity.class));

		mImageButton1.setBackgroundColor(Color.CYAN);
		mImageButton2.setBackgroundColor(Color.TRANSPARENT);
		mImageButton3.setBackgroundColor(Color.TRANSPARENT);
		mImageButton4.setBackgroundColor(Color.TRANSPARENT);
		mImageButton5.setBackgroundColor(Color.TRANSPARENT);
	}

	private void turnActivity2() {
		turnActivity(new Intent(BottomToolActivity.this, TimelyWay.class));

		mImageButton2.setBackgroundColor(Color.CYAN);
		mImageButton1.setBackgroundColor(Color.TRANSPARENT);
		mImageButton3.setBackgroundColor(Color.TRANSPARENT);
		mImageButton4.setBackgroundColor(Color.TRANSPARENT);
		mImageButton5.setBackgroundColor(Color.TRANSPARENT);
	}

	private void turnActivity3() {
		turnActivity(new Intent(BottomToolActivity.this, Myplan.class));

		mImageButton3.setBackgroundColor(Color.CYAN);
		mImageButton1.setBackgroundColor(Color.TRANSPARENT);
		mImageButton2.setBackgroundColor(Color.TRANSPARENT);
		mImageButton4.setBackgroundColor(Color.TRANSPARENT);
		mImageButton5.setBackgroundColor(Color.TRANSPARENT);
	}
	public void turnActivity4() {
		turnActivity(new Intent(BottomToolActivity.this, MyGoTo.class));

		mImageButton4.setBackgroundColor(Color.CYAN);
		mImageButton1.setBackgroundColor(Color.TRANSPARENT);
		mImageButton2.setBackgroundColor(Color.TRANSPARENT);
		mImageButton3.setBackgroundColor(Color.TRANSPARENT);
		mImageButton5.setBackgroundColor(Color.TRANSPARENT);
	}
	
	private void turnActivity5() {
		turnActivity(new Intent(BottomToolActivity.this, Exchange.class));

		mImageButton5.setBackgroundColor(Color.CYAN);
		mImageButton1.setBackgroundColor(Color.TRANSPARENT);
		mImageButton2.setBackgroundColor(Color.TRANSPARENT);
		mImageButton4.setBackgroundColor(Color.TRANSPARENT);
		mImageButton3.setBackgroundColor(Color.TRANSPARENT);
	}
	

	// 根据whichActivity进行切换的方法
	private void flipper() {
		// An index outside 1 to 5 leaves the display unchanged.
		switch (whichActivity) {
		case 1:
			turnActivity1();
			break;
		case 2:
			turnActivity2();
			break;
		case 3:
			turnActivity3();
			break;
		case 4:
			turnActivity4();
			break;
		case 5:
			turnActivity5();
			break;
		default:
			break;
		}

	}

	private class Click implements android.view.View.OnClickListener {

		public void onClick(View view) {
			// Each case switches first and then records the index, so a later swipe steps from the
			// button just pressed.
			switch (view.getId()) {

			case R.id.ibn_select_1:
				turnActivity1();
				whichActivity = 1;
				break;
			case R.id.ibn_select_2:
				turnActivity2();
				whichActivity = 2;
				break;
			case R.id.ibn_select_3:
				turnActivity3();
				whichActivity = 3;
				break;
			case R.id.ibn_select_4:
				turnActivity4();
				whichActivity = 4;
				break;
			case R.id.ibn_select_5:
				turnActivity5();
				whichActivity = 5;

			default:
				break;
			}
		}

	}

	/**
	 * Returns true for every event; consuming ACTION_DOWN is what makes the container receive the
	 * matching ACTION_UP.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			break;

		case MotionEvent.ACTION_UP:
			// Horizontal distance only, in pixels. For example, down at 300 and up at 380 gives
			// 80, which passes the 50 threshold and steps back one screen, while a 30-pixel move
			// does nothing.
			float deltaX = event.getX() - downX;
			
			// 向右滑动，切换到上一个
			if (deltaX > 50) {
				whichActivity -= 1;

				// At the first screen a right swipe takes the index to 0, which is reset to 1 with
				// no reload; a left swipe at screen 5 is clamped the same way.
				if (whichActivity < 1) {
					whichActivity = 1;
				} else {
					flipper();
				}
			}
			// 向左滑动，切换到下一个
			else if (deltaX < -50) {
				whichActivity += 1;
				
				if (whichActivity > 5) {
					whichActivity = 5;
				} else {
					flipper();
				}
			}
			break;
		}
		return true;
	}

}
