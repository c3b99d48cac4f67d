/*
 * Maps company text, shop text and a service phone string to an xUtils table keyed by an int id.
 * The id field has no getter or setter, so instances built in code keep Java's default 0. Because
 * autoGen is off, every saved row uses that same key.
 */
package com.elvatra.threedistri.model.common;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 公司介绍、店铺介绍和客服电话，缓存在本地数据库（只存一条）
 */
@Table(name = "cell_info")
public class CellInfoEntity {

    /**
     * 本地数据库主键，固定为 0，保存时覆盖旧的一条
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "content")
    private String content;
    @Column(name = "shop_intro")
    private String shop_intro;
    /**
     * Phone number kept as a String, so leading zeros and symbols survive unchanged.
     */
    @Column(name = "service_call")
    private String service_call;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShop_intro() {
        return shop_intro;
    }

    public void setShop_intro(String shop_intro) {
        this.shop_intro = shop_intro;
    }

    public String getService_call() {
        return service_call;
    }

    public void setService_call(String service_call) {
        this.service_call = service_call;
    }
}
