/*
 * Loads the URL extra in a WebView whose JavaScript bridge is the presenter, which also receives
 * the web view. Photos reach the presenter's uploadImage by two paths: a camera result in
 * onActivityResult, using the path stored by setImgPath, or a gallery return in onNewIntent,
 * taking the path from the ImageService list. Links to other hosts leave for an external app, and
 * the back key walks the page history before leaving the screen.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obvalin.R;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uipresenter.Webview0Press;
import com.obvalin.uiview.Webview0View;
import com.obvalin.util.CheckUtil;

import java.util.ArrayList;

/**
 * 账号个人中心网页（编辑资料、注销账号）。网页通过 JS 接口 "control"（Webview0Press）
 * 取 token、返回、重新登录和选图上传，上传后的图片地址回传给网页的 setImageUrl。
 */
public class Webview0Activity extends BaseActivity implements Webview0View {

    private WebView wv_content;
    private ProgressBar pb_progress;
    private Webview0Press webview0Press;
    private IImageService iImageService;
    /**
     * 拍照时照片的保存路径，拍照返回后上传
     */
    private String imgPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview0);
        // The presenter gets the CameraService instance and this activity as its view.
        webview0Press = new Webview0Press(this, CameraService.getInstance());
        iImageService = ImageService.getInstance();
        initView();
        initData();
    }

    public void initView() {
        wv_content = findViewById(R.id.wv_content);
        pb_progress = findViewById(R.id.pb_progress);
        webview0Press.setWbView(wv_content);
        // Registered before any page loads, so the first page already sees the control object.
        wv_content.addJavascriptInterface(webview0Press, "control");
        WebSettings settings = wv_content.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只有起始网页所在网站的网页留在这里用 JS 接口，别的网站交给浏览器
                String host = Uri.parse(url).getHost();
                // A link whose host equals the host of the starting URL extra loads here; any
                // other host, or a URL with no host, goes to ACTION_VIEW.
                if (host != null && host.equals(Uri.parse(getIntent().getStringExtra("URL")).getHost())) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true stops the WebView from loading the URL itself; same-host links
                // are loaded by the loadUrl call above.
                return true;
            }
        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is hidden at 100 and nothing here shows it again, so later page loads
                // show no progress.
                if (progress == 100) {
                    pb_progress.setVisibility(View.GONE);
                }
                pb_progress.setProgress(progress);
            }
        });
    }

    public void initData() {
        String url = getIntent().getStringExtra("URL");
        // With no URL extra the view stays blank.
        if (url != null) {
            wv_content.loadUrl(url);
        }
    }

    @Override
    public void back() {
        // JS 接口在网页线程上调用
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public View getLayoutView() {
        return wv_content;
    }

    @Override
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public void setImageUrl(final String imageUrl) {
        // The URL is put between single quotes in the script, so it is read as a JavaScript string
        // literal.
        wv_content.evaluateJavascript("javascript:setImageUrl('" + imageUrl + "')", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回
        if (requestCode == CameraService.TAKE_PHOTO && resultCode == Activity.RESULT_OK
                && !CheckUtil.isEmpty(imgPath)) {
            // Upload happens only for the TAKE_PHOTO request, a RESULT_OK result and a non-empty
            // stored path.
            webview0Press.uploadImage(imgPath);
            // Clearing the path stops a later result from uploading the same photo again.
            imgPath = "";
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //相册选图返回（ImageLatestActivity 经 ImageService 传回路径），只取一张
        ArrayList<String> paths = iImageService.getImagePathList();
        // The path list is shared through ImageService: only the first entry is uploaded, and
        // clear() empties it so the remaining paths are dropped and not reused.
        if (paths.size() != 0) {
            String path = paths.get(0);
            paths.clear();
            webview0Press.uploadImage(path);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; the screen closes only when no earlier
        // page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed and the WebView destroyed before super.onDestroy runs.
        webview0Press.onUnsubscribe();
        wv_content.destroy();
        super.onDestroy();
    }
}
