/*
 * Loads the image buckets once in init from the AlbumUtil singleton, after initializing it with
 * the application context, and binds them to the grid through ImageBucketAdapter. Grid positions
 * map directly into dataList, which the click listener reads.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obvalin.R;
import com.obvalin.adapter.ImageBucketAdapter;
import com.obvalin.bean.ImageBucket;
import com.obvalin.util.AlbumUtil;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Shows the album's image buckets in a grid. Tapping one opens ChangeHeaderOfPicActivity with
 * that bucket's images.
 */
@WindowFeature({ Window.FEATURE_NO_TITLE })
@EActivity(R.layout.activity_choose_pic_group)
public class ChangeHeaderOfGroupActivity extends BaseActivity {
	// body
	@ViewById
	GridView gridview;
	ImageBucketAdapter adapter;
	List<ImageBucket> dataList;
	AlbumUtil albumUtil;

	@AfterViews
	public void init() {
		albumUtil = AlbumUtil.getInstance();
		albumUtil.init(getApplicationContext());
		dataList = albumUtil.getImagesBucketList(false);
		// Looks the grid up again by id, replacing the injected reference with the view from the
		// same layout.
		gridview = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(this, dataList);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 图片
				Intent intent = new Intent(ChangeHeaderOfGroupActivity.this,
						ChangeHeaderOfPicActivity.class);
				// The bucket's image list is passed as a Serializable extra; the cast throws
				// ClassCastException if the runtime list type is not Serializable.
				intent.putExtra("EXTRA_IMAGE_LIST",
						(Serializable) dataList.get(position).imageList);
				startActivity(intent);

			}
		});
	}
}
