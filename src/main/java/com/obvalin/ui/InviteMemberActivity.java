/*
 * Menu screen for inviting group members: it sets the title and finishes on the back row. Taps on
 * tv_other_group_member or tv_input_phone start ChoosePeapleToInviteActivity_ or
 * InputPhoneNumActivity_ and record MobclickAgent event "1058" or "1059".
 */
package com.obvalin.ui;

import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import com.obvalin.R;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_invite_member)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class InviteMemberActivity extends BaseActivity {

    @ViewById
    TextView tv_title;

    @ViewById
    TextView tv_other_group_member;

    @ViewById
    TextView tv_input_phone;

    @ViewById
    TextView tv_link;

    @ViewById
    TextView tv_msg;

    @AfterViews
    public void init() {
        tv_title.setText("邀请成员");
    }

    @Click(R.id.ll_go_back)
    public void back() {
        finish();
    }

    @Click(R.id.tv_other_group_member)
    public void showShareByMsg() {
        Intent intent = new Intent();
        // The generated subclass ending in an underscore is started, because AndroidAnnotations
        // binds views and beans only in that generated class.
        intent.setClass(this, ChoosePeapleToInviteActivity_.class);
        startActivity(intent);
        MobclickAgent.onEvent(this, "1058");
    }

    @Click(R.id.tv_input_phone)
    public void goToInputPhoneActivity() {
        Intent intent = new Intent();
        intent.setClass(this, InputPhoneNumActivity_.class);
        startActivity(intent);
        MobclickAgent.onEvent(this, "1059");
    }

}
