/*
 * Screen with a back area and a pull-to-refresh list. The views are injected into the fields, init
 * sets the title and rebuilds the list once at start and again on each pull-down, and tapping the
 * back area finishes the activity.
 */
package com.obvalin.ui;

import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bettycc.droprefreshview.library.DropListView;
import com.obvalin.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_dynamicstate)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class DynamicStateActivity extends BaseActivity {
    @ViewById
    ImageView ivBack;
    @ViewById
    TextView tvTitle;
    @ViewById
    DropListView droplvDynamic;
    @ViewById
    Button btnPublishDynamic;
    @ViewById
    EditText etDynamicinfo;
    @ViewById
    RelativeLayout rlGoback;

    @AfterViews
    public void init(){
        tvTitle.setText("动态");


        initDropList();
        droplvDynamic.setOnRefreshListener(new DropListView.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                initDropList();
                // Completion is signalled as soon as initDropList returns, so the refresh
                // indicator closes without waiting for anything that method starts in the
                // background.
                droplvDynamic.onRefreshCompleted();
            }
        });

    }

    private void initDropList() {



    }

    /**
     * The click binding uses the id directly, so it works whether or not the rlGoback field is
     * used.
     */
    @Click(R.id.rl_goback)
    public void goBack(){
        finish();
    }
    @Click(R.id.btn_publish_dynamic)
    public void publisDynamic(){

    }
}
