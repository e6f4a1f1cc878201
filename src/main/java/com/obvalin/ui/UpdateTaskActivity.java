/*
 * Lists queued offline upload tasks that still reference images, and on a click pushes their
 * marker images and offline dynamic (Reply) images to the server, then deletes the local rows.
 * init loads UploadTask rows from the local LiteOrm database, keeps those with image ids in
 * uploadTasksShow and binds them to the adapter. allUpload starts two background jobs at once.
 * compressImg encodes each task's marker images and hands them to uploadImg on the UI thread,
 * which picks the ADD or EDIT request. uploadOffLineDynamic does the same for Reply rows. The
 * handler hides the progress dialog and empties the list when an ADD upload succeeds or a
 * broadcast names the last shown task's marker.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.adapter.UpdateTaskAdapter;
import com.obvalin.bean.CoorMarkerMessageBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.Reply;
import com.obvalin.bean.UploadTask;
import com.obvalin.common.URLS;
import com.obvalin.service.IMarkerService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.DynamicService;
import com.obvalin.service.impl.MarkerService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.LogUtils;
import com.google.common.base.Optional;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;

@EActivity(R.layout.activity_update_task)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class UpdateTaskActivity extends BaseActivity {
    @ViewById
    RecyclerView rv_task;
    @ViewById
    TextView tv_allupload;
    @ViewById
    TextView tv_title;
    @ViewById
    RelativeLayout rl_goback;
    UpdateTaskAdapter updateTaskAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Every UploadTask row, as loaded once in init.
     */
    ArrayList<UploadTask> uploadTasksAll = new ArrayList<>();
    /**
     * The subset with at least one image id; it is what the adapter shows and what allUpload
     * checks before uploading.
     */
    ArrayList<UploadTask> uploadTasksShow = new ArrayList<>();
    /**
     * Opened in init and then used from background threads and from HTTP callbacks alike.
     */
    LiteOrm liteOrm;
    private BroadcastReceiver broadcastReceiver;


    /**
     * The handler is created with the activity, so it runs on the main thread; any message,
     * whatever its what, triggers the same cleanup.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (UpdateTaskActivity.this != null) {
                // The dialog is hidden only while the activity is not finishing.
                if (!isFinishing()) {
                    DialogUtil.hideCustomProgressDialog();
                }
            } else {
                DialogUtil.hideCustomProgressDialog();
            }

            // The whole shown list is cleared rather than only the finished task, so the screen
            // becomes empty after the first completion signal.
            uploadTasksShow.clear();
            updateTaskAdapter.setUploadTask(uploadTasksShow);
            updateTaskAdapter.notifyDataSetChanged();
        }
    };

    @Bean(UserService.class)
    IUserService iUserService;
    @Bean(MarkerService.class)
    IMarkerService iMarkerService;
    // 动态
    @Bean(DynamicService.class)
    DynamicService dynamicService;


    /**
     * Runs after views are injected, so tv_title and rv_task are non-null here.
     */
    @AfterViews
    public void init() {
        // Opens the cascade-mode database named "obvalin", which is shared with the rest of the
        // app.
        liteOrm = LiteOrm.newCascadeInstance(this, "obvalin");
        tv_title.setText(getString(R.string.my_data));
        uploadTasksAll = liteOrm.query(UploadTask.class);
        // A task whose getAllImgIds() holds two ids is shown; one with an empty list is left out.
        for (int i = 0; i < uploadTasksAll.size(); i++) {
            if (uploadTasksAll.get(i).getAllImgIds().size() != 0) {
                uploadTasksShow.add(uploadTasksAll.get(i));
            }
        }
        updateTaskAdapter = new UpdateTaskAdapter(UpdateTaskActivity.this);
        updateTaskAdapter.setUploadTask(uploadTasksShow);
        linearLayoutManager = new LinearLayoutManager(UpdateTaskActivity.this);
        rv_task.setLayoutManager(linearLayoutManager);
        rv_task.setAdapter(updateTaskAdapter);

        // Registered last because the handler the receiver triggers uses updateTaskAdapter, which
        // must already exist.
        broadCastReceiver();
    }

    @Click(R.id.tv_allupload)
    public void allUpload() {
        // Nothing is uploaded when the shown list is empty, but the analytics event below is still
        // sent on every click.
        if (uploadTasksShow.size() != 0) {
            DialogUtil.showCustomProgrssDialog(this, getString(R.string.upload_data));
            compressImg();
            // Runs at the same time as compressImg; neither job waits for the other.
            uploadOffLineDynamic();//动态文件
        }
        MobclickAgent.onEvent(this, "1032");
    }

    @Click(R.id.rl_goback)
    public void goBack() {
        finish();
    }


    //压缩图片上传
    @Background
    public void compressImg() {
        // Queries all tasks again instead of using uploadTasksShow, so tasks hidden in the list
        // are processed too.
        ArrayList<UploadTask> uploadTasks = liteOrm.query(UploadTask.class);
        if (!CheckUtil.isEmpty(uploadTasks)) {
            UploadTask uploadTask;
            for (int i = 0; i < uploadTasks.size(); i++) {
                uploadTask = uploadTasks.get(i);
                final ArrayList<String> imgs = new ArrayList<>();
                final DMarker dMarker = liteOrm.queryById(uploadTask.getMarkerID(), DMarker.class);
                ArrayList<Image> imageArrayList = dMarker.getImgs();
                // A task whose marker has no images is deleted locally and never sent.
                if (CheckUtil.isEmpty(imageArrayList)) {
                    liteOrm.delete(uploadTask);
                } else {
                    for (Image image : imageArrayList) {
                        String path = image.getUrl();
                        if (!CheckUtil.isEmpty(path)) {
                            LogUtils.e(image.getUrl());
                            String img;
                            // An image that throws while being encoded is skipped by continue, and
                            // a null result is skipped below, so the upload goes ahead with
                            // whatever encoded, which may be an empty list.
                            try {
                                img = ImageUtil.getImgStr(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            if (Optional.fromNullable(img).isPresent()) {
                                imgs.add(img);
                            }
                        }
                    }
                    // Because uploadImg is @UiThread, this only posts the call; the loop moves on
                    // to the next task without waiting for the request.
                    uploadImg(dMarker, uploadTask, imgs);
                }
            }
        }
    }

    // 遍历完成后上传
    @UiThread
    public void uploadImg(final DMarker dMarker, final UploadTask uploadTask, final ArrayList<String> imgs) {
        // Only the types "ADD" and "EDIT" send a request; a task of any other type stays in the
        // database untouched.
        if ("ADD".equals(uploadTask.getType())) {

            // 第一次上传图片
            iMarkerService.uploadImg(dMarker.getId(), uploadTask.getMid(), iUserService.getToken().or(""), dMarker.getMarker_layer_id() + "", imgs, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // Only a non-null body counts as success: the task row and the marker's image
                    // rows are removed and message 0 closes the dialog and clears the list.
                    if (Optional.fromNullable(bytes).isPresent()) {
                        try {
                            LogUtils.e("执行结束");
                            liteOrm.delete(uploadTask);
                            liteOrm.delete(dMarker.getImgs());
                            handler.sendEmptyMessage(0);

                        } catch (Exception e) {
                            e.printStackTrace();
                            MobclickAgent.reportError(UpdateTaskActivity.this, CrashHandler.getErrorMsg(UpdateTaskActivity.this, e));
                        }


                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // Failure is only reported to analytics; the local rows are kept, so the next
                    // click tries again.
                    MobclickAgent.reportError(UpdateTaskActivity.this, CrashHandler.getErrorMsg(UpdateTaskActivity.this, throwable));
                }
            });
        } else if ("EDIT".equals(uploadTask.getType())) {
            // EDIT also sends URLS.UPLOAD_IMG, the marker id and the task's existing ids along
            // with the new images.
            iMarkerService.updateImg(URLS.UPLOAD_IMG, iUserService.getToken().or(""), uploadTask.getMid(), uploadTask.getMarkerID(), dMarker.getMarker_layer_id() + "", imgs, uploadTask.getIds(), new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {

                    // On success the same rows as in ADD are deleted, but no handler message is
                    // sent from this path.
                    if (Optional.fromNullable(bytes).isPresent()) {
                        try {
                            liteOrm.delete(uploadTask);
                            liteOrm.delete(dMarker.getImgs());
                        } catch (Exception e) {
                            e.printStackTrace();
                            MobclickAgent.reportError(UpdateTaskActivity.this, CrashHandler.getErrorMsg(UpdateTaskActivity.this, e));
                        }
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    MobclickAgent.reportError(UpdateTaskActivity.this, CrashHandler.getErrorMsg(UpdateTaskActivity.this, throwable));

                }
            });
        }
    }


    // 跟新离线动态
    @Background
    public void uploadOffLineDynamic() {
        // Selects Reply rows by replyType with the values "ADD" and "EDIT".
        ArrayList<Reply> replyArrayList = liteOrm.query(new QueryBuilder<>(Reply.class).whereOr("replyType", "ADD", "EDIT"));
        if (!CheckUtil.isEmpty(replyArrayList)) {
            for (Reply reply : replyArrayList) {
                // Replies without images are skipped; "ADD" goes to publish and any other type
                // goes to edit.
                if (!CheckUtil.isEmpty(reply.getImgs())) {
                    if ("ADD".equals(reply.getReplyType())) {
                        uploadPublishDymicImg(reply);
                    }else{
                        uploadEditDymicImg(reply);
                    }
                }
            }
        }
    }

    /**
     * 上传动态图片
     */
    private void uploadPublishDymicImg(final Reply re) {
        // Only images whose URL has the file scheme are encoded; URLs with another scheme are left
        // out of the publish payload.
        ArrayList<Image> imageArrayList = re.getImgs();
        ArrayList<String> imgs = new ArrayList<>();
        for (Image image : imageArrayList) {
            String url = image.getUrl();
            try {
                Uri uri = Uri.parse(url);
                if ("file".equals(uri.getScheme())) {
                    String img = ImageUtil.getImgStr(url);
                    imgs.add(img);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The token is read with get(), so a stored token is required, and the reply id must parse
        // as an integer.
        dynamicService.uploadPublishDynamicImg(iUserService.getToken().get(), Integer.valueOf(re.getId()), imgs, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                MobclickAgent.reportError(UpdateTaskActivity.this, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, and it is read here for the log. The row is
                // re-queried by id before it is deleted, and only on a 2xx status.
                LogUtils.e(response.body().string());
                if (response.isSuccessful()) {
                    liteOrm.delete(liteOrm.queryById(re.getId(), Reply.class));
                }
            }
        });
    }

    /**
     * 上传编辑动态图片
     */
    public void uploadEditDymicImg(final Reply reply) {
        ArrayList<String> imgs = new ArrayList<>();
        ArrayList<Image> imageArrayList = reply.getImgs();
        ArrayList<Integer> ids = new ArrayList<>();

        for (Image image : imageArrayList) {
            String url = image.getUrl();
            try {
                Uri uri = Uri.parse(url);

                // Local file images become new encoded uploads; other images are kept by server
                // id. For example, one file URI and one remote image with id "42" give imgs of
                // size 1 and ids [42].
                if ("file".equals(uri.getScheme())) {
                    String img = ImageUtil.getImgStr(url);
                    imgs.add(img);
                } else {
                    // A non-numeric id throws here; the catch below drops that image and the loop
                    // goes on.
                    ids.add(Integer.valueOf(image.getId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dynamicService.uploadEditDynamicImg(iUserService.getToken().get(), Integer.valueOf(reply.getId()), ids, imgs, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                MobclickAgent.reportError(UpdateTaskActivity.this, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // As in publish, the body is consumed for logging and the reply row is deleted
                // only on success.
                LogUtils.e(response.body().string());
                if (response.isSuccessful()) {
                    liteOrm.delete(liteOrm.queryById(reply.getId(), Reply.class));
                }
            }
        });
    }


    /**
     * Listens for "COOR_MSG_MARKER" and treats a message for the last shown task's marker as the
     * signal that the upload batch is done.
     */
    public void broadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("COOR_MSG_MARKER")) {
                    // The extra is cast to CoorMarkerMessageBean under the same key as the action.
                    CoorMarkerMessageBean coorMarkerMessageBean = (CoorMarkerMessageBean) intent.getExtras().get("COOR_MSG_MARKER");
                    if (uploadTasksShow != null && uploadTasksShow.size() != 0) {
                        // Only the last task in uploadTasksShow is compared, so messages for
                        // earlier markers are ignored.
                        if (coorMarkerMessageBean.getMarker().getId().equals(uploadTasksShow.get(uploadTasksShow.size() - 1).getMarkerID())) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("COOR_MSG_MARKER");
        registerAppReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the registration made in init.
        unregisterReceiver(broadcastReceiver);
    }


}
