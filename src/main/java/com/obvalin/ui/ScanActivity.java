/*
 * Scans a QR code and writes the scanned text into one attribute of a locally stored marker
 * through ScanPress.updataMarker. An intent extra "BLUEGOGO" selects a mode that only reads mid
 * and TASK_ID and shows the confirm button. Otherwise initData loads the DMarker by id, finds the
 * value of the counterpart code attribute and the id of the "完工情况" attribute, and records the
 * layer and coordinates. A successful scan stops recognition and sends the update. The presenter
 * answers through ScanView: it can show or hide the dialog, restart scanning with startScan or
 * close the screen with successReturn. The camera follows onStart and onStop.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.uipresenter.ScanPress;
import com.obvalin.uiview.ScanView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate,ScanView, View.OnClickListener{
    ImageView iv_back;
    TextView tv_title;
    ImageButton btn_flashlight;
    TextView tv_sure;
    private ScanPress scanPress;
    private String mid = "";
    private String layerId = "";
    private String markerId = "";
    private String attrId = "";
    /**
     * Key of the attribute being filled, read from the "VALUE" extra. It picks the counterpart
     * code key and is the key of the main update entry.
     */
    private String keyContent = "";
    private DMarker dMarker;
    /**
     * Value of the counterpart code attribute. A non-empty value adds a completion entry to the
     * update sent after a scan.
     */
    String other = "";
    /**
     * Id of the marker's "完工情况" attribute, used as the id of the completion entry.
     */
    String attrIdWan = "";
    boolean bluegogo = false;
    private QRCodeView mQRCodeView;
    private double lat;
    private double lng;
    /**
     * Tracks the flashlight state so the single button can toggle it.
     */
    boolean openLitht = false;
    String taskId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scanPress = new ScanPress(this);
        initView();
        initData();
    }

    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_flashlight = (ImageButton) findViewById(R.id.btn_flashlight);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        tv_title.setText("扫码");
        tv_sure.setText("编码取车");
        btn_flashlight.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    public void initData() {
        mQRCodeView.setDelegate(this);
        // Starts recognition only. The camera itself is started in onStart.
        startScan();
        Intent intent = getIntent();
        // In this mode markerId, attrId and keyContent stay "" and dMarker stays null, so a scan
        // sends an update with these empty values.
        if (intent.hasExtra("BLUEGOGO")){
            bluegogo = true;
            tv_sure.setVisibility(View.VISIBLE);
            mid = intent.getStringExtra("mid");
             taskId = intent.getStringExtra("TASK_ID");
        }else{
            tv_sure.setVisibility(View.GONE);
            mid = intent.getStringExtra("mid");
            markerId = intent.getStringExtra("MARKER_ID");
            attrId = intent.getStringExtra("ATTRID");
            keyContent = intent.getStringExtra("VALUE");
            // Looks the marker up by id in local storage. If it is absent, the early return leaves
            // layerId "", lat and lng 0.0 and other "".
            dMarker = getByKeySingle("id", markerId, DMarker.class);
            if (dMarker==null){
                return;
            }
            // When the scanned attribute is the code_wai one, its counterpart is code_nei. For any
            // other key the counterpart is code_wai. Both loops also capture the completion
            // attribute id, and if several attributes match, the last one wins.
            if (keyContent.equals(getString(R.string.code_wai))){
                for (Attr attr:dMarker.getMarker_attrs()) {
                    if (attr.getKey().equals(getString(R.string.code_nei))){
                        other  = attr.getValue();
                    }
                    if (attr.getKey().equals("完工情况")){
                        attrIdWan = attr.getId();
                    }
                }
            }else {
                for (Attr attr:dMarker.getMarker_attrs()) {
                    if (attr.getKey().equals(getString(R.string.code_wai))){
                        other  = attr.getValue();
                    }
                    if (attr.getKey().equals("完工情况")){
                        attrIdWan = attr.getId();
                    }
                }
            }
            layerId = dMarker.getMarker_layer_id();
            lat = dMarker.getLat();
            lng = dMarker.getLng();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The confirm button only closes the screen. It is visible only in BLUEGOGO mode.
                finish();
                break;
            case R.id.btn_flashlight:
                if (openLitht){
                    mQRCodeView.closeFlashlight();
                    btn_flashlight.setBackgroundResource(R.drawable.flashlight_off);
                    openLitht = false;
                }else {
                    mQRCodeView.openFlashlight();
                    btn_flashlight.setBackgroundResource(R.drawable.flashlight_on);
                    openLitht =true;
                }
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, mirroring onStart, which starts it after
        // super.onStart.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQRCodeView.onDestroy();
        scanPress.onUnsubscribe();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as scan feedback.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Halts recognition so no second result fires while the update runs. The presenter can
        // resume it via startScan.
        mQRCodeView.stopSpot();
        ArrayList<HashMap<String, String>> param = new ArrayList<>();
        // Example: scanning into code_wai while code_nei holds "X" sends two entries. The first is
        // (attrIdWan, "完工情况", "完成") and the second is (attrId, keyContent, scanned text). When
        // other is "", only the second entry is sent.
        if (!other.equals("")){
            HashMap<String, String> map = new HashMap<>();
            map.put("id", attrIdWan);
            map.put("key", "完工情况");
            map.put("value", "完成");
            param.add(map);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", attrId);
        map.put("key", keyContent);
        map.put("value", result);
        param.add(map);

        // Coordinates are passed as strings by concatenation, so 39.9 becomes "39.9".
        scanPress.updataMarker(mid, markerId, layerId, param, lat+"", lng+"");
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.dealing));
    }

    @Override
    public void hidDialog() {
        hideCustomProgressDialog();
    }

    @Override
    public void successReturn() {
        finish();
    }

    @Override
    public void startScan() {
        mQRCodeView.startSpot();
    }
}
