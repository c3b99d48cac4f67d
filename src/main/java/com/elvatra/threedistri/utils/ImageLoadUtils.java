/*
 * Static helpers that load a URL into an ImageView with Picasso or Glide, or into a WebView.
 */
package com.elvatra.threedistri.utils;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.squareup.picasso.Picasso;

public class ImageLoadUtils {

    public static void imageLoad(Context activity, ImageView simpleDraweeView, String url) {
        Picasso.with(activity).load(XMetaUrl.getUrlAll(url)).into(simpleDraweeView);
    }

    /**
     * Same as imageLoad, but shows ic_shibai_xiao when the load fails.
     */
    public static void jz(Context activity, ImageView imageview, String url) {
        Picasso.with(activity).load(XMetaUrl.getUrlAll(url)).error(R.drawable.ic_shibai_xiao).into(imageview);
    }

    public static void getXg(Context activity, ImageView imageview, String url) {
        // Unlike the Picasso helpers, the URL is used as given rather than passed through
        // XMetaUrl.getUrlAll; SOURCE caches the downloaded original on disk.
        Glide.with(activity).load(url).error(R.drawable.ic_shibai_xiao).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageview);
    }

    public static void Cs(Context activity, WebView webView, String url) {
        // Settings and client are applied before loadUrl, so the first page already uses them.
        WebUtils.seWebSettingstQdy(activity, webView);
        webView.loadUrl(url);
    }
}
