// Stand-in for the Umeng social SDK's ShareAction: sharing isn't rebuilt, so the board and the share end cancelled.
package com.umeng.socialize;

import android.app.Activity;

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
     * 打开分享面板：这里没有分享服务，按取消回调
     */
    public void open(ShareBoardConfig config) {
        if (callback != null) {
            callback.onCancel(platform);
        }
    }

    /**
     * 分享到所选平台：这里没有分享服务，按取消回调
     */
    public void share() {
        if (callback != null) {
            callback.onCancel(platform);
        }
    }
}
