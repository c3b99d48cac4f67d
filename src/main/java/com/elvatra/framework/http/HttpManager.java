/*
 * Declares GET, POST and multipart upload calls that take form parameters and report to an
 * XCallback. Each returns an xUtils Cancelable, so the caller can stop a request.
 */
package com.elvatra.framework.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import org.xutils.common.Callback;

/**
 * 网络请求接口
 */
public interface HttpManager {

    Callback.Cancelable get(Context context, String url, ParamsMap formBody, XCallback xCallback);

    /**
     * Overloads that take a Dialog accept one from the caller alongside the request.
     */
    Callback.Cancelable get(Context context, String url, ParamsMap formBody, Dialog dialog, XCallback xCallback);

    Callback.Cancelable post(Context context, String url, ParamsMap formBody, XCallback xCallback);

    Callback.Cancelable post(Context context, String url, ParamsMap formBody, Dialog dialog, XCallback xCallback);

    Callback.Cancelable upload(Activity activity, String url, ParamsMap formBody, String fileName, File uploadFile, ProgressCallBack progressCallBack, XCallback xCallback);
}
