/*
 * Declares the user session contract: login by a LoginType, currently only MOBILE_NO, plus
 * reading, setting, refreshing, saving and clearing user and password data.
 */
package com.elvatra.framework.member;

import android.app.Dialog;
import android.content.Context;

/**
 * 用户管理
 */
public interface MemberManager {

    enum LoginType {
        MOBILE_NO
    }

    void logOut(boolean isBack);

    void login(Context context, LoginType loginType, UserInfoEntity userInfo, Dialog dialog);

    void setUserInfo(UserInfoEntity userInfo);

    void setUserInfo(UserInfoEntity userInfo, boolean isLoacSave);

    UserInfoEntity getUserInfo();

    void refreshUserInfo();

    void savePws(UserInfoEntity userInfo);

    UserInfoEntity getPwd();

    void notification();

    boolean save();
}
