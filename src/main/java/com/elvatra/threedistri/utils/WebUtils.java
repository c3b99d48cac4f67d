/*
 * Configures a WebView for the app's web pages. Both methods apply the same storage, cache,
 * encoding, JavaScript, zoom and fit-to-screen settings and differ only in the WebViewClient.
 * seWebSettingst intercepts links: a login-page URL opens the app's login flow, a tipping URL is
 * parsed into two ids and posted on EventBus as DA_SHANG, and anything else loads in the same
 * view. seWebSettingstQdy loads every link in the same view.
 */
package com.elvatra.threedistri.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvatra.framework.dialog.ToLoginDialog;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.home.WorkerWordEntity;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class WebUtils {

    @SuppressLint("NewApi")
    public static void seWebSettingst(final Context context, WebView webView) {
        WebSettings webseting = webView.getSettings();
        webseting.setDomStorageEnabled(true);//设置web本地缓存
        // 8 MiB, that is 8,388,608 bytes, for the application cache.
        webseting.setAppCacheMaxSize(1024 * 1024 * 8);//设置web缓存大小
        // getDir creates the app-private directory when it is missing, so the path exists before
        // it is set.
        String appCachePath = webView.getContext().getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        webseting.setAppCachePath(appCachePath);//建立进行缓存
        webseting.setDefaultTextEncodingName("UTF-8");//设置web编码
        webseting.setAllowFileAccess(true);
        webseting.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached content while it is valid and the network otherwise.
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        webseting.setJavaScriptEnabled(true);
        webseting.setSupportZoom(true);  //设置此属性，可任意比例缩放。
        // Together with the next line, pages are laid out at their viewport width and then zoomed
        // out to fit the screen.
        webseting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webseting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url ################################################ " + url);
                // 例如 .../index.php/wap/miaoquan/mqds/tz_id/90/ftr_id/1
                //没有登陆index.php/wap/member/login.html
                if (url.indexOf("index.php/wap/member/login.html") != -1) {
                    LogUtil.e("没有登陆 ##########################  去登陆");
                    ToLoginDialog.showToLoginNoDialog(context);
                    // Returning true keeps the WebView from loading the login page itself.
                    return true;
                }
                else if (url.indexOf("index.php/wap/miaoquan/mqds") != -1) {
                    LogUtil.e(" ##########################  去打赏");
                    WorkerWordEntity workerWordEntity = new WorkerWordEntity();
                    url.replace("//", "");
                    // Traced on the example above, the split ends with "tz_id", "90", "ftr_id",
                    // "1", so the third from last, "90", becomes the tz id and the last, "1", the
                    // ftr id.
                    String[] split = url.split("/");
                    workerWordEntity.setTzId(split[split.length - 3]);
                    String lastSegment = split[split.length - 1];
                    // Everything from the first dot on is dropped, so a last segment of "1.html"
                    // also yields "1".
                    String[] split2 = lastSegment.split("\\.");
                    workerWordEntity.setFtrId(split2[0]);
                    EventEntity eventEntity = new EventEntity(EventEntity.DA_SHANG, workerWordEntity);
                    EventBus.getDefault().post(eventEntity);
                    return true;
                } else {
                    // Every other link is loaded explicitly in this same WebView.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
    }

    public static void seWebSettingstQdy(final Context context, WebView webView) {
        WebSettings webseting = webView.getSettings();
        webseting.setDomStorageEnabled(true);//设置web本地缓存
        webseting.setAppCacheMaxSize(1024 * 1024 * 8);//设置web缓存大小
        String appCachePath = webView.getContext().getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        webseting.setAppCachePath(appCachePath);//建立进行缓存
        webseting.setDefaultTextEncodingName("UTF-8");//设置web编码
        webseting.setAllowFileAccess(true);
        webseting.setAppCacheEnabled(true);
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        webseting.setJavaScriptEnabled(true);
        webseting.setSupportZoom(true);  //设置此属性，可任意比例缩放。
        webseting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webseting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // No interception here: every link, login and tipping URLs included, loads in the
                // same view.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
