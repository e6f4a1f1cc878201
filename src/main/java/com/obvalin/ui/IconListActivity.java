/*
 * Lets the user choose an icon from two tabs, system icons and custom ones, held in a ViewPager.
 * New images are cropped square with the Crop library: each new intent crops the paths queued in
 * the IImageService list, and an OK result crops the photo at photoPath. A finished crop becomes
 * an Image that is placed in Session and announced by an ADDMINEICON broadcast.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvalin.R;
import com.obvalin.adapter.VpFgAdapter;
import com.obvalin.bean.Image;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.ui.fragment.IconMineFragment;
import com.obvalin.ui.fragment.IconSystemFragment;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.Session;
import com.google.android.material.tabs.TabLayout;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

public class IconListActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_back;
    TextView tv_title;
    TabLayout tab_guid;
    ViewPager vp_cont;
    private VpFgAdapter vpFgAdapter;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Public flag, false unless the ICON_BUBBLE extra is passed as true.
     */
    public boolean bubble;
    IImageService iImageService;
    Uri outputUri;
    /**
     * Public path read in onActivityResult; while it is set, an OK result from any request other
     * than a crop is taken to be this photo.
     */
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_list);
        initView();
        init();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tab_guid = (TabLayout) findViewById(R.id.tab_guid);
        vp_cont = (ViewPager) findViewById(R.id.vp_cont);
        iv_back.setOnClickListener(this);
    }

    public void init() {
        tv_title.setText("选择图标");
        iImageService = ImageService.getInstance();
        Intent intent = getIntent();
        if (intent.hasExtra("ICON_BUBBLE")) {
            bubble = intent.getBooleanExtra("ICON_BUBBLE", false);
        }
        // Fragments and titles are added in matching order, so position 0 holds the system icons
        // and position 1 the custom ones. MODE_FIXED splits the tab strip width between the two
        // tabs.
        fragments.add(IconSystemFragment.newInstance("SYSTEM_ICON"));
        titles.add(getString(R.string.system_icon));
        fragments.add(IconMineFragment.newInstance());
        titles.add(getString(R.string.customize));
        vpFgAdapter = new VpFgAdapter(getSupportFragmentManager(), titles, fragments);
        vp_cont.setAdapter(vpFgAdapter);
        tab_guid.setupWithViewPager(vp_cont);
        tab_guid.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Each path in the service's list starts its own crop. The list is cleared afterwards so the
     * same paths are not cropped again on the next new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ArrayList<String> paths = iImageService.getImagePathList();
        if (paths != null && paths.size() != 0) {
            for (int i = 0; i < paths.size(); i++) {
                cutImage(paths.get(i));
            }
        }
        iImageService.getImagePathList().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped file that this crop reports becomes a new Image, with the current time in
        // milliseconds as its id.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            Image image = new Image();
            image.setId("" + System.currentTimeMillis());
            image.setUrl(Crop.getOutput(data).toString());
            sendBroadCastImage(image);
        } else if (resultCode == RESULT_OK && !CheckUtil.isEmpty(this.photoPath)) {
            cutImage("file:///" + this.photoPath);
            ImageUtil.scanPhoto(this, this.photoPath);
        }
    }

    /**
     * The image travels through Session under "IMAGE" rather than inside the intent. It is stored
     * before the broadcast is sent so that receivers can read it.
     */
    public void sendBroadCastImage(Image image) {
        Intent actionintent = new Intent();
        actionintent.setAction("ADDMINEICON");
        Session.getSession().put("IMAGE", image);
        sendBroadcast(actionintent);
    }

    /**
     * Each crop writes to a new file in obvalin/Cache named from the current time, for example
     * 123cut.jpg at 123 ms; mkdirs creates the folder if needed, and outputUri holds the latest
     * target.
     */
    public void cutImage(String path) {
        File outputDir = new File(Environment.getExternalStorageDirectory() + "/obvalin/Cache");
        outputDir.mkdirs();
        outputUri = Uri.fromFile(new File(outputDir, String.valueOf(System.currentTimeMillis() + "cut") + ".jpg"));
        Crop.of(Uri.parse(path), outputUri).asSquare().start(this);
    }
}
