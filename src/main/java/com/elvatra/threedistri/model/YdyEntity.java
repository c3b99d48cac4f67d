/*
 * Holds one int for a guide page image. An unset value stays 0.
 */
package com.elvatra.threedistri.model;

/**
 * 引导页
 */
public class YdyEntity {

    /**
     * 图片资源 id
     */
    private int img;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
