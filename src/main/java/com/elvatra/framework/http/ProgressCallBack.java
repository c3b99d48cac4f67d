/*
 * Reports progress as a total and the current amount done.
 */
package com.elvatra.framework.http;

/**
 * 上传进度
 */
public interface ProgressCallBack {

    void onProgress(long total, long current);
}
