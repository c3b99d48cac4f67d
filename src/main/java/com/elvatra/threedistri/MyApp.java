package com.elvatra.threedistri;

import android.app.Activity;
import android.app.Application;

import com.elvatra.framework.http.XHttpManagerImpl;
import com.elvatra.framework.member.MemberManagerImpl;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        org.xutils.x.Ext.init(this);
        com.elvatra.framework.x.Ext.init(this);
        XHttpManagerImpl.registerInstance();
        MemberManagerImpl.registerInstance();
        Fresco.initialize(this);
    }

    /**
     * 已打开的页面
     */
    public static List<Activity> getActivities() {
        return activities;
    }
}
