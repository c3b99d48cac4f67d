/*
 * Groups one recommended category with its sub-categories and a list of goods images. The outer
 * object only holds the three parts. CategoryInfoBean and ChildListBean have the same key_id, name
 * and image fields but stay separate types, and GoodsListBean carries a single image string. A
 * fresh object has null for category_info and for both lists, so each must be checked before use.
 */
package com.elvatra.threedistri.model.home;

import java.util.List;

/**
 * 推荐分类
 */
public class TuijianListEntity {

    /**
     * The single parent category; unlike the two lists below, this is one object.
     */
    private CategoryInfoBean category_info;
    /**
     * Sub-categories of category_info, in the order of the list as it was set.
     */
    private List<ChildListBean> child_list;
    /**
     * Images only, with no id or price per goods item, so nothing here links an image back to a
     * goods entry.
     */
    private List<GoodsListBean> goods_list;

    public CategoryInfoBean getCategory_info() {
        return category_info;
    }

    public void setCategory_info(CategoryInfoBean category_info) {
        this.category_info = category_info;
    }

    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<ChildListBean> child_list) {
        this.child_list = child_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * 分类
     */
    public static class CategoryInfoBean {

        private String key_id;
        private String name;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * 子分类
     */
    public static class ChildListBean {

        private String key_id;
        private String name;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * 商品图片
     */
    public static class GoodsListBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
