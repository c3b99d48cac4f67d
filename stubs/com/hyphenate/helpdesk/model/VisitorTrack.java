// Stand-in for the Hyphenate helpdesk SDK's visitor track (the goods/order card sent to the agent).
package com.hyphenate.helpdesk.model;

/**
 * 访客轨迹：发给客服的商品/订单卡片
 */
public class VisitorTrack {
    private final String content;
    private String title;
    private String price;
    private String desc;
    private String imageUrl;

    VisitorTrack(String content) {
        this.content = content;
    }

    public VisitorTrack title(String title) {
        this.title = title;
        return this;
    }

    public VisitorTrack price(String price) {
        this.price = price;
        return this;
    }

    public VisitorTrack desc(String desc) {
        this.desc = desc;
        return this;
    }

    public VisitorTrack imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
