/*
 * Resolves the server base URL from the app's manifest meta-data and prefixes it onto relative
 * paths. The URL is read once by a lazily created instance. Debug builds choose a key by
 * HOST_TYPE, release builds always read HOST_URL, and getHostUrl and getUrlAll both go through
 * getInstance.
 */
package com.elvatra.framework;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.xutils.common.util.LogUtil;

public class XMetaUrl {

    public static XMetaUrl xMetaData;

    /**
     * Stays null if the package lookup fails.
     */
    public String HOST_URL = null;

    public XMetaUrl() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = x.app().getPackageManager().getApplicationInfo(x.app().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("获取HOST_URL错误", e);
        }

        if (appInfo != null) {
            int host_type = appInfo.metaData.getInt("HOST_TYPE", 0);
            if (BuildConfig.DEBUG) {
                switch (host_type) {
                    // default shares case 0, so any HOST_TYPE other than 1 or 2, or a missing key
                    // read as 0, selects HOST_URL.
                    default:
                    case 0:
                        HOST_URL = appInfo.metaData.getString("HOST_URL");
                        break;
                    case 1:
                        HOST_URL = appInfo.metaData.getString("HOST_TEST_URL");
                        break;
                    case 2:
                        HOST_URL = appInfo.metaData.getString("HOST_RAP_URL");
                        break;
                }
            } else {
                HOST_URL = appInfo.metaData.getString("HOST_URL");
            }
            LogUtil.d("服务器地址:" + HOST_URL);
        }
    }

    /**
     * Created on the first call and returned unchanged on later calls, so the meta-data is read
     * only once.
     */
    public static final XMetaUrl getInstance() {
        if (xMetaData == null) {
            xMetaData = new XMetaUrl();
        }
        return xMetaData;
    }

    /**
     * 获取服务器地址
     */
    public static final String getHostUrl() {
        return getInstance().HOST_URL;
    }

    /**
     * 获取包含服务器地址的组合地址
     *
     * @param url 地址
     */
    public static final String getUrlAll(String url) {
        LogUtil.e("图片地址 =================================== " + url);
        if (url == null || url.equals("")) {
            url = "";
        } else {
            String qk = url.trim();
            qk = qk.toLowerCase();
            if (!qk.startsWith("http://") && !qk.startsWith("https://")) {
                // One leading slash is dropped when more follows: "/api/a" becomes host + "api/a",
                // but "/" alone gives host + "/".
                if (url.length() > 1 && url.substring(0, 1).equals("/")) {
                    url = url.substring(1, url.length());
                }
                url = XMetaUrl.getHostUrl() + url;
            }
        }
        // Null or empty input ends as an empty string, not the host.
        String qkk = url.trim();
        LogUtil.e("图片地址 =================================== 222222" + url);
        return qkk;
    }


}
