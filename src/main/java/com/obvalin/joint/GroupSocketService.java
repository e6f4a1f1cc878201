/*
 * Background service that connects a Faye client to a channel built from the token extra and turns
 * incoming messages into broadcasts. onHandleIntent builds, registers and connects the client. The
 * FayeListener callback messageReceived parses each message into a CoorGroupOperBean and
 * broadcasts it under the GROUP_OPER_MSG action and extra key.
 */
package com.obvalin.joint;

import android.app.IntentService;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.obvalin.bean.CoorGroupOperBean;
import com.obvalin.common.URLS;
import com.obvalin.fayeclient.FayeClient;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;

import java.net.URI;

import org.json.JSONObject;

public class GroupSocketService extends IntentService implements
		FayeClient.FayeListener {

	FayeClient mClient;
	public GroupSocketService() {
		super("GroupSocketService");
	}

	@Override
	public void connectedToServer() {
		
	}

	@Override
	public void disconnectedFromServer() {
	
	}

	@Override
	public void subscribedToChannel(String subscription) {
		
	}

	@Override
	public void subscriptionFailedWithError(String error) {
		
	}

	@Override
	public void messageReceived(JSONObject message) {
		Logger.json(message.toString());
		CoorGroupOperBean bean = null;
		try{
		 bean =  JSON.parseObject(message.toString(), CoorGroupOperBean.class);
		}catch(Exception ex){
			LogUtils.e(ex.getMessage());
			ex.printStackTrace();
			return;
		}
		Intent intent = new Intent();
		intent.setAction("GROUP_OPER_MSG");
		intent.putExtra("GROUP_OPER_MSG", bean);
		sendBroadcast(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		URI uri = URI.create(URLS.FAYE_SERVER);
		String token = intent.getStringExtra("token");
		// The channel is the group message channel prefix plus the token, so each token gets its
		// own channel.
		String channel = URLS.FAYE_GROUP_MSG_CHANNEL+token;
		mClient = new FayeClient(null, uri, channel);
		mClient.setFayeListener(this);
		mClient.connectToServer(null);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
