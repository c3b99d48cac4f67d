// Stand-in for the Umeng social SDK's share board settings.
package com.umeng.socialize.shareboard;

/**
 * 分享面板设置
 */
public class ShareBoardConfig {
    private String titleText;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }
}
