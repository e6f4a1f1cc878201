/*
 * Lets the user choose who can see a map (group, public or a password) and share it to QQ, WeChat
 * friends, WeChat Moments or Weibo through a bottom sheet. On creation it takes the map bitmap
 * from the Session, reads the map title and mid from the launching intent, and asks MapSharePress
 * for the stored permission, which comes back through setChecked. The radio listeners and the
 * password screen's result keep the permisson field current. Each share target starts the share
 * and then posts that permission for the map.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obvalin.R;
import com.obvalin.service.IShareService;
import com.obvalin.service.impl.ImageShareService;
import com.obvalin.uipresenter.MapSharePress;
import com.obvalin.uiview.MapShareView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Session;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

//分享地图
public class MapShareActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, MapShareView {
    private ImageView iv_back, iv_right;
    private TextView tv_title;
    private TextView tv_cancel;
    private ImageView iv_qq, iv_wechat, iv_pcircle, iv_sina;//QQ 微信好友 微信朋友圈 新浪微博
    private BottomSheetBehavior behavior;
    private View bottomSheet;
    private RadioGroup rg_choice;
    private RadioButton rb_gup, rb_pub, rb_pd;
    /**
     * The visibility of this password row also marks that the password option is selected; the
     * share guards in onClick test it.
     */
    private RelativeLayout rl_setpd;
    private String permisson = "pub";//分享权限 grp 我的群可见 pub 公开可见 其他为密码

    private IShareService iShareService;
    private String mapTitle, mid;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Map image handed over through the Session; every share target passes it unchanged to
     * shareMap.
     */
    Bitmap bitmap;
    private MapSharePress mapSharePress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_share);
        // The presenter must exist before intData runs, because intData calls getMapPermission on
        // it.
        mapSharePress = new MapSharePress(this);
        initView();
        intData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_pcircle = (ImageView) findViewById(R.id.iv_pcircle);
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        rg_choice = (RadioGroup) findViewById(R.id.rg_choice);
        rb_gup = (RadioButton) findViewById(R.id.rb_gup);
        rb_pub = (RadioButton) findViewById(R.id.rb_pub);
        rb_pd = (RadioButton) findViewById(R.id.rb_pd);
        rl_setpd = (RelativeLayout) findViewById(R.id.rl_setpd);

        iShareService = new ImageShareService(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.cl);
        bottomSheet = coordinatorLayout.findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden; the header share icon expands it, and the cancel text or any
        // share target hides it again.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        tv_title.setText(getString(R.string.share_map_txt));
        iv_right.setImageResource(R.drawable.share_post_symbol);

        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_pcircle.setOnClickListener(this);
        iv_sina.setOnClickListener(this);

        rg_choice.setOnCheckedChangeListener(this);
        // rb_pd gets its own listener because the RadioGroup handler has no case for it; this
        // listener is what shows and hides the password row.
        rb_pd.setOnCheckedChangeListener(this);
        rl_setpd.setOnClickListener(this);
    }

    public void intData() {
        Session session = Session.getSession();
        // The bitmap is read before cleanUpSession is called, so the caller must store it under
        // "BITMAP" before starting this screen.
        bitmap = (Bitmap) session.get("BITMAP");
        session.cleanUpSession();
        Intent intent = getIntent();

        mapTitle = intent.getStringExtra("title");
        mid = intent.getStringExtra("mid");
        // The presenter answers through setChecked, which selects the matching radio button.
        mapSharePress.getMapPermission(mid);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // A visible password row while permisson is still "grp" or "pub" means the
                // password option is chosen but no password has come back yet, so the user is
                // prompted and nothing opens; every share target repeats this guard.
                if (rl_setpd.getVisibility() == View.VISIBLE && (permisson.equals("grp") || permisson.equals("pub"))) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.input_password));
                    return;
                }
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_cancel:
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.iv_qq: //分享给QQ好友
                if (rl_setpd.getVisibility() == View.VISIBLE && (permisson.equals("grp") || permisson.equals("pub"))) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.input_password));
                    return;
                }
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The int picks the target, here 0 for QQ; the other cases pass 1 for WeChat
                // friends, 2 for Moments and 3 for Weibo. The permission is posted after the share
                // starts.
                iShareService.shareMap(this, mapTitle, mid, 0, bitmap);
                mapSharePress.postMapPermission(mid, permisson);
                break;
            case R.id.iv_wechat://分享给微信好友
                if (rl_setpd.getVisibility() == View.VISIBLE && (permisson.equals("grp") || permisson.equals("pub"))) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.input_password));
                    return;
                }
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                iShareService.shareMap(this, mapTitle, mid, 1, bitmap);
                mapSharePress.postMapPermission(mid, permisson);
                break;

            case R.id.iv_pcircle://分享到朋友圈
                if (rl_setpd.getVisibility() == View.VISIBLE && (permisson.equals("grp") || permisson.equals("pub"))) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.input_password));
                    return;
                }
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                iShareService.shareMap(this, mapTitle, mid, 2, bitmap);
                mapSharePress.postMapPermission(mid, permisson);
                break;

            case R.id.iv_sina://分享到微博
                if (rl_setpd.getVisibility() == View.VISIBLE && (permisson.equals("grp") || permisson.equals("pub"))) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.input_password));
                    return;
                }
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                iShareService.shareMap(this, mapTitle, mid, 3, bitmap);
                mapSharePress.postMapPermission(mid, permisson);
                break;
            case R.id.rl_setpd://设置密码
                Intent intent = new Intent();
                // Any value other than "grp" or "pub" is the password itself, so it prefills the
                // password screen; otherwise an empty string is sent.
                intent.putExtra("password", !permisson.equals("grp") && !permisson.equals("pub") ? permisson : "");
                intent.setClass(this, ShareMapPdActivity.class);
                // Request code 100, but onActivityResult tests only the result code.
                startActivityForResult(intent, 100);
                break;


        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_pd has no case here, so choosing it keeps the previous "grp" or "pub" value until a
        // password is returned.
        switch (checkedId) {
            case R.id.rb_gup:
                permisson = "grp";
                // The header share icon is hidden while "group" is selected.
                iv_right.setVisibility(View.GONE);
                break;
            case R.id.rb_pub:
                permisson = "pub";
                iv_right.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_pd:
                if (isChecked) {
                    rl_setpd.setVisibility(View.VISIBLE);
                    // The icon is shown again because choosing "group" may have hidden it.
                    iv_right.setVisibility(View.VISIBLE);
                } else {
                    rl_setpd.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void setChecked(String permisson) {
        // The value is stored before a button is checked. Checking rb_gup or rb_pub fires the
        // RadioGroup listener, which writes the same value again. Checking rb_pd shows the
        // password row, and permisson keeps the password.
        this.permisson = permisson;
        if (permisson.equals("grp")) {
            rb_gup.setChecked(true);
        } else if (permisson.equals("pub")) {
            rb_pub.setChecked(true);
        } else {
            rb_pd.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 means the password screen returned a password; it replaces permisson,
        // and from then on the share guard lets sharing through.
        if (resultCode == 100) {
            permisson = data.getStringExtra("password");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so no callback reaches this destroyed screen.
        mapSharePress.onUnsubscribe();
    }
}
