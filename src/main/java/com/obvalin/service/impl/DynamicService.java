/*
 * Sends the dynamic-post requests (publish, edit, delete and image upload) as form bodies through
 * OkHttpUtil.enqueue, each with the token in a header. Results reach the caller only through its
 * Callback; no method returns data or keeps state. Text is published or edited by separate calls
 * from the image uploads, and the image uploads address the post by its reply ID.
 */
package com.obvalin.service.impl;

import com.alibaba.fastjson.JSON;
import com.obvalin.common.URLS;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.OkHttpUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean
public class DynamicService {


	/**
	 * 发表动态
	 *
	 * @param token
	 * @param markerID
	 * @param info
	 * @param lat
	 * @param lng
	 * @param address
	 * @param callback
	 */
	public void publishDynamic(String token, final String markerID, String info,
							   String lat, String lng, String address,
							   Callback callback) {
		FormEncodingBuilder requestBuilder = new FormEncodingBuilder().add("id", markerID)
																	  .add("body", info)
																	  .add("templated", "1");
		// Location goes in only when address, lng and lat are all non-null; if any one is missing,
		// none of the three is sent, so no partial location is posted.
		if (address != null && lng != null && lat != null) {
			requestBuilder.add("address", address).add("lng", lng).add("lat", lat);
		}

		RequestBody body = requestBuilder.build();
		Request request = new Request.Builder().addHeader("token", token)
											   .url(URLS.PUBLISH_DYNAMIC)
											   .post(body)
											   .build();
		OkHttpUtil.enqueue(request, callback);
	}


	/**
	 * 编辑动态图片
	 *
	 * @param token
	 * @param replyID
	 * @param img_ids 服务端图片的ID
	 * @param imgs    客户端图片的路径
	 * @param callback
	 */
	public void uploadEditDynamicImg(String token, int replyID,
									 ArrayList<Integer> img_ids, ArrayList<String> imgs,
									 Callback callback) {
		LogUtils.e(JSON.toJSONString(imgs, true));

		FormEncodingBuilder builder = new FormEncodingBuilder();
		// The same ID is sent in the form and is also used to build the URL below.
		builder.add("id", "" + replyID);

		// Each ID becomes its own img_ids[] entry, e.g. [3, 7] sends img_ids[]=3 and img_ids[]=7;
		// a null or empty list adds nothing.
		if (img_ids != null && !img_ids.isEmpty()) {
			for (int id : img_ids) {
				builder.add("img_ids[]", "" + id);
			}
		}


		if (imgs != null && !imgs.isEmpty()) {
			for (String pic : imgs) {
				// Blank paths are dropped so that no empty imgs[] entry is sent.
				if (CheckUtil.isEmpty(pic)) {
					continue;
				}
				builder.add("imgs[]", pic);  //傳數組
			}
		}


		// Editing uses PUT on the same image URL that uploadPublishDynamicImg POSTs to.
		Request requst = new Request.Builder().addHeader("token", token)
											  .url(URLS.UPLOAD_DYNAMIC_IMGS(replyID))
											  .put(builder.build())
											  .build();

		OkHttpUtil.enqueue(requst, callback);

	}


	/**
	 * 删除动态
	 *
	 * @param token
	 * @param id
	 * @param callback
	 */
	public void deleteDynamic(String token, Integer id, Callback callback) {
		Request request = new Request.Builder().addHeader("token", token)
											   .url(URLS.DELETE_REPLY(id))
											   .delete()
											   .build();
		OkHttpUtil.enqueue(request, callback);
	}

	public void editDynamic(String token, final Integer replyid, String info,
							String lat, String lng, String address,
							Callback callback) {

		// Unlike publishDynamic, the ID is not a form field; it travels only in the EDIT_REPLY
		// URL.
		FormEncodingBuilder requestBuilder = new FormEncodingBuilder().add("body", info)
																	  .add("templated", "1");

		if (address != null && lng != null && lat != null) {
			requestBuilder.add("address", address).add("lng", lng).add("lat", lat);
		}

		RequestBody body = requestBuilder.build();

		Request request = new Request.Builder().addHeader("token", token)
											   .url(URLS.EDIT_REPLY(replyid))
											   .put(body)
											   .build();

		OkHttpUtil.enqueue(request, callback);
	}


	/**
	 * 发表动态图片
	 *
	 * @param token
	 * @param replyID
	 * @param imgs
	 * @param callback
	 */
	public void uploadPublishDynamicImg(String token, Integer replyID,
									 ArrayList<String> imgs,
									 Callback callback) {
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", "" + replyID);


		if (imgs != null && !imgs.isEmpty()) {
			for (String pic : imgs) {
				if (CheckUtil.isEmpty(pic)) {
					continue;
				}
				builder.add("imgs[]", pic);  //傳數組
			}
		}


		// replyID is unboxed here, so a null replyID throws before anything is enqueued.
		Request requst = new Request.Builder().addHeader("token", token)
											  .url(URLS.UPLOAD_DYNAMIC_IMGS(replyID.intValue()))
											  .post(builder.build())
											  .build();

		OkHttpUtil.enqueue(requst, callback);

	}
}
