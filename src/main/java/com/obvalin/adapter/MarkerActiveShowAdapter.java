/*
 * Renders Reply items into item_reply_msg rows through BaseQuickAdapter's convert, showing the
 * author, time, an optional address, titled content fields and an image grid. It works like
 * MarkerActiveAdapter, but content values are shown as plain text and no click handling is
 * attached. setInfo supplies the marker, layer and map ids that convert reads for the image
 * adapter and the menu check.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvalin.R;
import com.obvalin.bean.Content;
import com.obvalin.bean.Reply;
import com.obvalin.common.Params;
import com.obvalin.cusui.SodukuGridView;
import com.obvalin.service.impl.MapService;
import com.obvalin.uiview.BaseView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

public class MarkerActiveShowAdapter
		extends BaseQuickAdapter<Reply, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
	public Context context;
	public LayoutInflater inflater;
	public String markerId = "";
	public String markerLayerid = "";
	public String mapId = "";
	BaseView baseView;
	/**
	 * Starts without items; the context must be a BaseView or the cast throws ClassCastException.
	 */
	public MarkerActiveShowAdapter(Context context) {
		super(R.layout.item_reply_msg,null);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		baseView = (BaseView) context;
	}

	public void setInfo(String marker_id, String markerLayerId,String map_id){
		this.markerId = marker_id;
		this.markerLayerid = markerLayerId;
		this.mapId = map_id;
	}

	@Override
	protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, Reply item) {
		helper.setText(R.id.tv_name, item.getUser() != null ?  item.getUser() : "");
		SodukuGridView gridView = helper.getView(R.id.gv_pic);
		gridView.setNumColumns(3);
		// Guests get the menu hidden here, though the check at the end of convert sets the final
		// state.
		if (MapService.getInstance().getUserRole().equals(Params.GUEST)){
			helper.setVisible(R.id.iv_msg_menu,false);
		}else {
			helper.setVisible(R.id.iv_msg_menu,true);
		}
		LoadImage.load(context, item.getUser_avatar(), (CircleImageView) helper.getView(R.id.iv_head));
		helper.setText(R.id.tv_time, item.getCreated_time()!=null?item.getCreated_time():"");
		if(item.getAddress()==null ||item.getAddress().equals("")) {
			helper.setVisible(R.id.im_address,false);
			helper.setVisible(R.id.tv_address,false);
		}else{
			helper.setVisible(R.id.im_address,true);
			helper.setVisible(R.id.tv_address,true);
			helper.setText(R.id.tv_address,item.getAddress());
		}
		LinearLayout lin_active_content = helper.getView(R.id.lin_active_content);
		// Clearing first matters because holders are recycled; without it a reused row would keep
		// the previous reply's fields.
		lin_active_content.removeAllViews();
		try{
			// Fields sharing a content id collapse into one block at the first occurrence's
			// position, holding the last value.
			LinkedHashMap<String, Content> contentLinkedHashMap = new LinkedHashMap<>();
			for (Content content : item.getContent()) {
				contentLinkedHashMap.put(content.getId(), content);
			}
			for (Map.Entry<String, Content> entry : contentLinkedHashMap.entrySet()) {
				String key = entry.getKey();
				Content value = entry.getValue();
				View layout_title = inflater.inflate(R.layout.item_text_title, null);
				// This unqualified BaseViewHolder is the class from this package, not the library
				// holder passed to convert.
				TextView tv_title = (TextView) BaseViewHolder.get(layout_title, R.id.iten_text_title);
				tv_title.setText(value.getField());
				lin_active_content.addView(tv_title);
				View layout_text = inflater.inflate(R.layout.item_text, null);
				TextView tv_text = (TextView) BaseViewHolder.get(layout_text, R.id.tv_text);
				// The value is set as-is, so any HTML in it is not rendered and links are not made
				// clickable.
				tv_text.setText(value.getValue());
				LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textLP.setMargins(0, DensityUtil.dip2px(context,8),0,0);
				lin_active_content.addView(tv_text,textLP);
				View line = new View(context);
				line.setBackgroundResource(R.color.grayl);
				LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dip2px(context,1));
				lineLP.setMargins(DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,6),
						DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,6));
				lin_active_content.addView(line,lineLP);
			}
		}catch (Exception e){
			// Any exception stops the field loop; blocks already added remain.
			e.printStackTrace();
		}
		try {
			if (item.getImgs()==null||item.getImgs().size()<=0){
				gridView.setVisibility(View.GONE);
				helper.setVisible(R.id.view1,false);
			}else {
				gridView.setVisibility(View.VISIBLE);
				helper.setVisible(R.id.view1,true);
				// markerId comes from setInfo and stays empty until setInfo is called.
				gridView.setAdapter(new MsgPicAdapter(item, context,markerId));
			}
		}catch (Exception ignored){
		}
		// The menu is shown if markerLayerOpperation returns non-null or the reply's author id
		// matches the signed-in user; a null author id counts as empty.
		if(baseView.markerLayerOpperation(markerLayerid,mapId)==null && !(item.getUser_id()!=null ? item.getUser_id():"").equals(UserUtil.getUser(context).getID())){
			helper.setVisible(R.id.iv_msg_menu,false);
		}else {
			helper.setVisible(R.id.iv_msg_menu,true);
		}
	}
}
