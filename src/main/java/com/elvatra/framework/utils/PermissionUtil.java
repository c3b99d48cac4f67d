/*
 * Checks runtime permissions through getDenied and asks only for the missing ones, either silently
 * or after a toast that names the permission.
 */
package com.elvatra.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtil {

    /**
     * Sent with every request, so the Activity's onRequestPermissionsResult sees 1001 for these
     * prompts.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * 申请还没授予的权限；context 不是 Activity 时无法申请，什么也不做
     */
    public static void initPermission(Context context, String[] permissions) {
        if (!(context instanceof Activity)) {
            return;
        }
        List<String> denied = getDenied(context, permissions);
        if (!denied.isEmpty()) {
            // The answer arrives later in the Activity; this method returns before the user
            // decides.
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
    }

    /**
     * 权限都已授予时返回 true；否则提示并申请，返回 false
     *
     * @param name 权限的名称，用于提示，如 "拨打电话"
     */
    public static boolean isPermission(Activity activity, String[] permissions, String name) {
        List<String> denied = getDenied(activity, permissions);
        if (denied.isEmpty()) {
            return true;
        }
        // For example, name "拨打电话" gives the toast "请允许拨打电话权限".
        XToastUtil.showToast(activity, "请允许" + name + "权限");
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        // False means a request is now pending, not that the user refused.
        return false;
    }

    /**
     * Keeps the input order and any duplicates; an empty array gives an empty list, which both
     * callers treat as all granted.
     */
    private static List<String> getDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
