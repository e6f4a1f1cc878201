/*
 * Lists image-upload tasks stored in Realm and uploads them one at a time when the upload-all
 * button is tapped. The count field indexes the current task: uploadImage starts its file upload,
 * setImageSuccess collects the returned images, updateImage binds them to that task, and
 * setCountUp advances to the next. Once count reaches the number of listed tasks, the dialog is
 * hidden, all task records are deleted in a transaction, and a handler message clears the list and
 * shows the empty view.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.UploadTaskAdapter;
import com.obvalin.bean.Image;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.uipresenter.UploadTaskPress;
import com.obvalin.uiview.UploadTaskView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class UploadTaskActivity extends BaseActivity implements UploadTaskView, View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_allupload;
    private UploadTaskPress uploadTaskPress;
    private LinearLayout lin_noimage;
    private RecyclerView rv_task;
    private UploadTaskAdapter uploadTaskAdapter;
    private ArrayList<Image> imagesSuccess = new ArrayList<>();
    /**
     * Live query results for all tasks; indexed by count during upload and emptied by
     * deleteAllTask.
     */
    RealmResults<UpLoadImageTask> uploadImageTasks;
    /**
     * Index of the task being uploaded; it starts at 0 and only setCountUp changes it.
     */
    private int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_task);
        uploadTaskPress = new UploadTaskPress(this);
        initView();
        initData();
        findAll();
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_allupload = findViewById(R.id.tv_allupload);
        lin_noimage = findViewById(R.id.lin_noimage);
        rv_task = findViewById(R.id.rv_task);
        uploadTaskAdapter = new UploadTaskAdapter(this);
        // 设置一个布局管理器
        rv_task.setLayoutManager(new LinearLayoutManager(this));
        rv_task.setAdapter(uploadTaskAdapter);
        tv_title.setText(getString(R.string.my_data));
        iv_back.setOnClickListener(this);
        tv_allupload.setOnClickListener(this);
    }

    public void initData(){
        findAll();

    }

    @Override
    public void findAll() {
        uploadImageTasks = getAllClass(UpLoadImageTask.class);
        // The adapter gets a separate list holding the same task objects, taken by subList over
        // the full range of the results, instead of the live results themselves.
        RealmList<UpLoadImageTask> tasks = new RealmList<>();
        tasks.addAll(uploadImageTasks.subList(0,uploadImageTasks.size()));
        uploadTaskAdapter.setUploadTask(tasks);
        // The empty view is hidden only when at least one task exists.
        if (tasks.size() != 0){
            lin_noimage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.waiting));
    }

    @Override
    public void hidDialog() {
        hideCustomProgressDialog();
    }

    @Override
    public void uploadImage() {
        // Clears the images gathered for the previous task before starting the next, so
        // setImageSuccess must be called after this and before updateImage.
        imagesSuccess.clear();
        if (count < uploadTaskAdapter.getItemCount()){
            // Bounded by the adapter's item count, which matches the results size when both come
            // from the same findAll.
            uploadTaskPress.uploadPicture(uploadImageTasks.get(count).getFilePath(),0);
        } else {
            hidDialog();
            deleteAllTask();
        }
    }

    @Override
    public void setImageSuccess(Image image) {
        imagesSuccess.add(image);
    }

    @Override
    public void updateImage() {
        // Binds the collected images to the task at the current count, using the type, layer id,
        // mind, id and old ids stored on that task.
        uploadTaskPress.bindLineImage(uploadImageTasks.get(count).getType(),uploadImageTasks.get(count).getLayerId(),uploadImageTasks.get(count).getMind(),uploadImageTasks.get(count).getId(),imagesSuccess,uploadImageTasks.get(count).getOldIds());
    }

    @Override
    public void setCountUp() {
        // Advancing before calling uploadImage moves the chain to the next task; after the last
        // task, uploadImage takes the delete branch.
        count += 1;
        uploadImage();
    }

    @Override
    public void deleteAllTask() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                uploadImageTasks.deleteAllFromRealm();
                // The list is cleared through the handler rather than inside the transaction;
                // message 0 carries nothing beyond triggering the clear.
                handler.sendEmptyMessage(0);
            }
        });
    }



    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity, the main thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadTaskAdapter.clearTask();
            lin_noimage.setVisibility(View.VISIBLE);
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_allupload:
                uploadImage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadTaskPress.onUnsubscribe();
    }
}
