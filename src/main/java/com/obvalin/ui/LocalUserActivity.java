/*
 * Shows the position list for the id passed in the "mid" extra and lets the user dial a listed
 * person or jump to them on the map. onCreate builds a LocalUserPress with this activity as its
 * view, and init wires the views and asks it for positions. Results arrive through setUserList,
 * which puts entries without a position ahead of those with one and hands the list to the adapter.
 * Tapping the phone icon asks for CALL_PHONE and then opens the dialer. Tapping the avatar or name
 * sends that entry's coordinates to BaseMapActivity and closes this screen, and onDestroy
 * unsubscribes the presenter.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.LocalUserAdapter;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.uipresenter.LocalUserPress;
import com.obvalin.uiview.LocalUserView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LocalUserActivity extends BaseActivity implements LocalUserView, View.OnClickListener {
    /**
     * Replaced in init by the "mid" intent extra, then passed to the presenter as the query key.
     */
    private String mid = "";
    private LocalUserPress localUserPress;
    private LocalUserAdapter localUserAdapter;
    /**
     * Backing list handed to the adapter in setUserList; the click handler also indexes it by
     * adapter position, so both must keep the same order.
     */
    private List<UserPositionsEntity> userPositionsEntities = new ArrayList<>();
    TextView tv_title;
    RecyclerView rc_user;
    ImageView iv_back;

    /**
     * Buckets that setUserList fills: entries whose position is null go to errors, the rest to
     * success.
     */
    List<UserPositionsEntity> errors = new ArrayList<>();
    List<UserPositionsEntity> success = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_user);
        localUserPress = new LocalUserPress(this);
        init();
    }


    public void init() {

        tv_title = findViewById(R.id.tv_title);
        rc_user = findViewById(R.id.rc_user);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText(getString(R.string.loacl_care));
        mid = getIntent().getStringExtra("mid");
        // Starts the fetch for this id; the result is shown through localUserAdapter, created just
        // below.
        localUserPress.getUserPositions(mid);
        //设置点击事件
        rc_user.setLayoutManager(new LinearLayoutManager(this));
        localUserAdapter = new LocalUserAdapter(this);
        rc_user.setAdapter(localUserAdapter);
        // Only these three child views are routed to onItemChildClick; taps elsewhere in a row are
        // ignored.
        localUserAdapter.addChildClickViewIds(R.id.iv_phone, R.id.iv_head, R.id.tv_name);
        localUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                UserPositionsEntity item = (UserPositionsEntity) adapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.iv_phone:
                        final String phone = item.getUphone();
                        // The number is dialled only when the permission is granted; a denial does
                        // nothing. ACTION_DIAL opens the dialer with the number filled in rather
                        // than placing the call.
                        RxPermissions rxPermissions = new RxPermissions(LocalUserActivity.this);
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(dial);
                                }
                            }
                        });
                        break;
                    case R.id.iv_head:
                    case R.id.tv_name:
                        // Entries without a position, which setUserList puts first, have nothing
                        // to show on the map, so the tap is ignored.
                        if (userPositionsEntities.get(position).getPosition() == null) {
                            return;
                        }
                        // The position string is "lng,lat": "116.40,39.90" gives lat 39.90 and lng
                        // 116.40.
                        String[] latlong = item.getPosition().split(",");
                        double lat = Double.valueOf(latlong[1]);
                        double lng = Double.valueOf(latlong[0]);

                        Intent intent = new Intent();
                        intent.setAction("LOCALUSER");
                        intent.putExtra("lat", lat);
                        intent.putExtra("lng", lng);
                        intent.putExtra("LOCALUSERID", item.getUid());
                        // With SINGLE_TOP and CLEAR_TOP, an existing BaseMapActivity lower in the
                        // stack is brought forward and receives this intent, and the activities
                        // above it are removed; finish then drops this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(LocalUserActivity.this, BaseMapActivity.class);
                        LocalUserActivity.this.startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setUserList(List<UserPositionsEntity> userPositionsEntities) {

        // Partitions the input while keeping each group's order: [A(pos), B(null), C(pos)] becomes
        // [B, A, C].
        for (UserPositionsEntity bean : userPositionsEntities) {
            if (bean.getPosition() == null) {
                errors.add(bean);
                continue;
            }
            success.add(bean);
        }
        this.userPositionsEntities.addAll(errors);
        this.userPositionsEntities.addAll(success);
        localUserAdapter.setNewInstance(this.userPositionsEntities);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so no result is delivered to a destroyed screen.
        localUserPress.onUnsubscribe();
    }
}
