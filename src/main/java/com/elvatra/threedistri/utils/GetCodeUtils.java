/*
 * Fetches a captcha image and shows it in an ImageView. getCode requests CODE_URL with a callback.
 * On success the callback decodes the bytes into a Bitmap; on failure it logs the error and shows
 * a toast. Calling getCode again replaces the picture with a new one.
 */
package com.elvatra.threedistri.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XToastUtil;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 图形验证码：服务器生成验证码并记在会话里，返回验证码图片；
 * 用户照图输入的文字随短信验证码请求以 check_code 发给服务器校验。
 * 图片请求和后面的请求走同一个 xUtils 客户端，共用会话 Cookie。
 */
public class GetCodeUtils {

    /**
     * 验证码图片地址（每次请求换一个新验证码）
     */
    public static final String CODE_URL = "index.php/app/yyapp/verify.html";

    /**
     * 取一张新的验证码图片显示到 imageView
     */
    public static void getCode(final Activity activity, final ImageView imageView) {
        RequestParams params = new RequestParams(XMetaUrl.getUrlAll(CODE_URL));
        x.http().get(params, new Callback.CommonCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                // Undecodable bytes give null, so the old image stays in place instead of the view
                // being cleared.
                Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("获取图形验证码失败", ex);
                XToastUtil.showToast(activity, "获取图形验证码失败，点击图片重试");
            }

            // Cancel and finish need no action; the view keeps whatever it last showed.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
