/*
 * First page of the guide. A horizontal fling is tested against a 200-pixel threshold. A leftward
 * fling past it opens GuideUserActiivty and finishes this page, while a rightward one is only
 * logged. onTouchEvent feeds each touch to the detector built in init.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obvalin.R;
import com.obvalin.util.LogUtils;

public class GuideCreateActivity extends BaseActivity {
	GestureDetector mGestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_create);
		init();
	}

	public void init() {
		mGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {

						// e1 is the down event and e2 the up event; x 600 to 350 is 250 pixels
						// left, over 200, so the guide advances.
						if (e1.getRawX() - e2.getRawX() > 200) {
							Intent intent = new Intent();
							intent.setClass(GuideCreateActivity.this,
									GuideUserActiivty.class);
							startActivity(intent);
							finish();
						} else if (e2.getRawX() - e1.getRawX() > 200) {
							LogUtils.e("向左滑动");
						} else {
							// Flings of 200 pixels or less either way fall through to the default
							// handler.
							return super.onFling(e1, e2, velocityX, velocityY);
						}
						return true;
					}

				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's return value is ignored; the touch is still passed to the base class.
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
