/*
 * Hosts offline map package management in two pages on a ViewPager with a sliding tab strip: index
 * 0 is DownMapStateFragment, the download state list, and index 1 is ChooseCityFragment, the city
 * list. One MKOfflineMap is created in initData with this activity as its listener, exposed
 * through getmOffline, and destroyed in onDestroy. Download progress events from the map SDK
 * refresh the state page.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.obvalin.R;
import com.obvalin.cusui.SlidingTabLayout;
import com.obvalin.ui.fragment.ChooseCityFragment;
import com.obvalin.ui.fragment.DownMapStateFragment;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class DownOffMapActivity extends BaseActivity implements MKOfflineMapListener {

    private ImageView iv_back;
    private TextView  tv_title;
    private SlidingTabLayout vp_tab;
    private ViewPager vp;

    /**
     * Null until initData runs, so getmOffline returns null before then; onDestroy null-checks it
     * before destroy().
     */
    private MKOfflineMap mOffline = null;

    /**
     * The order of this list is fixed: onGetOfflineMapState casts index 0 to DownMapStateFragment,
     * and the adapter's titles follow the same order.
     */
    private ArrayList<Fragment> fragments;
    private CusFragmentAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downoffmap);
        initView();
        initData();
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        vp = findViewById(R.id.vp);
        vp_tab = findViewById(R.id.vp_tab);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("离线包下载");
    }

    public MKOfflineMap getmOffline() {
        return mOffline;
    }

    public void  initData(){
        mOffline = new MKOfflineMap();
        // Passing this activity registers it as the MKOfflineMapListener, so SDK progress arrives
        // in onGetOfflineMapState.
        mOffline.init(this);
        fragments = new ArrayList<Fragment>();
        fragments.add(new DownMapStateFragment());
        fragments.add(new ChooseCityFragment());
        adapter = new CusFragmentAdapter(getSupportFragmentManager(),fragments);
        vp.setAdapter(adapter);
        // The custom tab view has to be set before setViewPager, since that call builds the tabs
        // from the adapter.
        vp_tab.setCustomTabView(R.layout.tab_textview,0);
        vp_tab.setViewPager(vp);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                finish();
            }
        });

    }



    @Override
    public void onGetOfflineMapState(int type, int state) {
        switch (type) {
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
                // The state argument is used as the key for getUpdateInfo; a null result means no
                // update entry exists, and then the list is left as is.
                MKOLUpdateElement update = mOffline.getUpdateInfo(state);
                // 处理下载进度更新提示
                if (update != null) {
                    ((DownMapStateFragment)fragments.get(0)).updateMapList();
                }
            }
            break;
        }
    }

    private class CusFragmentAdapter extends FragmentPagerAdapter {
        String[] titles = {"下载管理","城市列表"};

        /**
         * Shares the activity's list object, so the replacements made in instantiateItem are also
         * seen by the cast in onGetOfflineMapState.
         */
        ArrayList<Fragment> fragments;

        public CusFragmentAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Swaps in the fragment the FragmentManager really attached, which can be a restored
            // instance instead of the one built in initData, so later lookups reach the live page.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles has exactly two entries, matching the two fragments; a third page would need
            // a third title or this lookup would go out of bounds.
            return titles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the offline map releases the SDK object when the screen closes.
        if(mOffline!=null){
            mOffline.destroy();
        }
    }
}
