/*
 * Opens a share board titled "分享到" with six social platforms and an extra copy-link button.
 * Picking the copy button puts the URL on the clipboard. Picking a platform starts a new share to
 * it with a fixed title, the content text, an image built from tp and the URL as its target. The
 * share outcome is shown as a toast and logged.
 */
package com.umeng.soexample;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class FxUrl {
/**
 * context is cast to Activity for both ShareAction objects and is also used for toasts and the
 * clipboard, so it must be an Activity.
 */
public static void fx(final Context context,final String url,final String tp,final String content){
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享到");
        UMShareListener umShareListener = new UMShareListener() {
        // Each outcome shows its own toast and writes a matching log line.
        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {

            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            com.sina.weibo.sdk.utils.LogUtil.e("WWWWWWWWWWWWWW   ","   成功");
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            com.sina.weibo.sdk.utils.LogUtil.e("WWWWWWWWWWWWWW   ","   失败");
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            com.sina.weibo.sdk.utils.LogUtil.e("WWWWWWWWWWWWWW   ","   取消");
            Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };
        // Built once before the board opens and reused by whichever platform is picked.
        UMImage image = new UMImage(context,tp);

        new ShareAction((Activity) context)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ,SHARE_MEDIA.TENCENT)
        .addButton("umeng_sharebutton_copyurl", "umeng_sharebutton_copyurl", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
        .setShareboardclickCallback(new ShareBoardlistener() {
@Override
public void onclick(SnsPlatform snsPlatform, com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        // Any board entry other than the copy button counts as a platform choice and goes to the
        // else branch.
        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(url);
        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
        } else {
        // A fresh ShareAction is built for each click, using the platform the board reports.
        new ShareAction((Activity) context)
        .withText("来自友盟自定义分享面板")
        .setPlatform(share_media)
        .setCallback(umShareListener)
        .withTitle("星选商城")
        .withText(content)
        .withMedia(image)
        .withTargetUrl(url)
        .share();
        }
        }
        }).open(config);

        }
}
