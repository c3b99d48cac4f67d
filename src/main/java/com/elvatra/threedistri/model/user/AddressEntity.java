package com.elvatra.threedistri.model.user;

/**
 * One shipping address from index.php/app/yyshipping/getmyshipping.html, also the form model of
 * AddAddressActivity (a new address has no key_id). city holds the area key id and city_address
 * its display name. is_default is "1" for the default address and "2" otherwise.
 */
public class AddressEntity {
    private String key_id;
    private String consignee;
    private String mobile;
    private String identity_num;
    private String city;
    private String city_address;
    private String address;
    private String is_default;
    /**
     * Adapter position of the row showing this address, set on bind. The server never sends it.
     */
    private int postion;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(String identity_num) {
        this.identity_num = identity_num;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_address() {
        return city_address;
    }

    public void setCity_address(String city_address) {
        this.city_address = city_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
