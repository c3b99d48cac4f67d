/*
 * Holds one pickup point: key, name and address, all Strings with plain accessors and no
 * validation, so each stays null until set.
 */
package com.elvatra.threedistri.model.common;

/**
 * 自提点
 */
public class PickupEntity {

    /**
     * Key kept as text, so compare it with equals when matching a chosen point.
     */
    private String key_id;
    private String pickup_name;
    private String pickup_address;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getPickup_name() {
        return pickup_name;
    }

    public void setPickup_name(String pickup_name) {
        this.pickup_name = pickup_name;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }
}
