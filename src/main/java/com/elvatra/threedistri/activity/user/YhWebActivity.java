/*
 * Shows a web page whose address comes from the "url" intent extra. The screen is titled from a
 * non-empty "title" extra, or else from the page's own title once it arrives. Link taps load in
 * the same WebView, store the new address in url1 and show the progress bar again, which hides at
 * 100 percent. Back steps through the WebView's history first. When that history is empty, or on
 * the toolbar home item, an instance that is the root of its task opens MainActivity.
 */
package com.elvatra.threedistri.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvatra.framework.utils.WebViewUtils;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.databinding.ActivityWebBinding;

public class YhWebActivity extends BaseActivity {
    ActivityWebBinding binding;
    WebView webView;
    String titleExtra;
    private String url1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding sets the content view before super.onCreate, so the layout exists when
        // BaseActivity's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        super.onCreate(savedInstanceState);
        webView = binding.webview;
        Intent intent = getIntent();
        setTitle("加载中...");
        url1 = intent.getStringExtra("url");
        titleExtra = intent.getStringExtra("title");
        // A non-empty title extra wins. An empty-string extra is not used here and also blocks the
        // page title (titleExtra is not null), so "加载中..." stays.
        if (titleExtra != null && !titleExtra.equals("")) {
            setTitle(titleExtra);
        }
        WebViewUtils.setYhxy(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            // 监听进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.myProgressBar.setProgress(newProgress);
                // shouldOverrideUrlLoading makes the bar visible again on each link tap, so it
                // reappears for every navigation and hides when that page reaches 100.
                if (newProgress >= 100) {

                    binding.myProgressBar.setVisibility(View.GONE);// 加载完网页进度条消失
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 获取标题

                if (titleExtra == null) {
                    setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the tap is handled here; the page is loaded
                // explicitly by the loadUrl call just before.
                url1 = url;
                view.loadUrl(url);
                binding.myProgressBar.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {


            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

        });
        webView.loadUrl(url1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
        {
            // MainActivity is started only when this activity is the last in its task; the super
            // call still handles the item afterwards.
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        return super.onOptionsItemSelected(item);
    }
        // 重写监听
    private WebChromeClient m_chromeClient = new WebChromeClient() {

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded,
                                             long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants double the requested space: a request for 5,000,000 bytes yields a quota of
            // 10,000,000.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    };

    @Override
    public void onBackPressed
            () {
        // Back walks the WebView's history first; the activity finishes only once there is no
        // earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }


}
