/*
 * Sends GET, POST and multipart upload requests whose URL is completed by XMetaUrl.getUrlAll and
 * whose parameters are copied from a ParamsMap, then routes each reply through OkCallback.
 * OkCallback parses the body as JSON and treats code 5 as an expired login that opens the login
 * prompt. Any other code goes to whichever XCallback subtype the caller passed. get and post show
 * an optional progress dialog before sending and cancel the request when that dialog is dismissed;
 * upload has no dialog and forwards progress to a ProgressCallBack.
 */
package com.elvatra.framework.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.dialog.ToLoginDialog;
import com.elvatra.framework.utils.XDialogUtil;
import com.elvatra.framework.utils.XJsonUtil;
import com.elvatra.framework.utils.XNetworkUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XHttp {

    /**
     * Adapter used by all three request kinds; context and dialog may be null, but xCallback must
     * not be, because onFinished calls it unconditionally.
     */
    class OkCallback implements Callback.ProgressCallback<String> {
        private Context context;
        private XCallback xCallback;
        private final Dialog dialog;

        public OkCallback(Context context, XCallback xCallback, Dialog dialog) {
            this.context = context;
            this.xCallback = xCallback;
            this.dialog = dialog;
        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {

        }

        @Override
        public void onSuccess(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt gives 0 for a missing or non-numeric code, so a body like {"msg":"x"}
                // goes to normal dispatch; only code 5 is intercepted.
                int state = jsonObject.optInt("code");
                if (state == 5) {
                    // Code 5 never reaches the XCallback's onSuccess; the prompt is posted to the
                    // UI thread only when context is an Activity, otherwise nothing is shown.
                    if (context != null && (context instanceof Activity)) {
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToLoginDialog.showToLoginDialog(context);
                            }
                        });
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // Dispatch follows the runtime subtype: String callbacks get the raw body,
                    // Json callbacks the parsed object, Entity callbacks an XResult. Any other
                    // XCallback receives only onFinished.
                    if (xCallback instanceof XCallback.XCallbackString) {
                        XCallback.XCallbackString xCallbackString = (XCallback.XCallbackString) xCallback;
                        xCallbackString.onSuccess(result);
                    } else if (xCallback instanceof XCallback.XCallbackJson) {
                        XCallback.XCallbackJson xCallbackJson = (XCallback.XCallbackJson) xCallback;
                        xCallbackJson.onSuccess(jsonObject);
                    } else if (xCallback instanceof XCallback.XCallbackEntity) {
                        onSuccessEntity(result, (XCallback.XCallbackEntity) xCallback);
                    }
                }
            } catch (Exception e) {
                // Catches invalid JSON, entity mapping failures and any exception thrown by the
                // caller's own onSuccess, all reported to the user as a failed connection.
                XToastUtil.showToast(context, "连接服务器失败");
                LogUtil.e("数据解析错误", e);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // An unknown host goes to XNetworkUtil.setNetworkMethod when a context exists. The
            // timeout toast uses com.elvatra.framework.x.app() instead of the request context, so
            // it does not need context to be non-null. Other errors show a dialog with the
            // exception message.
            if (ex instanceof UnknownHostException) {
                if (context != null) {
                    XNetworkUtil.setNetworkMethod(context);
                }
            } else if (ex instanceof SocketTimeoutException) {
                XToastUtil.showToast(com.elvatra.framework.x.app(), "连接服务器超时");
            } else {
                if (context != null) {
                    XDialogUtil.showDialogMsg(context, "连接服务器失败", ex.getMessage());
                }
            }

            LogUtil.e("错误", ex);
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            // After onSuccess or onError, this closes the progress dialog and then passes
            // completion on to the caller.
            if (dialog != null) {
                dialog.dismiss();
            }
            xCallback.onFinished();
        }
    }

    public Callback.Cancelable upload(Activity activity, String url, ParamsMap paramsMap, String filekey, File file, final ProgressCallBack progressCallBack, final XCallback xCallback) {
        RequestParams params = new RequestParams(XMetaUrl.getUrlAll(url));
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }
        // The file goes in as one more parameter under filekey, after the map entries.
        params.addParameter(filekey, file);
        return x.http().post(params,
                new Callback.ProgressCallback<String>() {
                    // Wraps OkCallback with no dialog, so upload replies get the same code 5
                    // handling and callback dispatch; only onLoading is handled here.
                    OkCallback okCallback = new OkCallback(activity, xCallback, null);

                    @Override
                    public void onWaiting() {

                    }

                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // progressCallBack must be non-null; it receives total and current
                        // unchanged on each loading step.
                        progressCallBack.onProgress(total, current);
                    }

                    @Override
                    public void onSuccess(String result) {
                        okCallback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        okCallback.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        okCallback.onFinished();
                    }
                });
    }

    public Callback.Cancelable post(Context context, String url, ParamsMap paramsMap, final Dialog dialog, final XCallback xCallback) {
        if (dialog != null) {
            // Shown before the request starts; the dismiss listener below needs the Cancelable, so
            // it is attached only after post returns.
            dialog.show();
        }
        RequestParams params = new RequestParams(XMetaUrl.getUrlAll(url));
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }
        Callback.Cancelable cancelable = x.http().post(params,
                new OkCallback(context, xCallback, dialog));
        if (dialog != null) {
            // Any dismissal of the dialog, including the user closing it, cancels the request.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cancelable.cancel();
                }
            });
        }
        return cancelable;
    }

    /**
     * Same flow as post, sent as GET.
     */
    public Callback.Cancelable get(Context context, String url, ParamsMap paramsMap, final Dialog dialog, final XCallback xCallback) {
        if (dialog != null) {
            dialog.show();
        }
        RequestParams params = new RequestParams(XMetaUrl.getUrlAll(url));
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }
        Callback.Cancelable cancelable = x.http().get(params,
                new OkCallback(context, xCallback, dialog));
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cancelable.cancel();
                }
            });
        }
        return cancelable;
    }

    private void onSuccessEntity(String result, XCallback.XCallbackEntity xCallback) throws JSONException, IOException {
        XResult xResult;
        // Without a TypeReference only code and msg are read, and data keeps whatever XResult's
        // constructor leaves. With one, Jackson maps the whole body, which must deserialize to an
        // XResult or the cast fails and the catch in onSuccess reports it.
        TypeReference tyepRef = xCallback.getTypeReference();
        if (tyepRef == null) {
            xResult = new XResult();
            JSONObject jsonObject = new JSONObject(result);
            xResult.code = jsonObject.optInt("code");
            xResult.msg = jsonObject.optString("msg");
        } else {
            xResult = (XResult) XJsonUtil.getObjectMapper().readValue(result, tyepRef);
        }
        // For {"code":0,"msg":"ok"} and no TypeReference this calls onSuccess(0, "ok", data) with
        // data not taken from the body.
        xCallback.onSuccess(xResult.code, xResult.msg, xResult.data);
    }

}
