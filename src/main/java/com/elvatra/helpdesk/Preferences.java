package com.elvatra.helpdesk;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvatra.framework.x;

/**
 * 客服相关设置（SharedPreferences）
 */
public class Preferences {
    private static final String PREFS_NAME = "helpdesk";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_CUSTOMER_ACCOUNT = "customer_account";
    /** 默认的客服 IM 号 */
    private static final String DEFAULT_CUSTOMER_ACCOUNT = "kefu";

    private static Preferences instance;

    private final SharedPreferences mPreferences;

    private Preferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences(x.app());
        }
        return instance;
    }

    /**
     * 聊天中显示的访客昵称
     */
    public void setNickName(String nickName) {
        mPreferences.edit().putString(KEY_NICK_NAME, nickName).apply();
    }

    /**
     * 客服 IM 号
     */
    public String getCustomerAccount() {
        return mPreferences.getString(KEY_CUSTOMER_ACCOUNT, DEFAULT_CUSTOMER_ACCOUNT);
    }
}
