/*
 * Implements account operations against the app server using a stored Context. Local state is read
 * through UserUtil.getUser and written by recordUserInfo into private preferences. Network calls
 * build RequestParams, prefix paths with StatciClass.host and go through HttpUtils, with results
 * delivered to the caller's AsyncHttpResponseHandler. login alone is synchronous and uses OkHttp.
 */
package com.obvalin.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.common.base.Optional;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.obvalin.bean.User;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;
import com.obvalin.service.IUserService;
import com.obvalin.util.HttpUtils;
import com.obvalin.util.UserUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 用户相关 Service
 */
public class UserService implements IUserService {

    Context context;
    public UserService(Context context){
        this.context=context;
    }


    @Override
    public void recordUserInfo(String user) {
        // Stores the user string in the private "obvalin" preferences; apply() writes
        // asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("obvalin", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("user", user).apply();
    }

    @Override
    public boolean isExperienceAccount() {
        // A missing user or phone throws inside the try and yields false. Only an exact match with
        // the fixed phone string returns true.
        User user=UserUtil.getUser(context);
        try {
            if(user.getPhone().equals("13000000000")){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }

    }

    @Override
    public Optional<String> getToken() {
        User user = UserUtil.getUser(context);
        // Absent when no user is stored or when the stored user has no token.
        return Optional.fromNullable(user == null ? null : user.getToken());
    }

    @Override
    public Optional<User> getUserInfo() {
        return Optional.fromNullable(UserUtil.getUser(context));
    }

    @Override
    public void getRegisterSMS(String phone, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post(context, StatciClass.host + "/api/sms.json", params, handler);
    }

    @Override
    public void registerInfo(String phone, String pwd, String nickname, String captcha, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("password", pwd);
        params.put("nickname", nickname);
        HttpUtils.post(context, StatciClass.host + "/api/users/reg.json", params, handler);
    }

    @Override
    public void getRetrivePwdSMS(String phone, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post(context, StatciClass.host + "/api/sms/password.json", params, handler);
    }

    @Override
    public void getModifyPwdSMS(String phone, String captcha, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("captcha", captcha);
        // The code-for-token exchange POSTs to the same path that modifyPwd later PUTs to, so the
        // HTTP method tells the two steps apart.
        HttpUtils.post(context, StatciClass.host + "/api/users/password.json", params, handler);
    }

    @Override
    public void modifyPwd(String phone, String token, String pwd, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("reset_password_token", token);
        params.put("password", pwd);
        // The new password is sent again as its confirmation, so the two always match.
        params.put("password_confirmation", pwd);
        HttpUtils.put(context, StatciClass.host + "/api/users/password.json", params, handler);
    }

    @Override
    public void updateNickName(String nickname, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("nickname", nickname);
        HttpUtils.put(context, StatciClass.host + "/api/users/nickname", params, handler);
    }

    @Override
    public void uploadHeadImg(String base64, AsyncHttpResponseHandler handler) {
        // 服务器要文件：base64 还原成 JPEG 放在 Filedata 里
        RequestParams params = new RequestParams();
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, before any
        // request is made.
        params.put("Filedata", new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)), "head.jpg", "image/jpeg");
        HttpUtils.post(context, StatciClass.host + "/api/users/avatar", params, handler);
    }

    @Override
    public void operMsg(String url, AsyncHttpResponseHandler handler) {
        // The URL is used as given, with no host prefix and no parameters.
        HttpUtils.post(context, url, handler);
    }

    /**
     * 手机号+密码登录（同步，在后台线程调用）
     */
    public Response login(String phone, String pwd) throws IOException {
        // Blocks until the server answers. A network failure throws IOException, while an error
        // status still returns a Response whose code the caller must check. A new OkHttpClient is
        // built per call, and the returned body should be closed by the caller.
        Request request = new Request.Builder().url(URLS.SIGN)
                .post(new FormEncodingBuilder().add("Phone", phone).add("Password", pwd).build())
                .build();
        return new OkHttpClient().newCall(request).execute();
    }


}
