/*
 * Shows the built-in icons in a six-column grid and returns the chosen file name to the caller.
 * newInstance stores a title under "TYPE", which onCreateView reads back. initView asks
 * IconSystemPress to load the icon file names using the host IconListActivity's bubble field, and
 * the presenter calls setImagFilename, which builds the adapter with this fragment as its view.
 * setSelected posts a SystemIcon on EventBus, broadcasts CHOOSE_MARKER_SYSTEMICON with the file
 * name, and finishes the host activity.
 */
package com.obvalin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.IconSystemAdapter;
import com.obvalin.bean.rxmessage.SystemIcon;
import com.obvalin.ui.IconListActivity;
import com.obvalin.uipresenter.IconSystemPress;
import com.obvalin.uiview.IconSystemView;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 系统图标
 */
public class IconSystemFragment  extends Fragment implements IconSystemView {

      private View view;
      private RecyclerView  rc_system;
      private  String[] images;
      private  IconSystemAdapter   iconSystemAdapter;
      private  String type="";

    IconSystemPress   iconSystemPress;

    public  static  IconSystemFragment  newInstance(String title){
        IconSystemFragment iconFragment=new IconSystemFragment();
        Bundle  bundle=new Bundle();
        bundle.putSerializable("TYPE",title);
        iconFragment.setArguments(bundle);
        return  iconFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        Bundle  bundle = getArguments();
        if (bundle != null) {
            // Left at its default when the fragment is created without arguments.
            type=(String)bundle.getSerializable("TYPE");
        }
        iconSystemPress=new IconSystemPress(getActivity(),this);
         initView(inflater);
        return  view;
    }



    private void initView(LayoutInflater inflater) {
        view=inflater.inflate(R.layout.fg_icon_system,null);
        rc_system= view.findViewById(R.id.rc_system);
        rc_system.setLayoutManager(new GridLayoutManager(getActivity(),6));
        // The cast requires the host to be an IconListActivity.
        iconSystemPress.getAssetsSygIcon(((IconListActivity)getActivity()).bubble);


    }

    @Override
    public void setImagFilename(String[] images) {
        this.images=images;
        // A new adapter is built and attached on each call, replacing any earlier one.
        iconSystemAdapter=new IconSystemAdapter(getActivity(),this);
        iconSystemAdapter.setImages(this.images);
        rc_system.setAdapter(iconSystemAdapter);
    }

    @Override
    public void setSelected(String filname) {
        EventBus.getDefault().post(new SystemIcon(filname));
        // Unlike the custom-icon path, the file name travels as the IMAGE_NAME extra rather than
        // through Session.
        Intent it = new Intent();
        it.setAction("CHOOSE_MARKER_SYSTEMICON");
        it.putExtra("IMAGE_NAME", filname);
        getActivity().sendBroadcast(it);
        getActivity().finish();


    }
}
