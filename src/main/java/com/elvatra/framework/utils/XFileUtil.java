/*
 * Resolves a download folder under the app's cache directory.
 */
package com.elvatra.framework.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件目录
 */
public class XFileUtil {

    /**
     * 下载缓存目录（已创建），路径末尾不带 "/"；外部存储不可用时用内部缓存
     */
    public static String getCacheDownloadDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, "download");
        // The result is ignored; it is false when the folder already exists, which is the usual
        // case.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
