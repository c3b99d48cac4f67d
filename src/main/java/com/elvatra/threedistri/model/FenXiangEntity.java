/*
 * Holds a single pic string for the share image, with a plain getter and setter.
 */
package com.elvatra.threedistri.model;

/**
 * 分享图片
 */
public class FenXiangEntity {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
