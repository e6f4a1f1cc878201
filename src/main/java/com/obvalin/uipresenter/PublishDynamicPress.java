/*
 * Presenter for a screen that publishes or edits a post tied to a map marker. It finds the device
 * position once, turns it into an address and a distance to the marker, and then sends the post
 * through apiService. After the post is created or its text is updated, the image paths held by
 * the view's adapter are uploaded one at a time, and images already on the server are reused. The
 * collected images are then bound to the reply in one call, which also unbinds any edited images
 * that are no longer present. replyID and imagesSuccess carry state across these steps and are
 * reset or overwritten on each submit.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvalin.adapter.PublishActivePicAdapter;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.Reply;
import com.obvalin.bean.apibean.PostActiveImage;
import com.obvalin.bean.apibean.PostReply;
import com.obvalin.uiview.PublishDynamicView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.Length;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PublishDynamicPress extends BasePress {
    Context context;
    PublishDynamicView publishDynamicView;
    LocationClient mLocClient;
    String markerId;

    public PublishDynamicPress(Context context, String markerId) {
        this.context = context;
        this.markerId = markerId;
        // The Context must implement PublishDynamicView, or this cast throws ClassCastException.
        publishDynamicView = (PublishDynamicView) context;
        // One GeoCoder serves every reverse lookup. Its listener is set here so that results
        // started by serachPoi reach the view, and destroy releases it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
        // A single option object is reused; serachPoi changes only its location before each
        // request.
        reverseGeoCodeOption = new ReverseGeoCodeOption();
    }


    /**
     * 定位
     */
    boolean isFirstLoacte;

    /**
     * Starts continuous positioning and forwards the first accepted fix to handler while
     * isFirstLoacte is true. Passing false starts the client but forwards no fix until locate is
     * called again with true. Any client that is already running is stopped and replaced first.
     */
    public void locate(boolean isFirstLoacte) {
        this.isFirstLoacte = isFirstLoacte;
        if (null != mLocClient && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        try {
            mLocClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            // If the client cannot be created, no location is requested and the flag set above
            // stays as it is.
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes arrive in bd09ll coordinates, and handler passes them unchanged to the geocoder
        // and the view.
        option.setCoorType("bd09ll");
        // The client asks for a fix every 1000 ms, but the listener below forwards only the first
        // accepted one.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mLocClient.requestLocation();
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // Only GPS, cache, offline and network fixes count. A failed fix leaves the flag
                // set, so a later callback can still deliver the first fix. Clearing the flag here
                // makes every following fix in the 1-second stream a no-op.
                if ((location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeCacheLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation || location.getLocType() == BDLocation.TypeNetWorkLocation)
                        && PublishDynamicPress.this.isFirstLoacte) {
                    //第一次定位
                    PublishDynamicPress.this.isFirstLoacte = false;
                    // The fix goes through handler so that the view work runs on the handler's
                    // thread rather than in the location callback.
                    Message message = Message.obtain();
                    message.obj = location;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Runs on the thread whose Looper was current when the presenter was built. It starts the
     * address lookup, places the map image, stores the coordinates as strings and shows the
     * distance to the marker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BDLocation location = (BDLocation) msg.obj;
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            serachPoi(lat, lng);
            publishDynamicView.setImgMap(lat, lng);
            publishDynamicView.setLatLng(lat + "", lng + "");
            //设置标注点与当前位置的距离
            DMarker marker = publishDynamicView.getByKeySingle("id", markerId, DMarker.class);
            // Length.getDistance takes longitude before latitude for both points, so the argument
            // order is lng, lat, marker lng, marker lat.
            publishDynamicView.setLength(Length.getDistance(lng, lat, Double.valueOf(marker.getLng()), Double.valueOf(marker.getLat())));
        }
    };

    /**
     * 逆地址查询
     */
    GeoCoder geoCoder;
    ReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Only reverse lookups are issued, so the forward-geocode callback is left empty.
     */
    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A failed or empty lookup leaves the address already shown in the view unchanged.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR || reverseGeoCodeResult.getAddress() == null) {
                return;
            }
            String address = reverseGeoCodeResult.getAddress();
            publishDynamicView.setAddress(address);

        }
    };

    /**
     * The lookup is asynchronous; the address arrives later in onGetReverseGeoCodeResult.
     */
    public void serachPoi(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Stops positioning and releases the geocoder. geoCoder keeps its destroyed instance, and
        // nothing here creates a new one.
        if (null != mLocClient && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        if (null != geoCoder) {
            geoCoder.destroy();
        }
    }

    /**
     * 上传动态
     *
     * @param id
     * @param content
     * @param lat
     * @param lng
     * @param address
     * @param consoleId
     */
    String replyID = "";

    /**
     * Creates the post, then either finishes or moves on to uploading images. Location fields are
     * sent only when address, lat and lng are all non-null. The sure button stays disabled until
     * the server answers, and replyID, which uploadPicture and bindLineImage use, is filled from
     * the response.
     */
    public void publishActive(String id, String content, String lat, String lng, String address, String consoleId) {
        publishDynamicView.showDialog();
        publishDynamicView.controlBtnSure(false);
        PostReply postReply = new PostReply();
        postReply.setId(id);
        postReply.setContent(content);
        postReply.setTemplate_id(consoleId);
        if (address != null && lng != null && lat != null) {
            postReply.setAddress(address);
            postReply.setLng(lng);
            postReply.setLat(lat);
        }
        // The request carries the stored user's token, and the observer is registered through
        // addSubscription.
        DisposableObserver<Reply> disposableObserver = apiService.postReply(UserUtil.getUser(context).getToken(), postReply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Reply>() {
                    @Override
                    public void onNext(Reply reply) {
                        publishDynamicView.controlBtnSure(true);
                        replyID = reply.getId() + "";
                        // Images are sent only when the picture grid is visible and the adapter
                        // holds more than one path. A null at index 0 is dropped before uploading.
                        // For example, paths [null, a, b] have size 3, so [a, b] is uploaded,
                        // while [null] alone goes straight to createSuccess.
                        if (publishDynamicView.getGridview().getVisibility() == View.VISIBLE) {
                            PublishActivePicAdapter adapter = publishDynamicView.getAdapter();
                            if (adapter.getImagePathList().size() > 1) {
                                // imagesSuccess is shared with uploadPicture, so it is emptied
                                // before each run to keep images from an earlier submit out of
                                // this bind.
                                imagesSuccess.clear();
                                ArrayList<String> imagePathList = new ArrayList<>();
                                imagePathList.addAll(adapter.getImagePathList());
                                if (imagePathList.get(0) == null) {
                                    imagePathList.remove(0);
                                }
                                uploadPicture(imagePathList, 0);
                            } else {
                                publishDynamicView.createSuccess();
                            }
                        } else {
                            publishDynamicView.createSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is hidden and the button is re-enabled so the user
                        // can try again.
                        publishDynamicView.hideDialog();
                        publishDynamicView.controlBtnSure(true);
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }

    /**
     * 上传图片, 串行
     * 若图片原始路径和线上图片url相等(字段为original), 将不会被上传
     *
     * @param paths 原始路径
     * @param i
     */
    ArrayList<Image> imagesSuccess = new ArrayList<Image>();
    public void uploadPicture(ArrayList<String> paths, int i) {
        if (i < paths.size()) {
            final String s = paths.get(i);
            if (s.startsWith("file:///")) {
                ImageUtil.upLoadFile(context, s, new Observer<ImageGet>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ImageGet imageGet) {
                            imagesSuccess.add(imageGet.getImg());
                            uploadPicture(paths, i + 1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An upload error ends the chain here: later paths are not tried and
                            // bindLineImage is not called.
                            publishDynamicView.hideDialog();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            } else {
                // 若编辑, 原始图片不上传, 并直接列入成功队列
                for (Image editImg : publishDynamicView.getEditReply().getImgs()) {
                    if (s.equals(editImg.getOriginal())) {
                        imagesSuccess.add(editImg);
                        uploadPicture(paths, i + 1);
                        return;
                    }
                }
            }

        } else {
            // With an empty paths list this runs at once and binds an empty list.
            bindLineImage(replyID, imagesSuccess);
        }
    }

    /**
     * 邦定图片
     *
     * @param replyID
     * @param imageList
     */
    public void bindLineImage(String replyID, ArrayList<Image> imageList) {

        // Builds the bind request. img_ids holds every collected image id, and unbind_img_ids
        // holds each id from the edited reply that does not appear in imageList. For example, edit
        // images {1,2,3} with imageList {2,4} bind [2,4] and unbind [1,3]. An empty list is left
        // unset on the request rather than sent empty.
        PostActiveImage postActiveImage = new PostActiveImage();

        ArrayList<String> imageIDList = new ArrayList<>();
        ArrayList<String> removeImageIDList = new ArrayList<>();

        for (int i = 0; i < imageList.size(); i++) {
            imageIDList.add(imageList.get(i).getId());
        }

        // When no reply is being edited, or it has no images, nothing is unbound.
        if (publishDynamicView.getEditReply() != null && publishDynamicView.getEditReply().getImgs() != null) {
            for (Image editImage : publishDynamicView.getEditReply().getImgs()) {
                boolean result = true;
                for (Image image : imageList) {
                    if (editImage.getId().equals(image.getId())) {
                        result = false;
                    }
                }
                if (result) {
                    removeImageIDList.add(editImage.getId());
                }
            }
        }

        if (imageIDList.size() != 0) {
            postActiveImage.setImg_ids(imageIDList);
        }
        if (removeImageIDList.size() != 0) {
            postActiveImage.setUnbind_img_ids(removeImageIDList);
        }

        // The reply id goes into the request, and on success the view finishes the same way as for
        // a post without images.
        DisposableObserver<JsonElement> disposableObserver = apiService.postActiveBindimg(UserUtil.getUser(context).getToken(), replyID, postActiveImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        publishDynamicView.createSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        publishDynamicView.hideDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }

    /**
     * 修改动态
     *
     * @param id
     * @param content
     */
    public void updateReply(String id, String content) {
        // Updates the text of the reply being edited, then handles images like publishActive with
        // one difference. When the grid is visible but holds at most one path, bindLineImage still
        // runs with an empty list, so each image of the edited reply is unbound. The sure button
        // is not toggled here.
        publishDynamicView.showDialog();
        DisposableObserver<JsonElement> disposableObserver = apiService.putReply(UserUtil.getUser(context).getToken(), id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The update response body is not read, so replyID comes from the reply
                        // being edited.
                        replyID = publishDynamicView.getEditReply().getId();
                        if (publishDynamicView.getGridview().getVisibility() == View.VISIBLE) {
                            PublishActivePicAdapter adapter = publishDynamicView.getAdapter();
                            if (adapter.getImagePathList().size() > 1) {
                                imagesSuccess.clear();
                                ArrayList<String> imagePathList = new ArrayList<>();
                                imagePathList.addAll(adapter.getImagePathList());
                                if (imagePathList.get(0) == null) {
                                    imagePathList.remove(0);
                                }
                                uploadPicture(imagePathList, 0);
                            } else {
                                imagesSuccess.clear();
                                bindLineImage(replyID, imagesSuccess);
                            }
                        } else {
                            publishDynamicView.createSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        publishDynamicView.hideDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }
}
