/*
 * Holds one voucher list entry: key, name, image, price, exchange cost, two counts as Strings, and
 * an int is_exchange flag. There is no logic, so counts need parsing before comparison, and
 * is_exchange reads 0 when unset.
 */
package com.elvatra.threedistri.model.goods;

/**
 * 积分兑换券 (getvoucherlist.html)
 */
public class CreditsExchangeEntity {

    private String key_id;
    private String name;
    private String original_img;
    private String shop_price;
    /**
     * exchange, send_num and createnum are text. Compared as Strings, "10" orders before "9", so
     * parse them to numbers first.
     */
    private String exchange;
    private String send_num;
    private String createnum;
    /**
     * Primitive int, so a missing value cannot be told apart from 0; compare it with ==.
     */
    private int is_exchange;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    public String getCreatenum() {
        return createnum;
    }

    public void setCreatenum(String createnum) {
        this.createnum = createnum;
    }

    public int getIs_exchange() {
        return is_exchange;
    }

    public void setIs_exchange(int is_exchange) {
        this.is_exchange = is_exchange;
    }
}
