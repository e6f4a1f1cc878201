/*
 * Wraps AsyncHttpClient for GET, POST, PUT and DELETE calls. getClient builds a fresh client for
 * each request, adding the stored user's token and a Source header read from the "obvalin"
 * preferences. Each request method stores that new client in the shared static field and
 * dispatches asynchronously, with results delivered through the supplied handler.
 */
package com.obvalin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.obvalin.bean.User;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpEntity;

public class HttpUtils {

	/**
	 * Overwritten on every call, so it holds only the most recently created client.
	 */
	private static AsyncHttpClient client;

	public static AsyncHttpClient getClient(Context context){
		client = new AsyncHttpClient();
		// Any exception while reading or parsing the user, or reading its token, is swallowed and
		// the client is returned bare; because the token is added first, such a failure also skips
		// the Source header.
		try {
			SharedPreferences preferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
			String userinfo = preferences.getString("user", "");
			User user = JSON.parseObject(userinfo, User.class);
			client.addHeader("token",user.getToken());
			client.addHeader("Source","android");
		} catch (Exception e) {
		}

		return client;
	}

	public static void get(Context context ,String url, RequestParams params,AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		client.get(url, params, responseHandler);
	}

	public static void get(Context context, String url,AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		client.get(url, responseHandler);
	}

	public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		client.post(url, params, responseHandler);
	}

	public static void post(Context context, String url, AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		client.post(url, responseHandler);
	}

	public static void put(Context context,String url,RequestParams params,AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		client.put(url, params, responseHandler);
	}

	public static void putd(Context context,String url, HttpEntity entity, AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		// Sends the entity as the request body with an explicit JSON content type.
		client.put(context, url, entity, "application/json", responseHandler);
	}


	public static void delete(Context context,String url,AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		client.delete(url, responseHandler);
	}

	public static void delete(Context context,String url,RequestParams params,AsyncHttpResponseHandler responseHandler){
		client = getClient(context);
		// Uses the overload taking a context and headers (null here) so params can accompany a
		// DELETE.
		client.delete(context, url, null, params, responseHandler);
	}
}
