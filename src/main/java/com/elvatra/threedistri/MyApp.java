package com.elvatra.threedistri;

import android.app.Activity;
import android.app.Application;

import com.baidu.location.LocationClient;
import com.elvatra.framework.http.XHttpManagerImpl;
import com.elvatra.framework.member.MemberManagerImpl;
import com.elvatra.threedistri.activity.user.LoginActivity;
import com.elvatra.threedistri.factray.UploadFactray;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.elvatra.widget.MultipleChoiceConfig;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    private static final List<Activity> activities = new ArrayList<>();
    private static LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        org.xutils.x.Ext.init(this);
        com.elvatra.framework.x.Ext.init(this);
        XHttpManagerImpl.registerInstance();
        MemberManagerImpl.registerInstance();
        com.elvatra.framework.x.Ext.setAction("login", LoginActivity.class);
        Fresco.initialize(this);
        MultipleChoiceConfig.setOnUpload(UploadFactray.class);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();
    }

    /**
     * 已打开的页面
     */
    public static List<Activity> getActivities() {
        return activities;
    }

    /**
     * 定位
     */
    public static LocationClient getLocationClient() {
        return locationClient;
    }
}
