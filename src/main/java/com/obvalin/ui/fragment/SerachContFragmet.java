/*
 * Lists the conditions of one filter item and reports the user's choice to the host
 * BaseMapActivity. newInstance passes the FilterItemsEntity as the serializable argument "FILTER".
 * onCreateView makes sure the conditions list starts with a null entry, which stands for no
 * condition, then attaches the adapter and a click listener. A click builds a FilerPostMes. Row 0
 * sets add to false with only the filter id. Any other row sets add to true and copies the field
 * name, filter type, operator and values into a FilerPost. The row is then highlighted and passed
 * to setSerach with a label.
 */
package com.obvalin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.MapSerachContentAdapter;
import com.obvalin.bean.FilerPost;
import com.obvalin.bean.FilerPostMes;
import com.obvalin.bean.FilterItems;
import com.obvalin.ui.BaseMapActivity;

public class SerachContFragmet  extends Fragment {
    RecyclerView  rc_serachcont;
    private FilterItems.FilterItemsEntity filterItemsEntity;
    MapSerachContentAdapter mapSerachContentAdapter;

    public  static SerachContFragmet  newInstance( FilterItems.FilterItemsEntity  filterItemsEntity ){
        SerachContFragmet  serachContFragmet=new SerachContFragmet();
        Bundle  bundle=new Bundle();
        bundle.putSerializable("FILTER",filterItemsEntity);
        serachContFragmet.setArguments(bundle);
        return  serachContFragmet;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_serachcont, container, false);
        rc_serachcont=view.findViewById(R.id.rc_serachcont);

        Bundle  bundle = getArguments();
        if (bundle != null) {
            filterItemsEntity=(FilterItems.FilterItemsEntity) bundle.getSerializable("FILTER");
        }

           mapSerachContentAdapter=new MapSerachContentAdapter(getActivity());

           // A null is inserted only if the list is empty or doesn't already start with one, so a
           // second placeholder is never added. E.g. [A,B] becomes [null,A,B]; a later pass sees
           // the null at index 0 and leaves it.
           if (filterItemsEntity.getConditions().isEmpty() || filterItemsEntity.getConditions().get(0) != null) {
               filterItemsEntity.getConditions().add(0,null);
           }
           mapSerachContentAdapter.setNewInstance(filterItemsEntity.getConditions());
            rc_serachcont.setLayoutManager(new LinearLayoutManager(getActivity()));

            rc_serachcont.setAdapter(mapSerachContentAdapter);

            mapSerachContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // This is null for position 0, the placeholder row.
                    FilterItems.FilterItemsEntity.ConditionsEntity   conditionsEntity=   filterItemsEntity.getConditions().get(position);
                    FilerPostMes    filerPostMes=new FilerPostMes();
                      if (position==0){
                          filerPostMes.setAdd(false);
                          filerPostMes.setId(filterItemsEntity.getId());
                      }else {
                          filerPostMes.setAdd(true);
                          filerPostMes.setId(filterItemsEntity.getId());
                          FilerPost  filerPost=new FilerPost();
                          filerPost.setField_name(filterItemsEntity.getField_name());
                          filerPost.setFilter_type(filterItemsEntity.getFilter_type());
                          filerPost.setOperator(conditionsEntity.getOperator());
                          // Any exception during the copy, such as a null value list on the
                          // condition, is caught, and the post is sent with whatever values were
                          // copied before it.
                          try {
                              for (String str:  conditionsEntity.getValue()){
                                  filerPost.getValue().add(str);
                              }
                          }catch (Exception e){

                          }
                          filerPostMes.setFilerPost(filerPost);
                      }
                      // The adapter redraws so the chosen row shows as selected. The host receives
                      // the condition's name, or the "all" string for the placeholder row.
                      mapSerachContentAdapter.setSelect(position);
                      mapSerachContentAdapter.notifyDataSetChanged();
                      ((BaseMapActivity)getActivity()).setSerach( filerPostMes,conditionsEntity==null?getString(R.string.all):conditionsEntity.getName());

                }
            });


        return  view;
    }
}
