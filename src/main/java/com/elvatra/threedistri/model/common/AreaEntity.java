/*
 * Holds one area as a key, a name and an is_last marker, all Strings with no checks.
 */
package com.elvatra.threedistri.model.common;

/**
 * 地区
 */
public class AreaEntity {

    private String key_id;
    private String name;
    /**
     * Marker kept as text, so compare it with equals rather than ==.
     */
    private String is_last;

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

    public String getIs_last() {
        return is_last;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }
}
