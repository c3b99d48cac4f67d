/*
 * Pairs a module name with an image URL for one home-page image block; both are plain strings with
 * no validation and stay null until set.
 */
package com.elvatra.threedistri.model.home;

/**
 * 首页图片模块
 */
public class HomeTopTjBeanEntity {

    private String module_name;
    private String img_url;

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
