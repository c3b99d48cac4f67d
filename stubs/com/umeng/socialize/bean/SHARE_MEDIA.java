// Stand-in for the Umeng social SDK's platform enum.
package com.umeng.socialize.bean;

/**
 * 分享/登录平台
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博"),
    QZONE("QQ空间"),
    QQ("QQ"),
    TENCENT("腾讯微博");

    /** 面板上显示的名字 */
    public final String label;

    SHARE_MEDIA(String name) {
        this.label = name;
    }
}
