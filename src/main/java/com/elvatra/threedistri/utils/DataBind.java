/*
 * Data-binding adapter that lets layouts set app:actualImageUri on a SimpleDraweeView.
 */
package com.elvatra.threedistri.utils;

import android.databinding.BindingAdapter;
import android.net.Uri;

import com.elvatra.framework.XMetaUrl;
import com.facebook.drawee.view.SimpleDraweeView;

public class DataBind {
    @BindingAdapter({"app:actualImageUri"})
    public static void actualImageUri(SimpleDraweeView simpleDraweeView, String url) {
        try {
            // The URL goes through XMetaUrl.getUrlAll before parsing; any exception is swallowed,
            // leaving the view's image as it was.
            Uri uri = Uri.parse(XMetaUrl.getUrlAll(url));
            simpleDraweeView.setImageURI(uri);
        } catch (Exception e) {
        }
    }
}
