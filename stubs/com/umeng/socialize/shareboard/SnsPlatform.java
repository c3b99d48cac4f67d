// Stand-in for the Umeng social SDK's share board entry.
package com.umeng.socialize.shareboard;

/**
 * 分享面板上的一个按钮
 */
public class SnsPlatform {
    /** 显示的文字 */
    public String mShowWord;
    /** 平台（自定义按钮为空） */
    public com.umeng.socialize.bean.SHARE_MEDIA mPlatform;
}
