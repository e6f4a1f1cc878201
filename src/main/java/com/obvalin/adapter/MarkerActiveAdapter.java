/*
 * Binds a list of Reply items for one marker into item_reply_msg rows. Each row shows the author's
 * avatar, name and time, an optional address, a stack of titled content fields and an image grid.
 * setReplys supplies the list together with the marker, marker layer and map ids that binding and
 * the menu actions read later. The row menu opens a two-choice dialog. Edit hands the reply to
 * PublishDynamicActivity through Session. Delete asks for confirmation, calls the server, and on
 * success removes the reply from this list and from baseMapView's local store.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.api.HttpMethods;
import com.obvalin.bean.Content;
import com.obvalin.bean.Reply;
import com.obvalin.bean.Replytemplate;
import com.obvalin.common.Params;
import com.obvalin.cusui.SodukuGridView;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.impl.MapService;
import com.obvalin.ui.PublishDynamicActivity;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Session;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.google.gson.JsonElement;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view fields below are shared by all rows and are reassigned on each getView call, so they
 * only point at the most recently bound row. Click handling relies on the captured position
 * instead.
 */
public class MarkerActiveAdapter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	public BaseMapView baseMapView;
	public CircleImageView iv_head;
	public TextView tv_name;
	public TextView tv_time;
	public TextView tv_address;
	public ImageView im_address;
	public ImageView iv_msg_menu;
	public LinearLayout lin_active_content;
	public SodukuGridView gv_pic;
	public View view1;
	public TextView tv_edit;
	public TextView tv_del;
	public String marker_id;
	public RelativeLayout rl_map_parent;
	
	public String mapId = "";
	public ArrayList<Reply> replies=new ArrayList<Reply>();
	public String markerLayerid="";

	public MarkerActiveAdapter(Context context ,RelativeLayout rl_map_parent) {
		this.context = context;
		// The context must be a BaseMapView, otherwise this cast throws ClassCastException when
		// the adapter is built.
		baseMapView = (BaseMapView) context;
		this.inflater = LayoutInflater.from(context);
		this.rl_map_parent = rl_map_parent;
	}

	public void setReplies(ArrayList<Reply> replies) {
		this.replies = replies;
		notifyDataSetChanged();
	}
	/**
	 * Sets the list and the three ids together before notifying, so rows rebound afterwards use
	 * the new marker, layer and map.
	 */
	public void setReplys(ArrayList<Reply> replies, String marker_id, String markerLayerid,String mapId) {
		if (this.replies != null){
			this.replies.clear();
		}
		this.replies = replies;
		this.mapId = mapId;
		this.markerLayerid = markerLayerid;
		this.marker_id = marker_id;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int i) {
		return replies.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		Reply reply = replies.get(i);
		// Rows are recycled: only a null view is inflated fresh, so every visibility and text
		// below must be set on each call.
		if(view == null) {
			view = inflater.inflate(R.layout.item_reply_msg, null);
		}
		
		iv_head = (CircleImageView) BaseViewHolder.get(view, R.id.iv_head);
		tv_name = (TextView) BaseViewHolder.get(view, R.id.tv_name);
		tv_time = (TextView) BaseViewHolder.get(view, R.id.tv_time);
		tv_address = (TextView) BaseViewHolder.get(view, R.id.tv_address);
		im_address = (ImageView) BaseViewHolder.get(view, R.id.im_address);
		iv_msg_menu =(ImageView) BaseViewHolder.get(view ,R.id.iv_msg_menu) ;
		lin_active_content = (LinearLayout) BaseViewHolder.get(view, R.id.lin_active_content);
		gv_pic = (SodukuGridView) BaseViewHolder.get(view, R.id.gv_pic);
		gv_pic.setNumColumns(3);
		view1 = (View) BaseViewHolder.get(view, R.id.view1);
		tv_edit = (TextView) view.findViewById(R.id.tv_edit);
		tv_del = (TextView) BaseViewHolder.get(view, R.id.tv_del);

		if (MapService.getInstance().getUserRole().equals(Params.GUEST)){
			iv_msg_menu.setVisibility(View.GONE);
		}else {
			iv_msg_menu.setVisibility(View.VISIBLE);
		}

		LoadImage.load(context,reply.getUser_avatar(),iv_head);

		tv_name.setText(reply.getUser()!=null?reply.getUser():"");
		tv_time.setText(reply.getCreated_time()!=null?reply.getCreated_time():"");

		// The pin icon and the address text are both hidden for a null or empty address, so a
		// recycled row never keeps a previous address.
		if(reply.getAddress()==null ||reply.getAddress().equals("")) {
			tv_address.setVisibility(View.GONE);
			im_address.setVisibility(View.GONE);
		}else{
			im_address.setVisibility(View.VISIBLE);
			tv_address.setVisibility(View.VISIBLE);
			tv_address.setText(reply.getAddress());
		}
		// Content blocks are rebuilt from scratch on each bind; without this a recycled row would
		// keep the fields of the previous reply.
		lin_active_content.removeAllViews();
		try{
			// Fields are deduplicated by content id, keeping first-seen order. For ids a, b, a,
			// two blocks are drawn, a then b, and block a shows the value of the later entry.
			LinkedHashMap<String, Content> contentLinkedHashMap = new LinkedHashMap<>();
			for (Content content : reply.getContent()) {
				contentLinkedHashMap.put(content.getId(), content);
			}
			for (Map.Entry<String, Content> entry : contentLinkedHashMap.entrySet()) {
				String key = entry.getKey();
				Content value = entry.getValue();
				// Each field adds three children: its title, its value text with an 8dp top
				// margin, and a 1dp grey divider with 4dp side and 6dp vertical margins.
				View layout_title = inflater.inflate(R.layout.item_text_title, null);
				TextView tv_title = (TextView) BaseViewHolder.get(layout_title, R.id.iten_text_title);
				tv_title.setText(value.getField());
				lin_active_content.addView(tv_title);
				View layout_text = inflater.inflate(R.layout.item_text, null);
				TextView tv_text = (TextView) BaseViewHolder.get(layout_text, R.id.tv_text);
				String text = value.getValue();
				if (text==null)text="";
				// Text containing both "<a" and ">" keeps its HTML anchors clickable. Text of 7 to
				// 11 characters with no dot, such as 5551234, gets every Linkify pattern. Anything
				// else only has web URLs linked.
				if(text.contains("<a")&&text.contains(">")){
					//识别超链接
					tv_text.setText(Html.fromHtml(text));
					tv_text.setMovementMethod(LinkMovementMethod.getInstance());
				}else if(text.length()>=7&&text.length()<=11&&!text.contains(".")){
					//自动识别电话号码
					tv_text.setText(Html.fromHtml(text));
					Linkify.addLinks(tv_text, Linkify.ALL);
				}else {
					//识别网址
					tv_text.setText(Html.fromHtml(text));
					Linkify.addLinks(tv_text, Linkify.WEB_URLS);
				}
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
			// Any exception, such as a null content list, stops adding fields; blocks added before
			// it stay in the row.
			e.printStackTrace();
		}

		try {
			if (reply.getImgs()==null||reply.getImgs().size()<=0){
				gv_pic.setVisibility(View.GONE);
				view1.setVisibility(View.GONE);
			}else {
				gv_pic.setVisibility(View.VISIBLE);
				view1.setVisibility(View.VISIBLE);
				// A fresh MsgPicAdapter is built on each bind, carrying this reply and the current
				// marker id.
				gv_pic.setAdapter(new MsgPicAdapter(reply, context,marker_id));
			}
		}catch (Exception ignored){
		}
		// The menu is shown when markerLayerOpperation returns non-null for the current layer and
		// map, or when the reply's user id equals the signed-in user's ID. A null user id is
		// compared as an empty string. This check runs after the guest check and sets the final
		// visibility.
		if(baseMapView.markerLayerOpperation(markerLayerid,mapId)==null && !(replies.get(i).getUser_id()!=null ? replies.get(i).getUser_id():"").equals(UserUtil.getUser(context).getID())){
			iv_msg_menu.setVisibility(View.GONE);
		}else {
			iv_msg_menu.setVisibility(View.VISIBLE);
		}
		// A new listener per bind captures only the position. The reply is read from replies when
		// clicked, so it follows the list as it stands at click time.
		MarkerActiveAdapter.OnClick listener = new MarkerActiveAdapter.OnClick(i);
		iv_msg_menu.setOnClickListener(listener);
		return view;
	}

	class OnClick implements View.OnClickListener {
		int position;

		public OnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// When Util.isFastClick reports true the click is dropped before any dialog is built.
			if(Util.isFastClick()){
				return;
			}
			if (v.getId() == R.id.iv_msg_menu){
				boolean showEditBtn = true;
				// Without a template id the dialog's last flag stays true; otherwise it is the
				// negation of the template's isEditable.
				if (replies.get(position).getTemplate_id() != null){
					Replytemplate replyTemplate = baseMapView.getByKeySingle("id", replies.get(position).getTemplate_id(), Replytemplate.class);
					showEditBtn = !replyTemplate.isEditable();
				}
				DialogUtil.showTwoLine(context, "编辑", "删除", new CusClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(context, PublishDynamicActivity.class);
						intent.putExtra("map_id", mapId);
						intent.putExtra("MARKER_ID", marker_id);
						intent.putExtra("REPLY", "REPLY");
						// The reply object travels through Session under "REPLY" rather than
						// inside the Intent; the "REPLY" extra accompanies it.
						Session.getSession().put("REPLY", replies.get(position));
						context.startActivity(intent);
						getAlertDialog().dismiss();
					}
				}, new CusClickListener() {
					@Override
					public void onClick(View v) {
						if(Util.isFastClick()){
							return;
						}
						deleteReply(position, replies.get(position));
						getAlertDialog().dismiss();
					}
				},showEditBtn);
			}
		}
	}

	/**
	 * Asks for confirmation, then sends the delete request with the user's token and the reply id.
	 * The confirm dialog is dismissed as soon as the request call returns, not after the server
	 * answers.
	 */
	private void deleteReply(final int position, final Reply reply) {
		try {
			DialogUtil.showbtnAlertConfirm(context, "确定要删除么?", new CusClickListener() {
				@Override
				public void onClick(View v) {
					if (Util.isFastClick()) {
						return;
					}
					try {
						HttpMethods.getInsatnce().deleteReply(UserUtil.getUser(MarkerActiveAdapter.this.context).getToken(), reply.getId(), new Observer<JsonElement>() {
							@Override
							public void onSubscribe(Disposable disposable) {

							}

							@Override
							public void onNext(JsonElement jsonElement) {
								// On success the reply is removed by equals, the adapter is
								// notified through setReplies with the same list, and the matching
								// Reply is deleted by id from baseMapView's store.
								replies.remove(reply);
								setReplies(replies);
								baseMapView.deleteObject("id",reply.getId(),Reply.class);
							}

							@Override
							public void onError(Throwable throwable) {
								// A failure leaves the list unchanged and shows an error dialog.
								DialogUtil.showRetrofitErrorDialog(MarkerActiveAdapter.this.context, throwable);
							}

							@Override
							public void onComplete() { }
						});
						getAlertDialog().dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
