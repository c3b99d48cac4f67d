// Stand-in for the Umeng social SDK's shared image.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享的图片（网络地址）
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
