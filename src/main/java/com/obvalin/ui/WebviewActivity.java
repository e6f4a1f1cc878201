/*
 * Shows a web page in a WebView, taking the address from the "URL" extra and an optional fixed
 * heading from the "title" extra. initView sets up the views and the WebView clients before
 * initData reads the intent, so the title callback and link handling are in place before the first
 * load. Clicked links load in the same WebView, the progress bar follows the loading progress, and
 * the back key steps through page history before it leaves the screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvalin.R;

/**
 * 网页页面：显示 "URL" 指向的网页（帮助、付费说明、消息链接）。
 * 有 "title" 时标题固定，否则用网页自己的标题。
 */
public class WebviewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private WebView wv_content;
    private ProgressBar pb_progress;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        initData();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        wv_content = findViewById(R.id.wv_content);
        pb_progress = findViewById(R.id.pb_progress);
        iv_back.setOnClickListener(this);

        WebSettings settings = wv_content.getSettings();
        settings.setJavaScriptEnabled(true);
        //付费说明是 assets 里的本地网页
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        // Links stay inside this WebView rather than going to an outside browser, because the
        // override loads the url itself and returns true.
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden, and nothing here makes it visible again, so later
                // pages in the same activity load without it.
                if (progress == 100) {
                    pb_progress.setVisibility(View.GONE);
                }
                pb_progress.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A fixed title from the intent wins; the page's own title is shown only when
                // there is no "title" extra.
                if (title == null) {
                    tv_title.setText(pageTitle);
                }
            }
        });
    }

    public void initData() {
        Intent intent = getIntent();
        // title is set before loadUrl below, so onReceivedTitle already sees it for the first
        // page.
        title = intent.getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        }
        String url = intent.getStringExtra("URL");
        // Without a "URL" extra nothing is loaded and the page stays blank.
        if (url != null) {
            wv_content.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //网页可后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released together with the
        // activity.
        wv_content.destroy();
        super.onDestroy();
    }
}
