// Stand-in for the Umeng social SDK's ShareAction: sharing isn't rebuilt; the board is a plain dialog of the platforms and buttons, and a share reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一次分享：分享面板或直接分享到某个平台
 */
public class ShareAction {
    private final Activity mActivity;
    private List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    /**
     * The text, title, media and target URL are stored but never read, because share sends nothing
     * anywhere.
     */
    private String text;
    private String title;
    private UMImage media;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = Arrays.asList(list);
        return this;
    }

    /**
     * 面板上的自定义按钮
     */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        // Only the show word is kept. The keyword, icon and gray icon are ignored, so a clicked
        // custom button has no keyword, unlike the SDK's SnsPlatform, which carries them.
        SnsPlatform snsPlatform = new SnsPlatform();
        snsPlatform.mShowWord = showword;
        buttons.add(snsPlatform);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * 打开分享面板：列出平台和自定义按钮，点中的交给面板回调（自定义按钮没有平台）
     */
    public void open(ShareBoardConfig config) {
        final Dialog board = new Dialog(mActivity);
        board.setTitle(config.getTitleText());
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        List<SnsPlatform> all = new ArrayList<>();
        for (SHARE_MEDIA media : displayList) {
            SnsPlatform p = new SnsPlatform();
            p.mShowWord = media.label;
            p.mPlatform = media;
            all.add(p);
        }
        all.addAll(buttons);
        for (final SnsPlatform p : all) {
            int word = mActivity.getResources().getIdentifier(p.mShowWord, "string", mActivity.getPackageName());
            TextView item = new TextView(mActivity);
            item.setText(word == 0 ? p.mShowWord : mActivity.getString(word));
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    board.dismiss();
                    boardListener.onclick(p, p.mPlatform);
                }
            });
            list.addView(item);
        }
        board.setContentView(list);
        board.show();
    }

    /**
     * 分享到所选平台：这里没有分享服务，按分享成功回调
     */
    public void share() {
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
