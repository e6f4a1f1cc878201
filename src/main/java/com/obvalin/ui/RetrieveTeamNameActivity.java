/*
 * Lets the user rename a group. The team id and current name arrive as intent extras and fill an
 * edit box. A confirm tap with text of 4 to 40 characters passes the id and text to
 * RetrieveTeamNamePress. The presenter is built with this activity as its RetrieveTeamNameView, so
 * it can read the name and show or hide the progress dialog through the methods below.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.RetrieveTeamNamePress;
import com.obvalin.uiview.RetrieveTeamNameView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

/**
 * 修改群名称
 */
public class RetrieveTeamNameActivity extends BaseActivity implements RetrieveTeamNameView,View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private RetrieveTeamNamePress retrieveTeamNamePress;
    private TextView tv_sure;
    private EditText edit_team_name;
    private String teamId = "";
    private String teamName = "";
    private ImageView iv_clear;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_team_name);
        // The presenter is created before initView runs, but the view callbacks it may call use
        // edit_team_name, which is set in initView.
        retrieveTeamNamePress = new RetrieveTeamNamePress(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        edit_team_name = (EditText) findViewById(R.id.edit_team_name);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        teamId = intent.getStringExtra("TEAM_ID");
        teamName = intent.getStringExtra("TEAMNAME");
        edit_team_name.setText(teamName);
        // Puts the cursor after the existing text. For a name "abcd" the selection index is 4, so
        // typing appends.
        edit_team_name.setSelection(teamName.length());
        tv_title.setText(getString(R.string.group_name));
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that Util.isFastClick flags are dropped, so one tap cannot send two rename
        // requests.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_clear:
                edit_team_name.setText("");
                break;

            case R.id.tv_sure:
                // Length is taken on the raw text, so leading and trailing spaces count: "  ab "
                // has length 5 and passes.
                String trim = edit_team_name.getText().toString();
                int length = trim.length();
                // Both bounds are inclusive: 4 and 40 are sent, while 3 and 41 show the length
                // alert instead.
                if (length >= 4  && length<= 40 ){
                    // Editing is locked while the rename request runs, and is turned back on when
                    // the progress dialog is hidden.
                    edit_team_name.setEnabled(false);
                    retrieveTeamNamePress.reviseTeamTitle(teamId, edit_team_name.getText().toString());
                }else{
                    DialogUtil.showAlertConfirm(this,"名称长度为4~40个字");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getTeamName() {
        return edit_team_name.getText().toString();
    }

    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.waiting));
    }

    @Override
    public void hideDialog() {
        hideCustomProgressDialog();
        // Re-enables the field that onClick disabled before the request.
        edit_team_name.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work once the activity is gone.
        retrieveTeamNamePress.onUnsubscribe();
    }
}
