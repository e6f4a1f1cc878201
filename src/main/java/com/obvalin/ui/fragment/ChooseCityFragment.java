/*
 * Builds a pinned-section list of offline map cities to download, with a current-city section, a
 * hot-city section and an all-cities section. When the view is created, it reads the hot and full
 * city lists from the activity's MKOfflineMap and starts a location request. The listener posts
 * each usable fix to the UI handler, which stops locating and builds the adapter once the current
 * city is known or the location reports type 62. Each city row holds a one-group expandable list:
 * the group is the city and the children are its sub-cities. Tapping a city with no sub-cities, or
 * a child, starts its download through MKOfflineMap. The fields city, hotCities and allCities must
 * be filled before a CusCityAdapter is built, because its constructor copies them into rows.
 */
package com.obvalin.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.obvalin.R;
import com.obvalin.cusui.CusExpandableListView;
import com.obvalin.cusui.PinnedSectionListView;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.ui.DownOffMapActivity;
import com.obvalin.util.CheckUtil;

import java.util.ArrayList;

public class ChooseCityFragment extends Fragment{

    /**
     * 下载城市
     */
    MKOfflineMap mOffline = null;
    /**
     * 热门城市
     */
    ArrayList<MKOLSearchRecord> hotCities = new ArrayList<MKOLSearchRecord>();
    /**
     * 所有城市列表
     */
    ArrayList<MKOLSearchRecord> allCities = new ArrayList<MKOLSearchRecord>();
    /**
     * Only handleMessage clears this, after a fix with a non-empty city, so every fix that arrives
     * before then is posted to the handler.
     */
    boolean isFirstLocate = true;
    /**
     * 当前定位城市
     */
    String city = "";
    LocationClient client;
    IMapService iMapService;

