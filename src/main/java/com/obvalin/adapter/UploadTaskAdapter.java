/*
 * Binds upload tasks to RecyclerView rows, each showing the task name and how many file paths it
 * holds. The list starts as an empty RealmList, so nothing shows until setUploadTask hands over
 * the caller's list. setUploadTask and clearTask both refresh the whole list with
 * notifyDataSetChanged.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.UpLoadImageTask;

import io.realm.RealmList;

/**
 * Pictures waiting to be uploaded, one row per feature: its name and how many local pictures it
 * holds.
 */
public class UploadTaskAdapter extends RecyclerView.Adapter<UploadTaskAdapter.ViewHolder> {

    /**
     * Starting empty lets getItemCount work before any tasks are set.
     */
    private RealmList<UpLoadImageTask> uploadTasks = new RealmList<>();
    Context context;

    public UploadTaskAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy. It must not be null, because getItemCount calls
     * size() on it.
     */
    public void setUploadTask(RealmList<UpLoadImageTask> uploadTasks) {
        this.uploadTasks = uploadTasks;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place, which after setUploadTask is the caller's list. If that list
     * is managed by Realm, this has to run inside a write transaction.
     */
    public void clearTask() {
        uploadTasks.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives correct layout params, and false leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uploadtask, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UpLoadImageTask task = uploadTasks.get(position);
        // A null path list counts as 0.
        holder.tv_title.setText(task.getName());
        // 加 "" 是为了不被当成字符串资源 id
        holder.tv_count.setText((task.getFilePath() == null ? 0 : task.getFilePath().size()) + "");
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
