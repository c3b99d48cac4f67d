// Stand-in for the Baidu location SDK's BDLocation (the address part of a fix).
package com.baidu.location;

/**
 * 一次定位结果
 */
public class BDLocation {
    private String province;
    private String city;
    private String district;

    /** 省 */
    public String getProvince() {
        return province;
    }

    /** 市 */
    public String getCity() {
        return city;
    }

    /** 区 */
    public String getDistrict() {
        return district;
    }

    void setProvince(String province) {
        this.province = province;
    }

    void setCity(String city) {
        this.city = city;
    }

    void setDistrict(String district) {
        this.district = district;
    }
}
