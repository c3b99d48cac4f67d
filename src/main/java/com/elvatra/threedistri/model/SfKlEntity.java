/*
 * Holds a key and two image strings for a popup. The class only stores the values and picks
 * neither image, so any choice between one_img and two_img happens in the caller.
 */
package com.elvatra.threedistri.model;

/**
 * 红包弹框
 */
public class SfKlEntity {

    private String key_id;
    private String one_img;
    private String two_img;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getOne_img() {
        return one_img;
    }

    public void setOne_img(String one_img) {
        this.one_img = one_img;
    }

    public String getTwo_img() {
        return two_img;
    }

    public void setTwo_img(String two_img) {
        this.two_img = two_img;
    }
}
