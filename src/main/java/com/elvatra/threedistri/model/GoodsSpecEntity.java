/*
 * One product spec dimension: its name, the list of items it offers and the key_id of the item the
 * user picked. selectId is local state compared against TypeBean.key_id to find the chosen item.
 */
package com.elvatra.threedistri.model;

import java.util.List;

/**
 * 商品规格 (getgoodsspec.html)
 */
public class GoodsSpecEntity {

    private String name;
    private List<TypeBean> type;
    /**
     * 选中的规格项 key_id，-1 表示未选（界面状态，服务器不返回）
     */
    private int selectId = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public int getSelectId() {
        return selectId;
    }

    /**
     * Set to an item's key_id, e.g. 12, to mark that item chosen; an item whose key_id were -1
     * would look unselected.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    /**
     * 规格项
     */
    public static class TypeBean {

        private int key_id;
        private String item;

        public int getKey_id() {
            return key_id;
        }

        public void setKey_id(int key_id) {
            this.key_id = key_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }
}
