/*
 * Subscribes to one map's Faye channel and turns each incoming JSON message into an EventBus event
 * chosen by its "type" field. onHandleIntent builds the channel from the intent's "map_id" extra
 * and connects a FayeClient with this service as listener. It then records the map ID in
 * StatciClass.hashMap, so a later intent whose ID is already a key skips the connection.
 * messageReceived sorts type strings into marker, marker-layer, line, region and loading-status
 * groups, parses the whole message with AnalysisJsonUtils and posts the result. The connection
 * callbacks do nothing.
 */
package com.obvalin.joint;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.obvalin.bean.CoorLayerMessageBean;
import com.obvalin.bean.CoorLineLayerMessageBean;
import com.obvalin.bean.CoorRegionLayerMessageBean;
import com.obvalin.bean.FinishLoading;
import com.obvalin.bean.FinishingLayerEvent;
import com.obvalin.bean.rxmessage.CoorLineLayer;
import com.obvalin.bean.rxmessage.CoorMarkerMessageBean;
import com.obvalin.bean.rxmessage.CoorRegionLay;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;
import com.obvalin.fayeclient.FayeClient;
import com.obvalin.util.AnalysisJsonUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CoorSocketService extends IntentService implements FayeClient.FayeListener {
		
		/**
		 * Created without a Looper argument, so it binds to the looper of the thread that
		 * constructs the service; it is handed to every FayeClient made here.
		 */
		Handler handler = new Handler();
		/**
		 * Replaced by each intent that connects, so it refers only to the latest client.
		 */
		FayeClient mClient;
	    
	    public CoorSocketService() {
	        super("CoorSocketService");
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
				// getString throws JSONException when "type" is absent, and the catch below
				// swallows it, so such messages post nothing.
				String typeString = message.getString("type");
				if (typeString != null && !"".equals(typeString)) {
					// A type that matches no branch, for example "moveMarker", falls through every
					// test and is ignored.
					if ("createMarker".equals(typeString) || "updateMarker".equals(typeString) || "destroyMarker".equals(typeString)) {
						CoorMarkerMessageBean coorMarkerMessageBean = AnalysisJsonUtils.coorMarkerMessageBean(message.toString());
						EventBus.getDefault().post(coorMarkerMessageBean);
						
					}else if("createMarkerLayer".equals(typeString) || "updateMarkerLayer".equals(typeString) || "destroyMarkerLayer".equals(typeString)){
						CoorLayerMessageBean coorLayerMessageBean = AnalysisJsonUtils.coorLayerMessageBean(message.toString());
						EventBus.getDefault().post(coorLayerMessageBean);
					}else if("createLineLayer".equals(typeString) || "updateLineLayer".equals(typeString) || "destroyLineLayer".equals(typeString)
							|| "createLine".equals(typeString) || "updateLine".equals(typeString) || "destroyLine".equals(typeString)){
						CoorLineLayerMessageBean coorLineLayerMessageBean = AnalysisJsonUtils.coorLineLayerMessageBean(message.toString());
						// Line beans are posted inside a CoorLineLayer wrapper, so subscribers
						// must listen for the wrapper type rather than the bean.
						EventBus.getDefault().post(new CoorLineLayer(coorLineLayerMessageBean));
						
					}else if("createRegionLayer".equals(typeString) || "updateRegionLayer".equals(typeString) || "destroyRegionLayer".equals(typeString)
							|| "createRegion".equals(typeString) || "updateRegion".equals(typeString) || "destroyRegion".equals(typeString)){
						CoorRegionLayerMessageBean coorRegionLayerMessageBean = AnalysisJsonUtils.coorRegionLayerMessageBean(message.toString());
						// Region beans are likewise wrapped, here in CoorRegionLay.
						EventBus.getDefault().post(new CoorRegionLay(coorRegionLayerMessageBean));
						
					}else if(typeString.equals("finishedLoading") || typeString.equals("failedLoading")){
						FinishLoading finishLoading = AnalysisJsonUtils.finishLoading(message.toString());
						// Both "finishedLoading" and "failedLoading" produce the same
						// FinishingLayerEvent type.
						EventBus.getDefault().post(new FinishingLayerEvent(finishLoading));
					}
				}
			} catch (Exception e) {
				// Any parse or posting exception is printed and the message dropped; nothing is
				// rethrown to the FayeClient.
				e.printStackTrace();
			}
		}

		@Override
		protected void onHandleIntent(Intent intent) {
			// IntentService calls this on its worker thread, one intent at a time.
			String mapID = intent.getStringExtra("map_id");
			if (StatciClass.hashMap == null || (StatciClass.hashMap!=null && !StatciClass.hashMap.containsKey(mapID))) {
				URI url = URI.create(URLS.FAYE_SERVER);
				String channel = URLS.FAYE_CHANNEL + mapID;
				mClient = new FayeClient(handler, url, channel);
				mClient.setFayeListener(this);
				mClient.connectToServer(null);	
				// The key is stored only after connectToServer returns, and a repeat intent for
				// the same ID is skipped by the check above.
				StatciClass.hashMap.put(mapID, mapID);
			}
		}
	    
	    @Override
	    public void onDestroy() {
	    	super.onDestroy();
	    }

}
