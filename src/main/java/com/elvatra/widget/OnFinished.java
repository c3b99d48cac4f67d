/*
 * Single callback signalling that an upload has ended.
 */
package com.elvatra.widget;

/**
 * 上传结束（成功或失败）
 */
public interface OnFinished {

    void onFinished();
}
