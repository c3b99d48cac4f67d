// Stand-in for the Hyphenate helpdesk SDK's result callback.
package com.hyphenate.helpdesk.callback;

/**
 * 异步操作的结果回调
 */
public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
