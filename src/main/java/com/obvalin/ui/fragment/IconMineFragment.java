/*
 * Shows the user's custom icons in a six-column grid and lets the user pick, add or delete one.
 * IconMinePress loads the icons and calls back setImags, which puts a null placeholder first so
 * adapter position 0 acts as the add button and positions from 1 map to icons. Picking posts the
 * Image on EventBus, stores it in Session under "IMAGE", broadcasts CHOOSE_MARKER_MINEICON and
 * finishes the host activity. A newly added image arrives through an ADDMINEICON broadcast whose
 * receiver takes it from Session and hands it to the presenter for upload. The receiver is
 * registered in onCreateView and unregistered in onDestroy, where the presenter is also
 * unsubscribed.
 */
package com.obvalin.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.obvalin.R;
import com.obvalin.adapter.IconCunstomAdapter;
import com.obvalin.bean.Image;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.ICameraService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.ui.ChoosePicGroupActivity;
import com.obvalin.ui.IconListActivity;
import com.obvalin.uipresenter.IconMinePress;
import com.obvalin.uiview.IconMinelView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IconMineFragment extends Fragment implements IconMinelView {

    private  View  view;
    private  RecyclerView  rc_loacl;
   /**
    * Backing list for the adapter; after setImags, index 0 holds the null add-button placeholder,
    * so list indexes equal adapter positions.
    */
   private ArrayList<Image>  images=new ArrayList<>();
    private IconCunstomAdapter  iconCunstomAdapter;
    private  IconMinePress   iconMinePress;

    /**
     * Recreated each time storage permission is granted; PicChooseWayListener dismisses it when
     * either option is tapped.
     */
    private SelectPicPopupWindow menuWindow;
    private  ICameraService  iCameraService;                //相机接口
    private  BroadcastReceiver  broadcastReceiver;              //监听上传



    public static IconMineFragment newInstance(){
        return  new IconMineFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // The presenter must exist before initView, because initView starts the icon load and the
        // click listeners call it.
        iconMinePress=new IconMinePress(getActivity(),this);
        initView(inflater);
        broadCastReceiver();
        return  view;
    }

    private void initView(LayoutInflater inflater) {
         view=inflater.inflate(R.layout.fg_icon_local,null);
          rc_loacl= view.findViewById(R.id.rc_loacl);
          rc_loacl.setLayoutManager(new GridLayoutManager(getActivity(),6));
          iconCunstomAdapter=new IconCunstomAdapter(getActivity());
           rc_loacl.setAdapter(iconCunstomAdapter);

           // Results come back through setImags, which calls setList on the adapter, so the
           // adapter must already be created and attached here.
           iconMinePress.getMyDefineIcons();                    //初始化

           iCameraService= CameraService.getInstance();
           iconCunstomAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                     // Position 0 is the null placeholder, so only positions from 1 index a real
                     // Image; e.g. position 3 is the third custom icon.
                     if (position==0){  //点击加号键
                        showChooseWay();                 //添加用户自定义图标

                     }else {
                          setSelected(images.get(position));
                     }
               }
           });
           //删除
           iconCunstomAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
               @Override
               public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                   // Position 0 is skipped so the add button can't be deleted; returning true
                   // consumes the long press either way.
                   if (position!=0){
                       DialogUtil.showbtnAlertConfirm(getActivity(),getString(R.string.del_custon_icon), new CusClickListener() {
                           @Override
                           public void onClick(View v) {
                               // The item is only removed from the list once the presenter calls
                               // deleIconSuccess with this same position.
                               iconMinePress.deleCustonIcon( ((Image)adapter.getItem(position)).getId(),position);
                               getAlertDialog().dismiss();
                           }
                       });
                   }
                   return  true;
               }
           });
    }


    @Override
    public void setImags(ArrayList<Image> images) {
        // The list is rebuilt in place with the placeholder first; e.g. 4 icons from the presenter
        // give a 5-entry list where adapter position 2 is the second icon.
        this.images.clear();
        this.images.add(null);
        this.images.addAll(images);
        iconCunstomAdapter.setList(this.images);
    }

    @Override
    public void setSelected(Image image) {
        //选择完成 选择结束

        EventBus.getDefault().post(image);
        // The intent carries no extra; the chosen Image travels through Session under "IMAGE", so
        // it is stored before the broadcast is sent.
        Intent it = new Intent();
        it.setAction("CHOOSE_MARKER_MINEICON");
        Session.getSession().put("IMAGE", image);
        getActivity().sendBroadcast(it);
        getActivity().finish();

    }

    @Override
    public void showChooseWay() {

        // RxPermissions emits one combined result; the popup is shown only if both storage
        // permissions are granted. It is anchored to R.id.lin_content, so the host activity's
        // layout must contain that view.
        new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    menuWindow= new SelectPicPopupWindow(getActivity());
                    menuWindow.setClick(new PicChooseWayListener());
                    menuWindow.showAtLocation((View) getActivity().findViewById(R.id.lin_content), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                }
            }
        });



    }

    @Override
    public void deleIconSuccess(int position) {
        // The position is the adapter position passed to deleCustonIcon, which matches the list
        // index because of the leading placeholder.
        images.remove(position);
        iconCunstomAdapter.setList(images);
    }

    //上传自定义图标需要设置
    public  void broadCastReceiver(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("ADDMINEICON")) {
                    // The image is read before cleanUpSession is called, so this order must be
                    // kept.
                    Image image=(Image)Session.getSession().get("IMAGE");
                    Session.getSession().cleanUpSession();
                    iconMinePress.uploadIcon(image);


                }
            }
        };
        //注册接收器,动态注册
        IntentFilter it = new IntentFilter();
        //添加要监听的广播
        it.addAction("ADDMINEICON");
        // Registered on the activity, so it must be unregistered in onDestroy.
        getActivity().registerReceiver(broadcastReceiver, it);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered; any exception here is ignored.
            getActivity().unregisterReceiver(broadcastReceiver);
        }catch (Exception e){

        }

        iconMinePress.onUnsubscribe();

    }



    /**
     * Handles taps on the popup's two buttons: take a photo or pick one from the gallery.
     */
    class PicChooseWayListener implements  View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Util.isFastClick is checked so repeated quick taps are ignored.
            if (Util.isFastClick()){
                return;
            }
            // The popup is closed before the permission request starts, whichever button was
            // tapped.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // When camera permission is granted, the path returned by defaulTakePhoto is
                    // stored in the host's photoPath field; the cast requires the host to be an
                    // IconListActivity. A denial does nothing.
                    PermissionManager.newPermissionExplain("camera", getActivity(), "\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u5141\u8bb8\u540e\u53ef\u6b63\u5e38\u62cd\u7167\u3001\u9009\u53d6\u7167\u7247\u52a0\u8f7d\u5230\u5730\u56fe\u8bbf\u95ee", new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            ((IconListActivity)getActivity()).photoPath = iCameraService.defaulTakePhoto(getActivity());
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, Manifest.permission.CAMERA);
                    break;
                case R.id.btn_pick_photo:
                    PermissionManager.newPermissionExplain("storage", getActivity(), "\u9700\u8981\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u5141\u8bb8\u540e\u6b63\u5e38\u4f7f\u7528\u76f8\u518c\u7528\u4e8e\u52a0\u8f7d\u8bbf\u95ee", new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Opens the gallery picker with IMG_COUNT 1, after
                            // ActivityUtils.setCurActivity records this activity. A denial does
                            // nothing.
                            Intent intent=new Intent();
                            intent.setClass(getActivity(), ChoosePicGroupActivity.class);
                            intent.putExtra("IMG_COUNT", 1);
                            ActivityUtils.setCurActivity(getActivity());
                            startActivity(intent);

                        }

                        @Override
                        public void onDenied() {

                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                    break;
            }
        }
    }

}
