/*
 * Applies two WebView setting presets: one fits a page to the screen with pinch zoom, the other
 * shows fragments unscaled.
 */
package com.elvatra.framework.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置；WebViewClient 和 WebChromeClient 由调用者设置
 */
public class WebViewUtils {

    /**
     * 打开网页（如用户协议）：适应屏幕宽度，可缩放
     */
    public static void setYhxy(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport plus overview mode zooms out so the page width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Zoom works by pinch while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
    }

    /**
     * 显示商品详情 html 片段：不缩放
     */
    public static void seWebSettingst(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(false);
    }
}
