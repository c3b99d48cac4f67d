/*
 * Receives Baidu location fixes, keeps the latest in static fields and posts an EventBus event so
 * screens can then read the derived place name through getCs.
 */
package com.elvatra.threedistri.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.elvatra.threedistri.model.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class MyLocationListener implements BDLocationListener {
    /**
     * Static, so shared by every instance; null until the first fix arrives.
     */
    public static BDLocation bdLocation;
    public static String cs;
    @Override
    public void onReceiveLocation(BDLocation location) {
        bdLocation = location;
        String province = location.getProvince();//获取省
        String city = location.getCity();//获取市
        // When province and city are the same string (TextUtils.equals also counts both null as
        // equal), the district is used as the place name; otherwise the city.
        if(TextUtils.equals(province,city)){
            cs = location.getDistrict();//获取区
        }else{
            cs = location.getCity();//获取市
        }
        // Posted after cs is set, so a subscriber reading getCs sees the new value.
        EventEntity event = new EventEntity(EventEntity.DW_CG,"");
        EventBus.getDefault().post(event);
    }
    public static String getCs(){
        return cs;
    }
}
