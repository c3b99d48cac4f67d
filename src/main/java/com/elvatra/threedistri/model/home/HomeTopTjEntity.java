/*
 * Wraps one list of HomeTopTjBeanEntity items; getList returns null until setList stores a list.
 */
package com.elvatra.threedistri.model.home;

import java.util.List;

// 商品推荐
public class HomeTopTjEntity {
    private List<HomeTopTjBeanEntity> list;

    public List<HomeTopTjBeanEntity> getList() {
        return list;
    }

    public void setList(List<HomeTopTjBeanEntity> list) {
        this.list = list;
    }
}
