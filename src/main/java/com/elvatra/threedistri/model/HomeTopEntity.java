/*
 * Holds two lists, a typed AdvEntitiy list and a raw zuixing list, both null until set.
 */
package com.elvatra.threedistri.model;

import java.util.List;

public class HomeTopEntity {
    private List<AdvEntitiy> advEntitiys;

    public List<AdvEntitiy> getAdvEntitiys() {
        return advEntitiys;
    }

    public void setAdvEntitiys(List<AdvEntitiy> advEntitiys) {
        this.advEntitiys = advEntitiys;
    }

    /**
     * This is a raw List, so elements come back as Object and need casting.
     */
    public List getZuixing() {
        return zuixing;
    }

    public void setZuixing(List zuixing) {
        this.zuixing = zuixing;
    }

    private List zuixing;



}
