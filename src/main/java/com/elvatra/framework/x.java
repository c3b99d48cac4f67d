package com.elvatra.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elvatra.framework.http.HttpManager;
import com.elvatra.framework.member.MemberManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 框架入口：应用、网络、用户和页面跳转的注册与获取
 */
public final class x {

    private x() {
    }

    public static Application app() {
        return Ext.app;
    }

    public static HttpManager http() {
        return Ext.httpManager;
    }

    public static MemberManager user() {
        return Ext.memberManager;
    }

    public static Action action() {
        return Ext.action;
    }

    public static class Ext {
        private static Application app;
        private static HttpManager httpManager;
        private static MemberManager memberManager;
        private static final Action action = new Action();

        private Ext() {
        }

        public static void init(Application app) {
            Ext.app = app;
        }

        public static void setHttpManager(HttpManager httpManager) {
            Ext.httpManager = httpManager;
        }

        public static void setMemberManager(MemberManager memberManager) {
            Ext.memberManager = memberManager;
        }

        /**
         * 注册页面名称对应的 Activity
         */
        public static void setAction(String name, Class<? extends Activity> activity) {
            action.activities.put(name, activity);
        }
    }

    /**
     * 按名称打开已注册的页面
     */
    public static class Action {
        private final Map<String, Class<? extends Activity>> activities = new HashMap<>();

        public void appStartActivity(Intent intent, String name) {
            Class<? extends Activity> activity = activities.get(name);
            if (activity == null) {
                return;
            }
            Context context = app();
            intent.setClass(context, activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
