/*
 * Registers a single XHttpManagerImpl as the HttpManager through x.Ext.setHttpManager and forwards
 * every request to one shared XHttp. The overloads without a Dialog pass null, so those requests
 * show no progress dialog and cannot be cancelled by dismissing one.
 */
package com.elvatra.framework.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elvatra.framework.x;

import java.io.File;

import org.xutils.common.Callback;

public final class XHttpManagerImpl implements HttpManager {
    /**
     * volatile plus the second check inside lock makes the instance be created at most once, even
     * when several threads call registerInstance.
     */
    private static volatile XHttpManagerImpl instance;
    /**
     * Assigned only in the constructor, which runs once.
     */
    private static XHttp xHttp;
    private static final Object lock = new Object();

    private XHttpManagerImpl() {
        xHttp = new XHttp();
    }

    public static void registerInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new XHttpManagerImpl();
                }
            }
        }
        // Runs on every call, so registering again sets the same instance again.
        x.Ext.setHttpManager(instance);
    }

    @Override
    public Callback.Cancelable get(Context context, String url, ParamsMap formBody, XCallback xCallback) {
        return xHttp.get(context, url, formBody, null, xCallback);
    }

    @Override
    public Callback.Cancelable get(Context context, String url, @Nullable ParamsMap formBody, @Nullable Dialog dialog, XCallback xCallback) {
        return xHttp.get(context, url, formBody, dialog, xCallback);
    }

    @Override
    public Callback.Cancelable post(Context context, String url, @NonNull ParamsMap formBody, XCallback xCallback) {
        return xHttp.post(context, url, formBody, null, xCallback);
    }

    @Override
    public Callback.Cancelable post(Context context, String url, @NonNull ParamsMap formBody, @Nullable Dialog dialog, XCallback xCallback) {
        return xHttp.post(context, url, formBody, dialog, xCallback);
    }

    @Override
    public Callback.Cancelable upload(Activity activity, String url, ParamsMap formBody, String fileName, File uploadFile, final ProgressCallBack progressCallBack,
                                      final XCallback xCallback) {
        return xHttp.upload(activity, url, formBody, fileName, uploadFile, progressCallBack, xCallback);
    }
}
