/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on, titled from an extra,
 * and keeps navigation inside the view. A download started in the page is handed to
 * DownloadServices; when a browse id was passed in, the server is also told through
 * downloadListener, and its reply is ignored. Back steps through the page history before closing
 * the screen, and onDestroy destroys the WebView.
 */
package com.quanonix.jdq.activity;

import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.DownloadServices;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网页页面。Extras: url, title, and browse_id when the page came from an addBrowse record.
 */
public class X5WebViewActivity extends BaseActivity {

    private WebView webView;
    private String browseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5_web_view);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("url");
        // The id is null when the extra is absent, and then downloads do not notify the server.
        browseId = getIntent().getStringExtra("browse_id");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // The on-screen back arrow goes through onBackPressed, so it walks back through page
        // history first, just like the hardware Back key.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a WebViewClient the links would open in the system browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A new DownloadServices is created for each download and is given the URL the
                // page asked for.
                new DownloadServices(X5WebViewActivity.this).downFile(url);
                if (browseId != null) {
                    downloadListener(browseId);
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * 下载回调，结果不用
     */
    private void downloadListener(String browseId) {
        // Both callbacks are empty, so a failed notice does not show anything to the user.
        HttpHelper.getInstance().getRequest().downloadListener(browseId).enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {

            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 网页能后退就后退，否则关闭
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen only when the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still there.
        webView.destroy();
        super.onDestroy();
    }
}
