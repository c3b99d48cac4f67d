/*
 * Pairs an id with an image string. Both are Strings, unchecked, and null until set.
 */
package com.elvatra.threedistri.model;

/**
 * 评价图片 (EventEntity 28)
 */
public class PjTpEntity {

    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
