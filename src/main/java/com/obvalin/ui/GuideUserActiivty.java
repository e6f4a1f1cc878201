/*
 * Middle page of the guide, steered by horizontal flings longer than 200 pixels. A leftward fling
 * moves forward to GuideSettingActivity and a rightward one back to GuideCreateActivity. In either
 * case this page finishes, so only one guide page stays on the back stack. onTouchEvent feeds each
 * touch to the detector.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obvalin.R;
import com.obvalin.util.LogUtils;

public class GuideUserActiivty extends BaseActivity {
	GestureDetector mGestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_user);
		init();
	}

	public void init() {
		mGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {

						// Start x minus end x over 200 means a leftward fling, for example 500 to
						// 250 is 250 pixels, so the guide moves forward.
						if (e1.getRawX() - e2.getRawX() > 200) {
							Intent intent = new Intent();
							intent.setClass(GuideUserActiivty.this,
									GuideSettingActivity.class);
							startActivity(intent);
							finish();
						} else if (e2.getRawX() - e1.getRawX() > 200) {
							LogUtils.e("向左滑动");
							Intent intent = new Intent();
							intent.setClass(GuideUserActiivty.this,
									GuideCreateActivity.class);
							startActivity(intent);
							finish();

						} else {
							// Shorter flings get the default handling.
							return super.onFling(e1, e2, velocityX, velocityY);
						}
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