    PinnedSectionListView pinned_list;
    CusCityAdapter cusCityAdapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater);
        return view;
    }

    /**
     * The host activity must be a DownOffMapActivity because of the cast below, and the city lists
     * are loaded before locating starts so they are ready when the handler builds the adapter.
     */
    public void initView(LayoutInflater inflater){
        view = inflater.inflate(R.layout.fragment_choose_city, null);
        pinned_list = (PinnedSectionListView)view.findViewById(R.id.pinned_list);
        iMapService = MapService.getInstance();
        mOffline = ((DownOffMapActivity)getActivity()).getmOffline();

        getHotCity();
        getAllCity();

        // The returned client is kept so that both the handler and onDestroy can stop the same
        // location request.
        client = iMapService.locate(getActivity(), new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location){
                if(location == null){
                   return;
                }
                if(isFirstLocate){
                    // The fix is not handled here; it is wrapped in a Message so that
                    // handleMessage builds the list and touches the views.
                    Message msg = Message.obtain();
                    msg.obj = location;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * messages from the location listener are handled on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);

            BDLocation location = (BDLocation)msg.obj;
            //定位失败（定位类型 62）
            if(location.getLocType() == 62){
                // Even when location fails, the adapter is built so the user can choose a city by
                // hand; city keeps its previous value, "" on the first run, and isFirstLocate
                // stays true.
                cusCityAdapter = new CusCityAdapter();
                pinned_list.setAdapter(cusCityAdapter);
                //停止百度的定位服务
                iMapService.stopLocate(client);
                return;
            }
            city = location.getCity();
            // An empty city returns without stopping location or setting an adapter, so later
            // fixes keep coming in and the list stays empty until one has a city.
            if(CheckUtil.isEmpty(city)){
                return;
            }
            isFirstLocate = false;
            //停止百度的定位服务
            iMapService.stopLocate(client);
            // Each successful fix builds a new adapter, because CusCityAdapter copies the current
            // city and lists only in its constructor.
            cusCityAdapter = new CusCityAdapter();
            pinned_list.setAdapter(cusCityAdapter);
            cusCityAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 所有城市列表
     */
    private void getAllCity(){
        allCities = mOffline.getOfflineCityList();
    }
    /**
     * 热门城市
     */
    private void getHotCity(){
        hotCities = this.mOffline.getHotCityList();
    }

    /**
     * Sizes under 1 MiB are shown as whole kilobytes using integer division; for example, 1500
     * gives "1K" and 512000 gives "500K". Larger sizes are shown in megabytes to one decimal; for
     * example, 3145728 gives "3.0M".
     */
    public String formatDataSize(int size) {
        String ret = "";
        if (size < (1024 * 1024)) {
            ret = String.format("%dK", size / 1024);
        } else {
            ret = String.format("%.1fM", size / (1024 * 1024.0));
        }
        return ret;
    }

    private void toast(String msg){
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Stops locating even if the handler never did, which happens when every fix so far had an
        // empty city.
        iMapService.stopLocate(client);
        super.onDestroy();
    }


    /**
     * Flattens sections and city rows into one list of Item; section headers stick to the top of
     * the PinnedSectionListView because isItemViewTypePinned returns true only for SECTION.
     */
    private class CusCityAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

        ArrayList<Item> items = new ArrayList<Item>();

        /**
         * The call order fixes the section order on screen: current city, then hot cities, then
         * all cities.
         */
        private CusCityAdapter(){
            addCurrentCity();
            addHotCity();
            addAllCity();
        }

        private void addCurrentCity(){
            Item sectionItem = new Item(Item.SECTION, "当前城市");
            items.add(sectionItem);
            ArrayList<MKOLSearchRecord> cityResult = mOffline.searchCity(city);
            // The located city is shown only when searchCity returns exactly one record; no
            // result, an empty result or several matches all show the manual-choice prompt
            // instead.
            if(cityResult == null || cityResult.size() != 1){
                Item item = new Item(Item.ITEM, "定位失败,请手动选择城市");
                items.add(item);
            }else{
                Item item = new Item(Item.ITEM, cityResult.get(0));
                items.add(item);
            }
        }

        private void addAllCity(){
            //所有城市
            Item allSectionItem = new Item(Item.SECTION, "所有城市");
            items.add(allSectionItem);

            for(MKOLSearchRecord record:allCities){
                Item item = new Item(Item.ITEM, record);
                items.add(item);
            }
        }

        private void addHotCity(){
            Item hotSectionItem = new Item(Item.SECTION, "热门城市");
            items.add(hotSectionItem);
            //热门城市
            for(MKOLSearchRecord record:hotCities){
                Item item = new Item(Item.ITEM, record);
                items.add(item);
            }
        }


        @Override
        public int getItemViewType(int position) {
            Item item = (Item)getItem(position);
            return item.type;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = (Item)getItem(position);
            // ListView recycles rows separately for each view type, so convertView here always
            // comes from the same show method that matches item.type.
            switch (item.type){
                case Item.ITEM:
                    convertView = showItem(item, convertView);
                    break;
                case Item.SECTION:
                    convertView = showSection(item, convertView);
                    break;
            }
            return convertView;
        }

        /**
         * A row either carries info (section titles and the prompt row) or a record (a city), and
         * CusExpandableAdapter chooses between them by checking whether record is null.
         */
        public class Item{

            public static final int ITEM = 0;
            public static final int SECTION = 1;

            MKOLSearchRecord record;
            public int type;
            public String info;

            public Item(int type, String info){
                this.info = info;
                this.type = type;
            }

            public Item(int type, MKOLSearchRecord record){
                this.type = type;
                this.record = record;
            }

        }

        private View showItem(Item item, View convertView){
            Holder holder = null;
            if(convertView == null){
                holder = new Holder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_city_down_item, null);
                holder.expandable_lv = (CusExpandableListView)convertView.findViewById(R.id.expandable_lv);
                convertView.setTag(holder);
            }else{
                holder = (Holder) convertView.getTag();
            }
            // A new expandable adapter is set on every bind, so a recycled row never keeps showing
            // the city it had before.
            CusExpandableAdapter cusExpandableAdapter = new CusExpandableAdapter(item);
            holder.expandable_lv.setAdapter(cusExpandableAdapter);

            holder.expandable_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                /**第一个参数 parent 被点击的expandableListView对象
                 * 第二个参数 v 被点击的view对象
                 * 第三个参数groupPosition 被点击的组索引
                 * 第四个参数long id 被点击的组ID
                 * 返回true时 控件本身处理点击事件（自己处理点击事件，并不关联其他事件），false时联动其他事件。
                 */
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Only group views built from a record are tagged, so tapping the prompt row
                    // does nothing.
                    if(v.getTag() == null){
                        return false;
                    }
                    MKOLSearchRecord record = (MKOLSearchRecord)v.getTag();
                    // A city without childCities downloads at once; a city with children only
                    // expands, because returning false lets ExpandableListView toggle the group.
                    if(record.childCities == null){
                        mOffline.start(record.cityID);
                        toast("开始下载");
                    }
                    return false;
                }
            });

            holder.expandable_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {

                    // Child views are always tagged with their own sub-city record in
                    // getChildView.
                    MKOLSearchRecord record = (MKOLSearchRecord)v.getTag();
                    mOffline.start(record.cityID);
                    toast("开始下载");
                    return false;
                }
            });

            return convertView;
        }

        /**
         * One holder class serves both row kinds: item rows fill only expandable_lv, and section
         * rows fill only textView.
         */
        public class Holder{
            CusExpandableListView expandable_lv;
            TextView textView;
        }

        private View showSection(Item item, View convertView){
            Holder holder = null;
            if(convertView == null){
                holder = new Holder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_city, null);
                holder.textView = (TextView)convertView.findViewById(R.id.tv_info);
                // Section headers get the background colour once, when inflated, and recycled
                // headers keep it.
                convertView.setBackgroundColor(getResources().getColor(R.color.background));
                convertView.setTag(holder);
            }else{
                holder = (Holder)convertView.getTag();
            }
            holder.textView.setText(item.info);
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            // This must match the number of Item type constants, because ListView sizes its
            // recycler from this value.
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == Item.SECTION;
        }


    }

    /**
     * Always shows exactly one group, either a city or the prompt text, and that city's
     * childCities as children.
     */
    private class CusExpandableAdapter extends BaseExpandableListAdapter{

        MKOLSearchRecord searchRecord;
        String info;

        public CusExpandableAdapter(CusCityAdapter.Item item){
            // A row with a record becomes a city group; otherwise, only the info text is kept and
            // searchRecord stays null.
            if(item.record != null){
                searchRecord = item.record;
            }else{
                info = item.info;
            }
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }
        /** 获取一级标签内容*/
        @Override
        public Object getGroup(int groupPosition) {
            return searchRecord;
        }
        @Override
        public int getChildrenCount(int groupPosition) {
            // No record, no child list or an empty list all give zero children, so the prompt row
            // and single cities cannot expand.
            if(searchRecord == null || searchRecord.childCities == null
                    || searchRecord.childCities.size() <= 0){
                return 0;
            }
            return searchRecord.childCities.size();
        }
        @Override
        public int getGroupCount() {
            return 1;
        }
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }
        @Override
        public View getGroupView(int groupPosition,boolean isExpanded, View convertView,ViewGroup parent) {
            // A new view is inflated on every call instead of reusing convertView.
            View groupview = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_city, null);

            TextView tv_info = (TextView) groupview.findViewById(R.id.tv_info);
            TextView tv_map_size = (TextView) groupview.findViewById(R.id.tv_map_size);

            if(searchRecord != null){
                tv_info.setText(searchRecord.cityName);
                tv_map_size.setText(formatDataSize(searchRecord.size));
                // The right arrow marks cities that have sub-cities, and these cities expand
                // rather than download when tapped.
                if(searchRecord.childCities != null){
                    ImageView iv_right_arrow = (ImageView)groupview.findViewById(R.id.iv_right_arrow);
                    iv_right_arrow.setVisibility(View.VISIBLE);
                }
                // onGroupClick reads this tag to find which city to download.
                groupview.setTag(searchRecord);
            }else{
                tv_info.setText(info);
            }
            return groupview;
        }
        @Override
        /**  获得二级标签数据*/
        public Object getChild(int groupPosition, int childPosition) {
            // This is reached only when getChildrenCount is above zero, which means searchRecord
            // and childCities are both non-null.
            return searchRecord.childCities.get(childPosition);
        }
        /**
         *
         * 二级标签布局
         */
        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            View childview = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_city, null);
            TextView tv_info = (TextView) childview.findViewById(R.id.tv_info);
            TextView tv_map_size = (TextView) childview.findViewById(R.id.tv_map_size);

            tv_map_size.setText(formatDataSize(searchRecord.childCities.get(childPosition).size));
            tv_info.setText(searchRecord.childCities.get(childPosition).cityName);
            // onChildClick reads this tag to find which sub-city to download.
            childview.setTag(searchRecord.childCities.get(childPosition));
            return childview;
        }
        @Override
        public boolean hasStableIds() {
            return true;
        }
        /**
         * 第一个参数 groupPosition 组索引
         * 第二个参数 childPosition 子项目索引
         * 返回true子项目被选中
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

}
