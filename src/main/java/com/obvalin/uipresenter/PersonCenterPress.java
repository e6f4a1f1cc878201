/*
 * Uploads a local image file as the user's avatar and records the server's reply as the user's
 * info. The file is measured first and refused above 10 MiB. Otherwise it is sent as a multipart
 * part together with the stored user's token. setIUserService must be called before a successful
 * reply arrives, because onNext passes the reply to that service.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.service.IUserService;
import com.obvalin.uiview.PersonCenterView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonCenterPress extends BasePress {
    Context context;
    PersonCenterView personCenterView;
    IUserService iUserService;

    public PersonCenterPress(Context context) {
        this.context = context;
        // The context must implement PersonCenterView, or this cast fails.
        personCenterView = (PersonCenterView) context;
    }

    public void setIUserService(IUserService iUserService) {
        this.iUserService = iUserService;
    }


    public void uploadHeadImage(String headUrl) {
        File file = new File(headUrl);
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // For a regular file, available() on a freshly opened stream gives its length in
            // bytes, and the stream is closed right away because only the size is needed.
            int fileSize = fileInputStream.available();
            fileInputStream.close();
            // 1048576 is 1024 × 1024, so size is in MiB; e.g. 12582912 bytes gives 12.0 and is
            // refused, while exactly 10 MiB passes because the test is strict.
            float size = (float) fileSize / 1048576;
            if (size > 10) {
                DialogUtil.showAlertConfirm(context, "文件过大");
                return;
            }
        } catch (FileNotFoundException e) {
            // If the file cannot be opened or read, the error is only printed and execution
            // continues to the upload below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes under form field "Filedata" and keeps the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("Filedata", file.getName(), requestFile);

        addSubscription(
                apiService.postAvatar(UserUtil.getUser(context).getToken(), part)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonElement>() {
                            @Override
                            public void onNext(JsonElement value) {

                                LogUtils.e("成功");
                                // The whole response body is stored as the user record.
                                iUserService.recordUserInfo(value.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogUtil.showRetrofitErrorDialog(context,e);

                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

}
