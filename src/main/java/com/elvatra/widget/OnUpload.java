/*
 * Plug-in point through which ImageEntity hands off the actual upload.
 */
package com.elvatra.widget;

/**
 * 上传一张图片（由应用实现）
 */
public interface OnUpload {

    void onUpload(ImageEntity item, ProgressCallback progressCallback);

    /**
     * 停止上传
     */
    void onStop();
}
