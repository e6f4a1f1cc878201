/*
 * Subscribes to a per-user Faye channel on a map and forwards monitor messages to EventBus.
 * onHandleIntent connects unless the "MAPID" extra equals StatciClass.linkMapId. messageReceived
 * maps "createMonitorMsgs" and "destroyMonitorMsgs" to a LinkServiceWarnMsg, and "createMonitor",
 * "updateMonitor" and "destroyMonitor" to a LinkServiceWarnMonitor.
 */
package com.obvalin.joint;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.obvalin.bean.LinkServiceWarnMonitor;
import com.obvalin.bean.LinkServiceWarnMsg;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;
import com.obvalin.fayeclient.FayeClient;
import com.obvalin.util.AnalysisJsonUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkService extends IntentService implements FayeClient.FayeListener{
	
	Handler handler = new Handler();
	FayeClient mClient;
	
    public LinkService() {
        super("LinkService");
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
			// get returns an Object compared against String literals, so a non-string "type" never
			// matches; messages without "type", or with any other value, post nothing.
			if(message.has("type")&&(message.get("type").equals("createMonitorMsgs")||message.get("type").equals("destroyMonitorMsgs"))){
				LinkServiceWarnMsg warnMsg = AnalysisJsonUtils.linkServiceMsg(message.toString());
				EventBus.getDefault().post(warnMsg);
							
			}else {
				if (message.has("type")&&(message.get("type").equals("updateMonitor")||message.get("type").equals("destroyMonitor")||message.get("type").equals("createMonitor"))) {
					LinkServiceWarnMonitor linkServiceWarnMonitor = AnalysisJsonUtils.linkServiceMonitor(message.toString());
					EventBus.getDefault().post(linkServiceWarnMonitor);
				}
				
			}
			
		} catch (JSONException e) {
			// Only JSONException is caught here; any other exception from parsing or posting
			// leaves the callback.
			e.printStackTrace();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String mapID = intent.getStringExtra("MAPID");
		// equals is called on linkMapId; a null extra compares unequal, so the service goes on to
		// connect.
		if (StatciClass.linkMapId.equals(mapID)) {
			return;
		}else {
			String userId = intent.getStringExtra("USERID");
			URI url = URI.create(URLS.FAYE_SERVER);
			// For map ID "12" and user ID "7", the channel is URLS.FAYE_CHANNEL followed by
			// "12/user/7".
			String channel = URLS.FAYE_CHANNEL + mapID + "/user/" + userId;
			mClient = new FayeClient(handler, url, channel);
			mClient.setFayeListener(this);
			mClient.connectToServer(null);
		}
		
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

}
