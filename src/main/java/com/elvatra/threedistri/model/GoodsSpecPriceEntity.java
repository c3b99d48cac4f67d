/*
 * Price and stock for the chosen spec combination, both held as text, so they must be parsed
 * before any arithmetic or stock check.
 */
package com.elvatra.threedistri.model;

/**
 * 所选规格的价格和库存 (getspecprice.html)
 */
public class GoodsSpecPriceEntity {

    private String price;
    private String store_count;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }
}
