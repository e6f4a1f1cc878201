/*
 * Subscribes to a map's user-position channel and posts each message, parsed into a
 * UserPositionsEntity, to EventBus. The channel joins StatciClass.mapId, read when the intent is
 * handled, with the intent's "USERID" extra.
 */
package com.obvalin.joint;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;
import com.obvalin.fayeclient.FayeClient;
import com.obvalin.util.AnalysisJsonUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MapLocalUserService extends IntentService implements FayeClient.FayeListener{
	
	Handler handler = new Handler();
	FayeClient mClient;
	
    public MapLocalUserService() {
        // IntentService uses this string only to name its worker thread; it is the same name
        // UploadLocationService uses.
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
		// Nothing is caught here, so an exception from parsing leaves this callback to its
		// FayeClient caller.
		UserPositionsEntity userPositionsEntity = AnalysisJsonUtils.getUserPositionEntity(message.toString());
		EventBus.getDefault().post(userPositionsEntity);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String userID = intent.getStringExtra("USERID");
		URI url = URI.create(URLS.FAYE_SERVER);
		// For mapId "5" and user "9", the channel is "/channel/map/5/9"; a mapId changed later
		// does not affect a client already connected.
		String channel = "/channel/map/"+StatciClass.mapId+"/"+userID;
		mClient = new FayeClient(handler, url, channel);
		mClient.setFayeListener(this);
		mClient.connectToServer(null);
	}

}
