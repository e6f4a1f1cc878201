/*
 * Shows each UploadTask as a RecyclerView row with a title and the number of its image ids.
 * onBindViewHolder loads the task's DMarker by id, and its MarkerLayer when a title exists, from
 * the LiteOrm database opened in the constructor. The displayed title is derived from those two
 * records.
 */
package com.obvalin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Attr;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.bean.UploadTask;
import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;

public class UpdateTaskAdapter extends RecyclerView.Adapter<UpdateTaskAdapter.ViewHolder> {
    private ArrayList<UploadTask> uploadTasks = new ArrayList<UploadTask>();
    Context context;

    /**
     * Replaces the list without notifying, so the caller must refresh the adapter afterwards for
     * the rows to change.
     */
    public void setUploadTask(ArrayList<UploadTask> taks) {
        this.uploadTasks = taks;
    }

    public UpdateTaskAdapter(Context context) {
        this.context = context;
        // Opens the cascade instance of the "obvalin" database, so mapped relations such as the
        // marker's attributes load with it.
        liteOrm = LiteOrm.newCascadeInstance(context, "obvalin");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uploadtask, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    LiteOrm liteOrm;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadTask uploadTask = uploadTasks.get(position);
        DMarker dMarker = liteOrm.queryById(uploadTask.getMarkerID(), DMarker.class);

        // The title starts as the marker's own title. When the marker has attributes and its layer
        // exists, the last attribute whose key equals the layer's uniform title replaces it; for
        // example, attributes [name=A, name=B] with uniform title "name" give B.
        if (dMarker.getTitle() != null) {
            String title = dMarker.getTitle();
            String layerid = dMarker.getMarker_layer_id();
            MarkerLayer markerLayer = liteOrm.queryById(layerid, MarkerLayer.class);
            if (!(dMarker.getMarker_attrs() == null || dMarker.getMarker_attrs().isEmpty())) {
                for (Attr attr : dMarker.getMarker_attrs()) {
                    if (attr != null) {
                        if (markerLayer != null) {
                            if (markerLayer.getUniform_title().equals(attr.getKey())) {
                                title = attr.getValue();
                            }
                        }
                    }
                }
            } else {
                title = dMarker.getTitle();
            }
            holder.tv_title.setText(title);
        } else {
            // A marker with a null title gets an empty label, so a recycled holder does not show
            // the previous text.
            holder.tv_title.setText("");
        }

        // Concatenating with "" turns the count into a string; setText given the int alone would
        // read it as a resource id.
        holder.tv_count.setText(uploadTask.getAllImgIds().size() + "");
    }

    @Override
    public int getItemCount() {
        return uploadTasks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

}
