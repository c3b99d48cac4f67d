/*
 * Mutable record for one goods category, with key_id, name, image and like_num as text and
 * is_subordinate as an int.
 */
package com.elvatra.threedistri.model;

/**
 * 商品分类
 */
public class GoodsCategoryEntitiy {

    private String key_id;
    private String name;
    private String image;
    /**
     * Text here, whereas GoodInfoEntity keeps like_num as an int, so values moved between the two
     * need converting.
     */
    private String like_num;
    /**
     * An int flag that reads 0 when never set.
     */
    private int is_subordinate;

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

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getIs_subordinate() {
        return is_subordinate;
    }

    public void setIs_subordinate(int is_subordinate) {
        this.is_subordinate = is_subordinate;
    }
}
