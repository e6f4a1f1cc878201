/*
 * Hosts the web login page in a WebView and bridges it to native code through a JavaScript object
 * named "control". From the page, setToken marks the guide as seen and passes the token to
 * LoginWebPress. wxLogin starts third-party authorisation through UMShareAPI and sends the
 * returned profile back to the page's getUnicode function as JSON. Links stay inside the WebView
 * only when their host matches the start page or its redirectUrl; any other link is handed to an
 * external app. When loginMap is called, the activity opens MainMapListActivity and closes itself.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvalin.R;
import com.obvalin.bean.apibean.PostLoginWx;
import com.obvalin.uipresenter.LoginWebPress;
import com.obvalin.uiview.LoginWebView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.SPUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginWebActivity extends BaseActivity implements LoginWebView {
    private WebView wv_content;
    private ProgressBar pb_progress;
    private LoginWebPress loginWebPress;
    /**
     * Start address read by isTrustedUrl for its host and its redirectUrl parameter; initData sets
     * it before the page loads.
     */
    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web);
        loginWebPress = new LoginWebPress(this);
        initView();
        initData();
    }

    public void initView() {
        wv_content = findViewById(R.id.wv_content);
        pb_progress = findViewById(R.id.pb_progress);
        // Exposed to pages as "control"; only the methods marked @JavascriptInterface can be
        // called from script.
        wv_content.addJavascriptInterface(new JsInteration(this, loginWebPress, wv_content), "control");
        //启用支持javascript
        WebSettings settings = wv_content.getSettings();
        wv_content.getSettings().setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView never loads a link on its own: trusted
                // links are loaded here, and all others are offered to another app.
                if (isTrustedUrl(url)) {
                    view.loadUrl(url);
                } else {
                    // When no installed app can handle the link, it is dropped without any
                    // message.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return true;
            }

        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The bar is hidden once a load reaches 100; at lower values it only shows the
                // progress.
                if (progress == 100) {
                    pb_progress.setVisibility(View.GONE);
                }
                pb_progress.setProgress(progress);
            }
        });
    }


    private void initData() {
        // The same string is stored in url and loaded, so the trust check compares links against
        // the page actually shown.
        url = "https://account.mapservice.example/?redirectUrl=http://192.168.2.222:8081/&proName=zt&operationType=login";
        wv_content.loadUrl("https://account.mapservice.example/?redirectUrl=http://192.168.2.222:8081/&proName=zt&operationType=login");
    }

    @Override
    public void loginMap() {
        Intent intent = new Intent();
        // FIRST_LOGIN tells MainMapListActivity that it was reached straight from login; CLEAR_TOP
        // removes any activities above an existing instance.
        intent.putExtra("FIRST_LOGIN", true);
        intent.setClass(this, MainMapListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Bridge object called from page script. The context it receives must be an Activity, because
     * wxLogin casts it to one.
     */
    public class JsInteration {
        Context mContext;
        LoginWebPress loginWebPress;
        WebView webView;

        JsInteration(Context context, LoginWebPress loginWebPress, WebView wv_content) {
            mContext = context;
            this.loginWebPress = loginWebPress;
            this.webView = wv_content;

        }

        /**
         * 获取token令牌
         */
        @JavascriptInterface
        public void setToken(String token) {
            // Marks the guide as seen before asking the presenter for the user's info with this
            // token.
            SPUtils.put("SHOW_GUIDE", false);
            loginWebPress.getUserInfo(token);
        }

        @JavascriptInterface
        public void initServer() {
            // Forwards the page's request to the activity's initService.
            initService();
        }


        @JavascriptInterface
        public void showTost(String message) {
        }


        @JavascriptInterface
        public void wxLogin() {
            //第三方授权登录
            UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, authListener);

        }

        //回传登录信息
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Copies the platform's profile fields into PostLoginWx under fixed keys: name,
                // city, country, gender, iconurl, language, province and unionid.
                PostLoginWx postLoginWx = new PostLoginWx();
                postLoginWx.setProduct("zhitu");
                postLoginWx.setNickName(data.get("name"));
                postLoginWx.setCity(data.get("city"));
                postLoginWx.setCountry(data.get("country"));
                // The two gender strings map to 1 and 2; any other value maps to 0.
                postLoginWx.setGender(data.get("gender").equals("男") ? 1 : (data.get("gender").equals("女") ? 2 : 0));
                postLoginWx.setHeadImgURL(data.get("iconurl"));
                postLoginWx.setLanguage(data.get("language"));
                postLoginWx.setProvince(data.get("province"));
                postLoginWx.setUnionID(data.get("unionid"));
                final String wxMapStr = AnalysisJsonUtils.objectToJson(postLoginWx);
                // evaluateJavascript must run on the WebView's thread, so the call is posted to
                // it. The JSON is inserted unquoted, so getUnicode receives an object literal.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:getUnicode(" + wxMapStr + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("", "");
                            }
                        });

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows the platform's error message in a long toast.
                Toast.makeText(LoginWebActivity.this, "登录授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(LoginWebActivity.this, "登录授权取消", Toast.LENGTH_LONG).show();
            }
        };

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; on the first page it finishes the
        // activity and ends the process with exit code 0. Every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv_content.canGoBack()) {
                wv_content.goBack();   //后退
                return true;
            } else {
                finish();
                System.exit(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initService() {

    }

    /**
     * Trusted means the link's host equals the host of url or of url's redirectUrl parameter. A
     * link with no host, such as "tel:123", returns false and is sent to an external app.
     */
    private boolean isTrustedUrl(String target) {
        String host = Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        if (host.equals(base.getHost())) {
            return true;
        }
        String redirect = base.getQueryParameter("redirectUrl");
        return redirect != null && host.equals(Uri.parse(redirect).getHost());
    }
}
