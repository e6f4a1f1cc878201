/*
 * Subscribes to a Faye channel named by the intent's "mid" extra and posts each message, parsed as
 * a Task, to EventBus.
 */
package com.obvalin.joint;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.obvalin.bean.result.Task;
import com.obvalin.common.URLS;
import com.obvalin.fayeclient.FayeClient;
import com.obvalin.util.AnalysisJsonUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaskService extends IntentService implements FayeClient.FayeListener{
	
	Handler handler = new Handler();
	/**
	 * Each handled intent creates a new client and overwrites this reference.
	 */
	FayeClient mClient;
	
    public TaskService() {
        super("TaskService");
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
		
		try {
			// A message that fails to parse is printed by the catch and dropped, so no Task is
			// posted for it.
			Task task = AnalysisJsonUtils.task(message.toString());
			EventBus.getDefault().post(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String channelName = intent.getStringExtra("mid");
		URI url = URI.create(URLS.FAYE_SERVER);
		// The "mid" value is appended unchanged to this fixed prefix, which must match the
		// server's channel name exactly.
		String channel = "/chanel/bluegogo/"+channelName;
		mClient = new FayeClient(handler, url, channel);
		mClient.setFayeListener(this);
		mClient.connectToServer(null);
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

}
