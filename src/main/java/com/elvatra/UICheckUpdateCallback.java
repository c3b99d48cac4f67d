package com.elvatra;

/**
 * 检查更新结束的回调
 */
public interface UICheckUpdateCallback {

    void onCheckComplete();
}
