/*
 * Lists the offline map download records held by MKOfflineMap and lets the user control them.
 * initView uses the activity's MKOfflineMap, or creates one initialised with the activity as
 * listener when that map is null or fetching it throws, and then fills the list. onResume reloads
 * the records through updateMapList. A tap pauses a download in progress or starts any other
 * unfinished one, and a long press asks for confirmation before removing the city and refreshing.
 * The adapter reads the shared localMapList field, so rows reflect whatever initAdapter or
 * updateMapList last fetched.
 */
package com.obvalin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.obvalin.R;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.DownOffMapActivity;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class DownMapStateFragment extends Fragment {

    MKOfflineMap mOffline;
    ListView lv_down_finish;

    /**
     * A null list means there are no records: the adapter then reports zero rows and the empty
     * placeholder can be shown.
     */
    private ArrayList<MKOLUpdateElement> localMapList;
    CusMapStateAdapter cusMapStateAdapter;
    private View view;
    RelativeLayout rl_no_offmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater);
        return view;
    }

    public void initView(LayoutInflater inflater){
        view = inflater.inflate(R.layout.fragment_downmap_state, null);
        lv_down_finish = (ListView)view.findViewById(R.id.lv_down_finish);
        rl_no_offmap = (RelativeLayout)view.findViewById(R.id.rl_no_offmap);
        try{
            // A host that is not a DownOffMapActivity throws here and falls through to the catch;
            // either fallback still requires the activity to implement MKOfflineMapListener for
            // the cast in init.
            mOffline = ((DownOffMapActivity)getActivity()).getmOffline();
            if (null == mOffline){
                mOffline = new MKOfflineMap();
                mOffline.init((MKOfflineMapListener)getActivity());
            }
        }
        catch(Exception e){
            mOffline = new MKOfflineMap();
            mOffline.init((MKOfflineMapListener)getActivity());
            e.printStackTrace();
        }
        initAdapter();
    }

    /**
     * Switches between the placeholder and the list, then refreshes the rows. Exceptions are
     * swallowed, and the rows are still refreshed afterwards unless the null branch has already
     * returned.
     */
    public void updateMapList(){
        try{
            localMapList = mOffline.getAllUpdateInfo();
            // Returns before notifyDataSetChanged, which is harmless because a null list already
            // makes getCount return 0 and the list is hidden.
            if(localMapList == null){
                rl_no_offmap.setVisibility(View.VISIBLE);
                lv_down_finish.setVisibility(View.GONE);
                return;
            }
            lv_down_finish.setVisibility(View.VISIBLE);
            rl_no_offmap.setVisibility(View.GONE);
        }catch (Exception e){
        }
        cusMapStateAdapter.notifyDataSetChanged();
    }

    private class CusMapStateAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if(localMapList == null){
                return 0;
            }
            return localMapList.size();
        }

        @Override
        public Object getItem(int i) {
            return localMapList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and convertView is ignored.
            MKOLUpdateElement element = localMapList.get(i);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_choose_city_down, null);
            TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
            TextView tv_map_size = (TextView) view.findViewById(R.id.tv_map_size);

            tv_info.setText(element.cityName);
            // Each known status maps to a label; for example, DOWNLOADING with ratio 45 shows
            // "45%", and with ratio 100 shows "完成" (done). Unknown statuses leave the layout's
            // default text.
            switch(element.status){
                case MKOLUpdateElement.FINISHED:
                    tv_map_size.setText("完成");
                    break;
                case MKOLUpdateElement.SUSPENDED:
                    tv_map_size.setText("已暂停");
                    break;
                case MKOLUpdateElement.WAITING:
                    tv_map_size.setText("等待下载");
                    break;
                case MKOLUpdateElement.DOWNLOADING:
                    tv_map_size.setText(element.ratio + "%");
                    if(element.ratio == 100){
                        tv_map_size.setText("完成");
                    }
                    break;
                case 8: // wifi 网络错误
                    tv_map_size.setText("wifi网络异常");
                    break;
                case 7: // 读写错误
                    tv_map_size.setText("读写异常");
                    break;
                case 6: // 网络错误
                    tv_map_size.setText("网络异常");
                    break;
                default:
                    break;
            }
            // The click handlers read the record back from this tag.
            view.setTag(element);
            return view;
        }
    }

    private void initAdapter(){
        localMapList = mOffline.getAllUpdateInfo();
        // When there are no records, the visibility set in the layout is left unchanged.
        if(localMapList != null){
            lv_down_finish.setVisibility(View.VISIBLE);
            rl_no_offmap.setVisibility(View.GONE);
        }

        cusMapStateAdapter = new CusMapStateAdapter();
        lv_down_finish.setAdapter(cusMapStateAdapter);
        lv_down_finish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long l) {
                // The record comes from the tag set in getView, not from the position.
                MKOLUpdateElement element = (MKOLUpdateElement)view.getTag();
                /**  正在下载 */
                if(element.status == MKOLUpdateElement.DOWNLOADING){
                    mOffline.pause(element.cityID);
                    toast("暂停下载");
                    // Only the pause path refreshes immediately; a started download shows its new
                    // status the next time updateMapList runs.
                    updateMapList();
                }
                /**
                 * 等待下载
                 * 已暂停
                 */
                else if(element.status != MKOLUpdateElement.FINISHED){
                    // Reached for every status other than DOWNLOADING and FINISHED, including the
                    // error codes 6 to 8 shown in getView, so tapping an errored city starts it
                    // again.
                    mOffline.start(element.cityID);
                    toast("开始下载");
                }
            }
        });
        lv_down_finish.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, final View view, int i, long l) {
                DialogUtil.showbtnAlertConfirm(getActivity(), getString(R.string.del_map), new CusClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm tap is ignored whenever Util.isFastClick returns true.
                        if(Util.isFastClick()){
                            return;
                        }
                        // The long-pressed row is captured as final, so its tagged record can be
                        // used when the dialog is confirmed later.
                        MKOLUpdateElement element = (MKOLUpdateElement) view.getTag();
                        mOffline.remove(element.cityID);
                        updateMapList();
                        getAlertDialog().dismiss();
                    }
                });
                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });
    }

    private void toast(String msg){
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the records each time the fragment returns to the foreground, so progress made
        // while it was away appears.
        updateMapList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
