/*
 * Listens on one user's location channel and forwards the server's "location_interval" value to
 * EventBus as a LoacitonMessage. onHandleIntent builds the channel from the "USERID" extra and
 * connects with this service as listener. messageReceived reads only that one field.
 */
package com.obvalin.joint;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.obvalin.bean.rxmessage.LoacitonMessage;
import com.obvalin.common.URLS;
import com.obvalin.fayeclient.FayeClient;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UploadLocationService extends IntentService implements FayeClient.FayeListener{
	
	Handler handler = new Handler();
	FayeClient mClient;
	
    public UploadLocationService() {
        super("UploadLocationService");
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
			// get throws if the key is missing, and the cast throws if the parsed value is not an
			// Integer, for example 1.5 parsed as a Double. The catch prints either and posts
			// nothing.
			int location_interval = (Integer) message.get("location_interval");
			LoacitonMessage loacitonMessage = new LoacitonMessage(location_interval);
			EventBus.getDefault().post(loacitonMessage);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String userID = intent.getStringExtra("USERID");
		URI url = URI.create(URLS.FAYE_SERVER);
		// For user ID "42", the channel is "/channel/users/42/location".
		String channel = "/channel/users/"+userID+"/location";
		mClient = new FayeClient(handler, url, channel);
		mClient.setFayeListener(this);
		mClient.connectToServer(null);
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

}
