package com.obvalin.ui;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.obvalin.R;
import com.obvalin.adapter.LineAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerMembersLvAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Attr;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Peration;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.common.Params;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.service.IMapService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Map screen that shows a bottom sliding panel with details for a selected marker or line. The
 * detail fields record which feature is open; detailLayerType is 0 for markers and 3 for lines.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {
    private BaiduMap baiduMap;
    private MapView bmapView;
    private BaseMapPres baseMapPres;
    private RelativeLayout rl_control;
    RadioGroup rg_check;
    RadioButton rb_data, rb_active,rb_member;
    private IMapService iMapService;
    private AllInfoMapBean allInfoMapBean;
    private MarkerAttrsShowLvAdapter markerAttrsShowLvAdapter;
    private ListView lv_attrs;
    LinearLayout lin_marker_serach_guid;
    private String mapId = "";
    private String mid = "";
    private LinesEntity showLinesEntity;
    private SlidingUpPanelLayout sliding_layout;
    private ImageView iv_pic;
    String perationId = "";
    private ImageShow imageShow;
    ImageView img_add;
    CircleImageView iv_head;
    private LinearLayout lin_null;
    private LineAttrsShowLvAdapter lineAttrsShowLvAdapter;
    private MarkerMembersLvAdapter markerMembersLvAdapter;
    RelativeLayout rl_member_del;
    private TextView tv_marker_title;
    TextView tv_mname;
    TextView tv_no_member;
    TextView tv_tuan;
    private String detailLayerId = "";
    private String detailId = "";
    private int detailLayerType = 0;
    private String detailName = "";
    private DMarker showMarker = new DMarker();
    private String viewer_template = "";
    String showMarkerId = "";

    @Override
    public void setMarkerDetail(DMarker dMarker, String menu) {
        // Marker panel peeks 135dp; the line panel uses 80dp.
        sliding_layout.setPanelHeight(DensityUtil.dip2px(this, 135));
        setAroudnGone();
        imageShow = new ImageShow();
        lin_marker_serach_guid.setVisibility(View.VISIBLE);
        // A missing marker or id still leaves the panel shown. The click listeners below are not
        // rebound, so the previous feature's handlers stay active.
        if (dMarker == null || dMarker.getId() == null) {
            return;
        }
        showMarkerId = dMarker.getId();
        // menu must be non-null. MENU_NO_CONTROL and unknown values leave the panel state as it
        // was.
        if (menu.equals("MENU_ALL_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (menu.equals("MENU_BAN_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (menu.equals("MENU_HIDE_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (menu.equals("MENU_NO_CONTROL")) {
        }
        rb_data.setChecked(true);
        rl_control.setVisibility(View.GONE);
        rg_check.setVisibility(View.VISIBLE);

        lin_marker_serach_guid.setVisibility(View.VISIBLE);
        rb_active.setVisibility(View.VISIBLE);
        if (dMarker != null) {
            // Copy out of Realm only when a different marker is selected. Reselecting the same
            // marker keeps the existing detached copy the handlers read.
            if (showMarker == null || !showMarker.getId().equals(dMarker.getId())) {
                showMarker = realm.copyFromRealm(dMarker);
            }
            baseMapPres.getDmarkerActive(showMarkerId);
            Layer byKeySingle = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
            String uniform_title = "";
            if (dMarker.getTitle() != null) {
                String t = dMarker.getTitle();
                // If the layer defines a uniform title, the shown title is the value of the
                // attribute whose key matches it, and the last match wins. uniform_title keeps
                // that key so the attribute is left out of the list below. With no match, the
                // marker's own title is shown.
                if (dMarker.getMarker_attrs() != null && !dMarker.getMarker_attrs().isEmpty()) {
                    uniform_title = "";
                    for (Attr attr : dMarker.getMarker_attrs()) {
                        if (attr != null && byKeySingle != null && byKeySingle.getUniform_title().equals(attr.getKey())) {
                            uniform_title = attr.getKey();
                            t = attr.getValue();
                        }
                    }
                } else {
                    t = dMarker.getTitle();
                }
                // The title is only updated when the marker has a title, so otherwise the previous
                // text remains.
                detailName=t;
                tv_marker_title.setText(t);
            }
            detailLayerId = dMarker.getMarker_layer_id();
            detailId = dMarker.getId();
            detailLayerType = 0;
            // imageShow was recreated above, so images from the previously shown feature do not
            // accumulate.
            imageShow.getImgs().addAll(dMarker.getImgs());
            showImage(imageShow);
            // Reset the member list so no selection or entries carry over from the previous
            // feature.
            markerMembersLvAdapter.select=-1;
            markerMembersLvAdapter.perations.clear();
            tv_tuan.setVisibility(View.GONE);
            markerMembersLvAdapter.notifyDataSetChanged();
            // Only the first cooperation member is shown, and its id is kept in perationId.
            if(dMarker.getCooperation().size()>0){
                Peration peration = dMarker.getCooperation().get(0);
                LoadImage.load(this,peration.getAvatar(),iv_head);
                tv_mname.setText(peration.getNickname());
                tv_no_member.setVisibility(View.GONE);
                rl_member_del.setVisibility(View.VISIBLE);
                perationId=peration.getId();
            }else{
                tv_no_member.setVisibility(View.VISIBLE);
                iv_head.setImageResource(R.drawable.tou);
                tv_mname.setText("");
                rl_member_del.setVisibility(View.GONE);
            }
            if (dMarker.getMarker_attrs() != null && dMarker.getMarker_attrs().size() != 0) {
                RealmList<Attrfield> attrfields = new RealmList<>();
                // Without the layer, attrfields stays empty and no attributes are listed.
                if (byKeySingle != null) {
                    attrfields = byKeySingle.getAttr_fields();
                }
                try {
                    ArrayList<Attr> attrs = new ArrayList<>();
                    // An attribute is kept only if its key is one of the layer's declared fields,
                    // excluding the uniform-title key. If a field name appears twice in
                    // attrfields, the attribute is added twice.
                    for (int i = 0; i < dMarker.getMarker_attrs().size(); i++) {
                        for (int j = 0; j < attrfields.size(); j++) {
                            if (dMarker.getMarker_attrs().get(i).getKey().equals(attrfields.get(j).getField())) {
                                if (!dMarker.getMarker_attrs().get(i).getKey().equals(uniform_title)) {
                                    attrs.add(dMarker.getMarker_attrs().get(i));
                                }
                            }
                        }
                    }
                    markerAttrsShowLvAdapter.setAttrs(attrs);
                    markerAttrsShowLvAdapter.setIdNeed(mid, dMarker.getMarker_layer_id(), dMarker.getId());
                    lv_attrs.setAdapter(markerAttrsShowLvAdapter);
                } catch (Exception e) {
                }
            } else if (dMarker.getMarker_attrs() != null && dMarker.getMarker_attrs().size() != 0) {
                try {
                    ArrayList<Attr> attrs = new ArrayList<>();
                    for (int i = 0; i < dMarker.getMarker_attrs().size(); i++) {
                        if (!dMarker.getMarker_attrs().get(i).getKey().equals(uniform_title)) {
                            attrs.add(dMarker.getMarker_attrs().get(i));
                        }
                    }
                    markerAttrsShowLvAdapter.setAttrs(attrs);
                    markerAttrsShowLvAdapter.setIdNeed(mid, dMarker.getMarker_layer_id(), dMarker.getId());
                    lv_attrs.setAdapter(markerAttrsShowLvAdapter);
                } catch (Exception e) {
                }
            }
        }
        // Listeners are replaced on every call and capture this dMarker.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore rapid repeat taps.
                if (Util.isFastClick()) {
                    return;
                }
                Layer byKeySingle = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
                // Features on theme layers are read-only.
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                try {
                    // Guests cannot add to an empty gallery. Other users with an empty gallery
                    // need an operation record for this marker on this map. With existing images,
                    // anyone past the theme check can open the viewer.
                    if (Params.GUEST.equals(iMapService.getUserRole()) && (showMarker.getImgs() == null || showMarker.getImgs().size() == 0)) {
                        DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                    } else {
                        if (showMarker.getImgs() == null || (showMarker.getImgs() != null && showMarker.getImgs().size() == 0)) {
                            if (dmarkerOpperation(showMarker.getId(), mapId) == null) {
                                DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_premission));
                                return;
                            }
                        }
                        baseMapPres.showPicture(imageShow, 200);
                    }
                } catch (Exception e) {
                    return;
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                Layer byKeySingle = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                // The add button's action depends on the selected tab: edit the marker, publish an
                // activity entry, or load the member list.
                if (rb_data.isChecked()) {
                    try {
                        if (dmarkerOpperation(showMarker.getId(), mapId) != null) {
                            Intent intent = new Intent();
                            intent.putExtra("DMARKER_ID ", showMarker.getId());
                            intent.putExtra("mid", mid);
                            // Passes the current map zoom so the editor can open at the same
                            // level.
                            intent.putExtra("MAP_LEVEL", bmapView.getMap().getMapStatus().zoom);
                            intent.putExtra("TEMPLATE", viewer_template);
                            intent.setClass(BaseMapActivity.this, EditMarkerActivity.class);
                            startActivity(intent);
                        } else {
                            DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_premission));
                        }
                    } catch (Exception e) {
                        return;
                    }
                } else if (rb_active.isChecked()) {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("map_id", mapId);
                        intent.putExtra("MARKER_ID", showMarker.getId());
                        intent.putExtra("DEFAULT_TEMPLATE_ID", allInfoMapBean.getDefault_template_id());
                        intent.setClass(BaseMapActivity.this, PublishDynamicActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        return;
                    }
                }else if(rb_member.isChecked()){
                    try{
                        baseMapPres.getMemberList(mid,dMarker.getMarker_layer_id(),"MarkerLayer",dMarker.getId());
                        tv_no_member.setVisibility(View.GONE);
                        // The add button stays hidden while the member list is open. Deleting the
                        // member shows it again.
                        img_add.setVisibility(View.GONE);
                    }catch (Exception e){

                    }
                }
            }
        });
        rl_member_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-read the marker from Realm so the member removed is the current first
                // cooperation member, not the one captured when the panel opened.
                DMarker marker=getByKeySingle("id",dMarker.getId(),DMarker.class);
                baseMapPres.delFeatureMembers(mid,marker.getMarker_layer_id(),marker.getCooperation().get(0).getId(),"MarkerLayer",marker.getId());
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /**
     * 线 详情
     *
     * @param showLineInfoWindowEvent
     */
    public void setLineDetail(ShowLineInfoWindowEvent showLineInfoWindowEvent, String menu) {
        // Lines use a shorter 80dp peek height than markers.
        sliding_layout.setPanelHeight(DensityUtil.dip2px(this, 80));
        setAroudnGone();
        lin_null.setVisibility(View.GONE);
        imageShow = new ImageShow();
        setCheckout();
        if (menu.equals("MENU_ALL_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (menu.equals("MENU_BAN_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (menu.equals("MENU_HIDE_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (menu.equals("MENU_NO_CONTROL")) {
        }
        // For lines, the activity tab and the add button start hidden. img_add reappears only
        // after a member is removed.
        final LinesEntity linesEntity = showLineInfoWindowEvent.getLinesEntity();
        rl_control.setVisibility(View.GONE);
        rb_data.setChecked(true);
        rb_active.setVisibility(View.GONE);
        lin_marker_serach_guid.setVisibility(View.GONE);
        img_add.setVisibility(View.GONE);
        ArrayList<Attr> attrs = new ArrayList<>();
        if (linesEntity.getLine_route() != null) {
            Attr attr = new Attr();
            attr.setKey("站点数");
            // Stop count includes origin and destination. For example, 3 way points give 5.
            int i = linesEntity.getLine_route().getWay_points().size() + 2;
            attr.setValue("" + i);
            attrs.add(attr);
            Attr attrD = new Attr();
            attrD.setKey("距离");
            // Divided by 1000 and labelled 公里, so the distance is in metres. For example, 12500
            // shows as "12.5公里".
            attrD.setValue(linesEntity.getLine_route().getDistance() / 1000.0F + "公里");
            attrs.add(attrD);
        }
        // Order matters. Route summary first, then line attributes, then the uniform-title
        // attribute is pulled out, and only after that are route stops appended, so no stop name
        // can be taken as the title.
        attrs.addAll(showLineInfoWindowEvent.getLinesEntity().getLine_attrs());
        for (Attr a : attrs) {
            // getUniformTitle() must be non-null.
            if (showLineInfoWindowEvent.getUniformTitle().equals(a.getKey())) {
                detailName=a.getValue();
                tv_marker_title.setText(a.getValue());
                attrs.remove(a);
                // Stop at the first match. Continuing the for-each after remove() would throw
                // ConcurrentModificationException.
                break;
            }
        }
        if (linesEntity.getLine_route() != null) {
            Attr attr1 = new Attr();
            // Stops are flagged as planning entries with keys 起, 1..n, 终, in route order.
            attr1.setKey("起");
            attr1.setPlaning(true);
            attr1.setValue(linesEntity.getLine_route().getOrigin_point().getName());
            attrs.add(attr1);
            for (int i = 0; i < linesEntity.getLine_route().getWay_points().size(); i++) {
                Attr attr2 = new Attr();
                attr2.setKey((i + 1) + "");
                attr2.setPlaning(true);
                attr2.setValue(linesEntity.getLine_route().getWay_points().get(i).getName());
                attrs.add(attr2);
            }
            Attr attr3 = new Attr();
            attr3.setKey("终");
            attr3.setPlaning(true);
            attr3.setValue(linesEntity.getLine_route().getDestination_point().getName());
            attrs.add(attr3);
        }
        // With no attributes the adapter is not set, so the list keeps its previous contents.
        if (attrs.size() != 0) {
            lineAttrsShowLvAdapter.setAttrs(attrs);
            lv_attrs.setAdapter(lineAttrsShowLvAdapter);
        }
        detailLayerId = linesEntity.getLine_layer_id();
        detailId = linesEntity.getId();
        detailLayerType = 3;
        showLinesEntity = linesEntity;
        imageShow.getImgs().addAll(linesEntity.getImgs());
        showImage(imageShow);
        markerMembersLvAdapter.select=-1;
        markerMembersLvAdapter.perations.clear();
        tv_tuan.setVisibility(View.GONE);
        markerMembersLvAdapter.notifyDataSetChanged();
        if(linesEntity.getCooperation().size()>0){
            Peration peration = linesEntity.getCooperation().get(0);
            LoadImage.load(this,peration.getAvatar(),iv_head);
            tv_mname.setText(peration.getNickname());
            tv_no_member.setVisibility(View.GONE);
            rl_member_del.setVisibility(View.VISIBLE);
            perationId=peration.getId();
        }else{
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
                Layer byKeySingle = getByKeySingle("id", linesEntity.getLine_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                // Unlike markers, lines have no per-feature operation check here. Only guests
                // facing an empty gallery are stopped.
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
                Layer byKeySingle = getByKeySingle("id", linesEntity.getLine_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }

                // The line panel has no activity tab, so only data and member modes act.
                if (rb_data.isChecked()) {
                    Intent intent = new Intent();
                    intent.setClass(BaseMapActivity.this, EditLineActivity.class);
                    intent.putExtra("LINE_ID", linesEntity.getId());
                    intent.putExtra("mid", mid);
                    startActivity(intent);
                }else if(rb_member.isChecked()){
                    baseMapPres.getMemberList(mid,linesEntity.getLine_layer_id(),"LineLayer",linesEntity.getId());
                    tv_no_member.setVisibility(View.GONE);
                    img_add.setVisibility(View.GONE);
                }
            }
        });

        rl_member_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cooperation list captured when the panel opened, not a fresh read from
                // Realm.
                baseMapPres.delFeatureMembers(mid,linesEntity.getLine_layer_id(),linesEntity.getCooperation().get(0).getId(),"LineLayer",linesEntity.getId());
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }
}
