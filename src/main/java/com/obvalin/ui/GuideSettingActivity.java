/*
 * Last page of the guide. Experience accounts see a different arrow image. Any finger lift opens
 * MainMapListActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance in the task is
 * brought forward and the activities above it are removed.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.obvalin.R;
import com.obvalin.util.UserUtil;

public class GuideSettingActivity extends BaseActivity {
	ImageView content_arrow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_setting);
		content_arrow = (ImageView) findViewById(R.id.content_arrow);

		if (UserUtil.isExperienceAccount(GuideSettingActivity.this)) {
			content_arrow.setImageResource(R.drawable.ic_quiet_instruction);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Any ACTION_UP counts, with no distance or direction check.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setClass(GuideSettingActivity.this,
					MainMapListActivity.class);
			startActivity(intent);
		}
		return super.onTouchEvent(event);
	}

}
