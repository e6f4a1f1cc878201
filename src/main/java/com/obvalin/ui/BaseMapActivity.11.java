package com.obvalin.ui;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.obvalin.R;
import com.obvalin.adapter.MarkerActiveAdapter;
import com.obvalin.adapter.MarkerMembersLvAdapter;
import com.obvalin.adapter.RegionAttrsShowLvAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Reply;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.common.Params;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IMapService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.GPSUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.NetWorkUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.jaydenxiao.guider.HighLightGuideView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    private IMapService iMapService;

    private String mapId = "";
    private String mid = "";

    private BaiduMap baiduMap;
    private BaseMapPres baseMapPres;
    private LinesEntity showLinesEntity;
    private CusRegion showCusRegion;

    String showMarkerId = "";

    private LinearLayout lin_start, lin_cancel, lin_botton_menu;
    private ImageView iv_suoxiao, iv_fangda;
    private ArrayList<Marker> arrayMapMarkerCluster = new ArrayList<>();
    private ImageView iv_pic;
    private TextView tv_img_count;
    private ArrayList<Image> imagesSuccess = new ArrayList<>();
    private ImageShow imageShow;
    private RelativeLayout rl_control;
    private String detailLayerId = "", detailId = "";
    private int detailLayerType = 0;
    private ListView lv_attrs;
    private String detailName = "";
    private RegionAttrsShowLvAdapter regionAttrsShowLvAdapter;
    private DMarker showMarker = new DMarker();

    private CountDownTimer countDownTimer;
    private ImageView iv_layer, iv_list, iv_map_more, iv_map_search, iv_editmarker, iv_editregion, iv_editline;

    String perationId = "";
    CircleImageView iv_head;
    TextView tv_mname;
    private MarkerMembersLvAdapter markerMembersLvAdapter;
    TextView tv_tuan;
    RadioButton rb_data, rb_member, rb_active;
    ImageView img_add;
    TextView tv_no_member;
    RelativeLayout rl_member_del;
    LinearLayout lin_around;
    RelativeLayout rl_loacauser;
    ArrayMap arrayMapDong = new ArrayMap();
    ArrayMap arrayMapAnchorx = new ArrayMap();
    private LinearLayout lin_null;
    private MarkerActiveAdapter markerActiveAdapter;
    private SlidingUpPanelLayout sliding_layout;
    private TextView tv_marker_title;
    LinearLayout lin_marker_serach_guid;
    private LocationClient locationClient;

    /**
     * Shows a region in the sliding panel. Any menuType other than the first three, including
     * MENU_NO_CONTROL, leaves the panel state as it was.
     */
    public void setRegionDetail(final CusRegion cusRegion, final String showName, String menuType) {
        sliding_layout.setPanelHeight(DensityUtil.dip2px(BaseMapActivity.this, 80));
        setAroudnGone();
        lin_null.setVisibility(View.GONE);
        // A fresh ImageShow keeps images from the previously shown feature from piling up in this
        // one.
        imageShow = new ImageShow();
        // Puts back a highlighted marker before region details replace the marker view.
        setCheckout();

        if (menuType.equals("MENU_ALL_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (menuType.equals("MENU_BAN_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (menuType.equals("MENU_HIDE_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (menuType.equals("MENU_NO_CONTROL")) {

        }

        rl_control.setVisibility(View.GONE);
        rb_data.setChecked(true);
        rb_active.setVisibility(View.GONE);
        lin_marker_serach_guid.setVisibility(View.GONE);
        img_add.setVisibility(View.GONE);
        // Works on a copy, so taking the title attribute out leaves the region's own list
        // untouched.
        ArrayList<Attr> attrs = new ArrayList<>();
        attrs.addAll(cusRegion.getRegion_attrs());

        if (showName != null) {
            for (Attr attr : attrs) {
                if (showName.equals(attr.getKey())) {
                    detailName = attr.getValue();
                    tv_marker_title.setText(attr.getValue());
                    // Breaking right after remove is required, because continuing the for-each
                    // after a removal throws ConcurrentModificationException.
                    attrs.remove(attr);
                    break;
                }
            }
        }
        if (attrs.size() != 0) {
            regionAttrsShowLvAdapter.setAttrs(attrs);
            lv_attrs.setAdapter(regionAttrsShowLvAdapter);
        }
        detailLayerId = cusRegion.getRegion_layer_id();
        detailId = cusRegion.getId();
        // 区域
        detailLayerType = 1;
        showCusRegion = cusRegion;

        imageShow.getImgs().addAll(cusRegion.getImgs());
        showImage(imageShow);

        markerMembersLvAdapter.select = -1;
        markerMembersLvAdapter.perations.clear();
        tv_tuan.setVisibility(View.GONE);
        markerMembersLvAdapter.notifyDataSetChanged();

        // Only the first cooperation member is shown. perationId is left unchanged when there is
        // none.
        if (cusRegion.getCooperation().size() > 0) {
            Peration peration = cusRegion.getCooperation().get(0);
            LoadImage.load(BaseMapActivity.this, peration.getAvatar(), iv_head);
            tv_mname.setText(peration.getNickname());
            tv_no_member.setVisibility(View.GONE);
            rl_member_del.setVisibility(View.VISIBLE);
            perationId = peration.getId();
        } else {
            tv_no_member.setVisibility(View.VISIBLE);
            iv_head.setImageResource(R.drawable.tou);
            tv_mname.setText("");
            rl_member_del.setVisibility(View.GONE);
        }
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                // Theme layers are read-only. This assumes the layer for the region's layer id is
                // found.
                if (getByKeySingle("id", cusRegion.getRegion_layer_id(), Layer.class).getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                // A guest can only view existing images, so with none there is nothing to open.
                if (Params.GUEST.equals(iMapService.getUserRole()) && (imageShow.getImgs() == null || imageShow.getImgs().size() == 0)) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                } else {
                    baseMapPres.showPicture(imageShow, 200);
                }
            }
        });

        img_add.setImageResource(R.drawable.ic_write);
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getByKeySingle("id", cusRegion.getRegion_layer_id(), Layer.class).getIs_theme() == true) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                // The same button edits the region on the data tab and loads candidate members on
                // the member tab.
                if (rb_data.isChecked()) {
                    Intent intent = new Intent();
                    intent.setClass(BaseMapActivity.this, EditRegionActivity.class);
                    intent.putExtra("REGION_ID", cusRegion.getId());
                    intent.putExtra("mid", mid);
                    startActivity(intent);
                } else if (rb_member.isChecked()) {
                    baseMapPres.getMemberList(mid, cusRegion.getRegion_layer_id(), "RegionLayer", cusRegion.getId());
                    tv_no_member.setVisibility(View.GONE);
                    img_add.setVisibility(View.GONE);
                }

            }
        });

        rl_member_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the first cooperation member as the list stands at click time.
                baseMapPres.delFeatureMembers(mid, cusRegion.getRegion_layer_id(), cusRegion.getCooperation().get(0).getId(), "RegionLayer", cusRegion.getId());
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setActive(ArrayList<Reply> replys) {
        try {
            markerActiveAdapter.setReplys(replys, showMarker.getId(), showMarker.getMarker_layer_id(), mapId);

            if (markerActiveAdapter.getCount() == 0 && lv_attrs.getAdapter() instanceof MarkerActiveAdapter) {
                setLin_nullVisible(true);
            } else {
                setLin_nullVisible(false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setDongNewMap() {
        arrayMapDong.clear();
        arrayMapAnchorx.clear();
    }


    /**
     * Puts back the marker that showDongMarker highlighted: its saved icon and an anchor rebuilt
     * from the saved x. Only index 0 is read, because showDongMarker calls this before each put,
     * so both maps hold one entry at most. The anchor y is not saved; it becomes 0.5 when x was
     * 0.5 and 0.8 otherwise. For example, a saved x of 0.5 restores (0.5, 0.5) and a saved x of
     * 0.3 restores (0.3, 0.8).
     */
    @Override
    public void setCheckout() {
        if (arrayMapDong == null || arrayMapDong == null) {
            return;
        }
        if (arrayMapDong.size() == 0) {
            return;
        }
        if (arrayMapAnchorx.size() == 0) {
            return;
        }
        ((Marker) arrayMapDong.keyAt(0)).setIcon((BitmapDescriptor) arrayMapDong.valueAt(0));
        // The raw ArrayMap returns Object, so this cast unboxes the Float stored from getAnchorX.
        float anchorx = (float) arrayMapAnchorx.valueAt(0);
        if (anchorx == 0.5f) {
            ((Marker) arrayMapDong.keyAt(0)).setAnchor(anchorx, 0.5f);
        } else {
            ((Marker) arrayMapDong.keyAt(0)).setAnchor(anchorx, 0.8f);
        }
        arrayMapDong.clear();
        arrayMapAnchorx.clear();

    }

    /**
     * Clears any earlier highlight first, so only one marker wears the pointer icon at a time.
     * setToTop draws it above overlapping markers.
     */
    @Override
    public void showDongMarker(Marker marker) {
        BitmapDescriptor dw_ancher = BitmapDescriptorFactory.fromResource(R.drawable.ic_dw_pointer);
        BitmapDescriptor oldIcon = marker.getIcon();
        setCheckout();
        arrayMapDong.put(marker, oldIcon);
        arrayMapAnchorx.put(marker, marker.getAnchorX());
        marker.setAnchor(0.5f, 0.8f);
        marker.setIcon(dw_ancher);
        marker.setToTop();
    }

    @Override
    public DMarker getShowMarker() {
        return showMarker;
    }


    @Override
    public void setVisitorView() {
        if (iMapService.getUserRole().equals(Params.GUEST)) {
            iv_editmarker.setVisibility(View.INVISIBLE);
            iv_editline.setVisibility(View.INVISIBLE);
            iv_editregion.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getCheckedMarkerId() {
        return showMarkerId;
    }

    @Override
    public void showImage(ImageShow imgs) {
        if (imgs.getImgs().size() != 0) {
            LoadImage.load(BaseMapActivity.this, imgs.getImgs().get(0).getUrl(), iv_pic);
            tv_img_count.setText("" + imgs.getImgs().size());
            tv_img_count.setVisibility(View.VISIBLE);
        } else {
            LoadImage.loadNormal(BaseMapActivity.this, R.drawable.icon_addpic_unfocused, iv_pic);
            tv_img_count.setVisibility(View.GONE);
        }
    }

    /**
     * When the connection is not Wi-Fi and the SHOW_MOBILENET_UPLOADDIALOG preference is set,
     * images are saved to Realm instead of being uploaded now.
     */
    @Override
    public void uploadImage() {
        // Emptied first, so updateImage binds only images reported by setImageSuccess during this
        // upload.
        imagesSuccess.clear();
        if (imageShow.getImgs().size() != 0) {
            NetWorkUtil.NetType type = NetWorkUtil.getConnectedType(BaseMapActivity.this);
            boolean isSHowMobileNet = (boolean) SPUtils.get("SHOW_MOBILENET_UPLOADDIALOG", false);
            if (type != NetWorkUtil.NetType.Wifi && isSHowMobileNet) {
                baseMapPres.saveImageToRealm(detailId, detailLayerId, mid, detailLayerType, detailName, imageShow);
            } else {
                showCustomProgrssDialog("请稍候...");
                baseMapPres.uploadPicture(imageShow, 0);
            }

            // 0: 点, 3: 线, 1: 区域
            if (this.detailLayerType == 0) {
                if (showMarker != null) {
                    // A Realm-managed object may only be changed inside a write transaction.
                    realm.beginTransaction();
                    showMarker.setImgs(imageShow.getImgs());
                    realm.commitTransaction();
                }
            } else if (this.detailLayerType == 3) {
                if (showLinesEntity != null) {
                    realm.beginTransaction();
                    showLinesEntity.setImgs(imageShow.getImgs());
                    realm.commitTransaction();
                }
            } else if (this.detailLayerType == 1) {
                if (showCusRegion != null) {
                    realm.beginTransaction();
                    showCusRegion.setImgs(imageShow.getImgs());
                    realm.commitTransaction();
                }
            }
        }
    }

    @Override
    public void setImageSuccess(Image image) {
        imagesSuccess.add(image);
    }

    @Override
    public void updateImage(String id, String layerId) {
        baseMapPres.bindLineImage(id, mid, layerId, imagesSuccess, detailLayerType);
    }

    @Override
    public String getLayerId() {
        return detailLayerId;
    }

    @Override
    public String getId() {
        return detailId;
    }

    /**
     * Cancel before start resets the countdown, so every call gives the zoom buttons a full
     * period.
     */
    @Override
    public void showSacle() {
        iv_fangda.setVisibility(View.VISIBLE);
        iv_suoxiao.setVisibility(View.VISIBLE);
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void showLinecontrol(boolean isEditStart) {
        if (isEditStart) {
            lin_botton_menu.setVisibility(View.VISIBLE);
            // The flag is stored before the guide is shown, so the guide appears once per install.
            boolean shownGuide = (boolean) SPUtils.get("SHOW_BOTTOM_GUIDE", false);
            if (shownGuide == false) {
                SPUtils.put("SHOW_BOTTOM_GUIDE", true);
                HighLightGuideView.builder(BaseMapActivity.this).addHighLightGuidView(lin_start, R.drawable.guide_text_xian).setHighLightStyle(2).show();
            }
            baseMapPres.setEditLine(true);
            // The argument is true to show the other buttons, so false hides them while a line is
            // being edited.
            setOtherViewGone(false);
        } else {
            setOtherViewGone(true);
            lin_botton_menu.setVisibility(View.GONE);
            baseMapPres.setEditLine(false);
        }
    }

    @Override
    public void setOtherViewGone(boolean isShow) {
        if (isShow) {
            iv_editmarker.setVisibility(View.VISIBLE);
            iv_editline.setVisibility(View.VISIBLE);
            iv_editregion.setVisibility(View.VISIBLE);
            iv_layer.setVisibility(View.VISIBLE);
            iv_list.setVisibility(View.VISIBLE);
            iv_map_more.setVisibility(View.VISIBLE);
            iv_map_search.setVisibility(View.VISIBLE);
        } else {
            iv_editmarker.setVisibility(View.GONE);
            iv_editline.setVisibility(View.GONE);
            iv_editregion.setVisibility(View.GONE);
            iv_layer.setVisibility(View.GONE);
            iv_list.setVisibility(View.GONE);
            iv_map_more.setVisibility(View.GONE);
            iv_map_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLin_nullVisible(boolean isVisible) {
        if (isVisible) {
            lin_null.setVisibility(View.VISIBLE);
        } else {
            lin_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void startDirection(String type) {
        if (type.equals("BAIDU_NAVIGATION")) {
            Intent i = new Intent();
            // The marker's stored coordinates are passed as bd09ll, the map's own system.
            i.setData(Uri
                    .parse("baidumap://map/direction?destination=name:"
                            + showMarker.getTitle()
                            + "|latlng:"
                            + showMarker.getLat()
                            + ","
                            + showMarker.getLng() + "&coord_type=bd09ll&mode=driving" + "&src=andr.changjing.obvalin"));
            startActivity(i);
        } else if (type.equals("GAODE_NAVIGATION")) {
            // Converted with bd09_To_Gcj02 for the target app. Index 0 is used as latitude and
            // index 1 as longitude.
            double[] gaodll = GPSUtil.bd09_To_Gcj02(showMarker.getLat(), showMarker.getLng());
            String naviUrl = "amapuri://route/plan?" + "sourceApplication="
                    + "obvalin" + "&dlat=" + gaodll[0] + "&dlon=" + gaodll[1] + "&dname=" + showMarker.getTitle()
                    + "&dev=" + 0
                    + "&m=" + 0
                    + "&t=" + 0;
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(naviUrl));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Restricting the intent to this package means it resolves only when that app is
            // installed.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else if (type.equals("WEB_NAVIGATION")) {
            // The client is kept so stopLocate can stop it. Every branch that handles a fix stops
            // locating, so at most one browser route opens. A null result returns without
            // stopping, so a later callback can still act.
            locationClient = iMapService.locate(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    // Only these location types lead to a route. Any other type stops locating
                    // without opening anything.
                    if (bdLocation.getLocType() == 61 || bdLocation.getLocType() == 65 || bdLocation.getLocType() == 66 || bdLocation.getLocType() == 161) {
                        try {
                            double startLatitude = bdLocation.getLatitude();
                            double startLongtitude = bdLocation.getLongitude();
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("http://api.map.baidu.com/direction?origin=" + startLatitude + "," + startLongtitude + "&destination=" + showMarker.getLat() + "," + showMarker.getLng() + "&mode=driving&" + "region=null&output=html&src=obvalin"));
                            startActivity(i);
                            stopLocate();
                        } catch (Exception e) {
                            stopLocate();
                        }
                    } else {
                        stopLocate();
                    }
                }
            });
        }
    }

    @Override
    public void setClusterMarker(ArrayMap arrayMapMarkers) {
        arrayMapMarkerCluster.clear();
        // Only the map values, the cluster markers, are kept.
        arrayMapMarkerCluster.addAll(arrayMapMarkers.values());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no data intent is ignored completely, including the 100 and 200 result
        // codes.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // An action together with RESULT_OK takes this branch, and the result-code checks below
        // never run for it.
        if (!CheckUtil.isEmpty(action) && Activity.RESULT_OK == resultCode) {
            if ("BAIDU_MARKER_RESULT".equals(action)) {
                // Closes the detail panel, or cancels line editing, before the search result is
                // shown.
                if(sliding_layout.getPanelState()!= SlidingUpPanelLayout.PanelState.HIDDEN){
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    rl_control.setVisibility(View.VISIBLE);
                }else if(lin_botton_menu.getVisibility()==View.VISIBLE){
                    lin_cancel.performClick();
                }
                String title = intent.getStringExtra("title");
                // A missing coordinate defaults to 0.
                double lat = intent.getDoubleExtra("lat", 0);
                double lng = intent.getDoubleExtra("lng", 0);
                baseMapPres.callFeq(title, mid);
                setAroundContent(title, lat, lng);
                MapUtil.setCenter(baiduMap, lat, lng);
            }
        } else if (resultCode == 100) {
            // 图片编辑返回
            Session session = Session.getSession();
            // The session is read once and then cleared, so a stale ImageShow is not picked up
            // later.
            imageShow = (ImageShow) session.get("IMAGESHOW");
            session.cleanUpSession();
            // A leading image with an empty id is dropped inside a transaction because the list
            // may be Realm-managed. This assumes the list is not empty.
            if (imageShow.getImgs().get(0).getId().equals("")) {
                realm.beginTransaction();
                imageShow.getImgs().remove(0);
                realm.commitTransaction();
            }
            showImage(imageShow);
            uploadImage();

        } else if (resultCode == 200) {
            // 底图样式返回
            String mapStyle = intent.getStringExtra("MAPSTYLE");
            baseMapPres.setMapCustomFile(BaseMapActivity.this, baiduMap, mapStyle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Back first closes the panel, then cancels line
        // editing, then hides the located-user view, then hides the around view. Returning false
        // without calling super keeps the activity open.
        if (keyCode == 4) {
            if(sliding_layout.getPanelState()!= SlidingUpPanelLayout.PanelState.HIDDEN){
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                rl_control.setVisibility(View.VISIBLE);
                return false;
            }
            if (lin_botton_menu.getVisibility() == View.VISIBLE) {
                lin_cancel.performClick();
                return false;
            } else if (rl_loacauser.getVisibility() == View.VISIBLE) {
                setCheckout();
                rl_loacauser.setVisibility(View.GONE);
                return false;
            } else if (lin_around.getVisibility() == View.VISIBLE) {
                setAroudnGone();
                return false;
            } else {
                // EXITMAP is set by the dialog's second button, so after that choice back exits
                // without asking.
                boolean isFinished = (boolean) SPUtils.get("EXITMAP", false);
                if (isFinished) {
                    finish();
                } else {
                    DialogUtil.showThreeLine(this, new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            getAlertDialog().dismiss();
                        }
                    }, new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            SPUtils.put("EXITMAP", true);
                            finish();
                            getAlertDialog().dismiss();
                        }
                    });
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
