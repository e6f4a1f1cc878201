/*
 * Shows a grid of local images with selection marks and caps picks at COUNT, 20 unless the
 * four-argument constructor sets it. Selected paths live in the instance returned by
 * ImageService.getInstance(), while each ImageItem keeps its own flag; a tap toggles both together
 * and reports the new total through TextCallback. Once the cap is reached only deselection is
 * accepted, and tapping an unselected image instead posts a message with what 0 to the given
 * Handler.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvalin.R;
import com.obvalin.bean.ImageItem;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	// 最多可选图片数量
	int COUNT = 20;

	// 图片加载器
	ImageLoader imageLoader;

	// 辅助接口，用于选中图片时计数
	private TextCallback textcallback = null;

	IImageService iImageService;
	private Handler mHandler;

	ArrayList<ImageItem> dataList;

	Activity act;

	public ImageGridAdapter(Activity act, List<ImageItem> list,
			Handler mHandler) {

		this.act = act;
		// The list is cast, so callers must pass an ArrayList; any other List type fails here.
		dataList = (ArrayList<ImageItem>) list;
		this.mHandler = mHandler;
		imageLoader = ImageLoader.getInstance();
		iImageService = ImageService.getInstance();
	}

	public ImageGridAdapter(Activity act, List<ImageItem> list,
			Handler mHandler, int count) {
		this.act = act;
		dataList = (ArrayList<ImageItem>) list;
		this.mHandler = mHandler;
		imageLoader = ImageLoader.getInstance();
		iImageService = ImageService.getInstance();
		this.COUNT = count;
	}

	public void setTextCallback(TextCallback listener) {
		textcallback = listener;
	}

	// 回调接口
	public interface TextCallback {
		/**
		 * Receives the number of paths held by the image service after each select or deselect.
		 */
		public void onListen(int count);
	}

	@Override
	public int getCount() {
		int count = 0;
		if (dataList != null) {
			count = dataList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Holder holder;
		// Holder pattern: views are found once, cached in the tag and reused when convertView is
		// recycled.
		if (convertView == null) {

			holder = new Holder();

			convertView = View.inflate(act, R.layout.item_image_grid, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.image);

			holder.selected = (ImageView) convertView
					.findViewById(R.id.isselected);
			holder.text = (RelativeLayout) convertView
					.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final ImageItem item = dataList.get(position);
		// The tag records which path this image view currently shows.
		holder.iv.setTag(item.imagePath);
		imageLoader.displayImage("file://" + item.imagePath, holder.iv,
				ImageUtil.getDisOptions());
		if (item.isSelected()) {
			holder.selected.setImageResource(R.drawable.icon_data_select);
			holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.selected.setImageResource(R.drawable.tou);
			holder.text.setBackgroundColor(0x00000000);
		}
		// 点击图片，执行监听器事件
		holder.iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Position is captured at bind time, so the path is read from the same list entry
				// as item.
				String path = dataList.get(position).imagePath;
				// Example with COUNT 20: at 19 selected, tapping an unselected image selects it
				// and the total becomes 20; at 20 the branch below runs instead.
				if (iImageService.getImagePathList().size() < COUNT) {
					// 反转当前图片的选中状态
					item.setIsSelected(!item.isSelected());

					if (item.isSelected()) {
						holder.selected
								.setImageResource(R.drawable.icon_data_select);
						holder.text
								.setBackgroundResource(R.drawable.bgd_relatly_line);

						// The same scheme and path pair is passed to removePath on deselect,
						// keeping the service list in step with the item flag.
						iImageService.addPath("file://", path);

						if (textcallback != null)
							textcallback.onListen(iImageService
									.getImagePathList().size());

					} else {
						holder.selected.setImageResource(R.drawable.tou);
						holder.text.setBackgroundColor(0x00000000);

						iImageService.removePath("file://", path);

						if (textcallback != null)
							textcallback.onListen(iImageService
									.getImagePathList().size());
					}
				}

				// 已达到选择上限，只允许取消已选中的图片
				else if (iImageService.getImagePathList().size() >= COUNT) {
					if (item.isSelected()) {
						// 更新当前图片对象的状态
						item.setIsSelected(item.isSelected() ? false : true);

						// 更新当前选中图片的状态
						holder.selected.setImageResource(R.drawable.tou);
						holder.text.setBackgroundColor(0x00000000);
						iImageService.removePath("file://", path);

						if (textcallback != null)
							textcallback.onListen(iImageService
									.getImagePathList().size());

					} else {
						// 数据超线了，这里需要发送消息提示
						Message message = Message.obtain(mHandler, 0);
						message.sendToTarget();
					}
				}
			}

		});

		return convertView;
	}

	class Holder {
		private ImageView iv;
		private ImageView selected;
		private RelativeLayout text;
	}

}
