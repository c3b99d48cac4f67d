package com.elvatra.widget;

/**
 * 图片上传的进度与结果
 */
public interface ProgressCallback extends OnFinished {

    /**
     * @param percent 0~100
     */
    void onProgress(int percent);

    /**
     * @param url 上传后的图片地址
     */
    void onSuccess(String url);
}
