// Stand-in for the Hyphenate (环信) helpdesk SDK's ChatClient: accounts and the login live in this process's memory, no IM server.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 客服 IM 客户端（单例）：注册、登录、退出，结果通过 Callback 回调
 */
public class ChatClient {
    /** 用户名为空 */
    private static final int INVALID_USER_NAME = 101;
    /** 密码为空 */
    private static final int INVALID_PASSWORD = 102;
    /** 用户名或密码错误 */
    private static final int USER_AUTHENTICATION_FAILED = 202;
    /** 用户已存在 */
    private static final int USER_ALREADY_EXIST = 203;
    /** 用户不存在 */
    private static final int USER_NOT_FOUND = 204;

    private static ChatClient instance;

    /** 已注册的账号：用户名 -> 密码 */
    private final Map<String, String> accounts = new HashMap<>();
    /** 当前登录的用户，未登录为 null */
    private String currentUser;

    private ChatClient() {
    }

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    /**
     * 是否已登录过（有登录中的用户）
     */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * 注册账号；用户名已存在时回调 onError(203, ...)
     */
    public void createAccount(String username, String password, Callback callback) {
        int code = 0;
        String error = null;
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                code = INVALID_USER_NAME;
                error = "username is empty";
            } else if (TextUtils.isEmpty(password)) {
                code = INVALID_PASSWORD;
                error = "password is empty";
            } else if (accounts.containsKey(username)) {
                code = USER_ALREADY_EXIST;
                error = "user already exist";
            } else {
                accounts.put(username, password);
            }
        }
        // Here the callback runs at once on the caller's thread, before this method returns,
        // unlike the SDK, which reports the server's answer later on another thread. login and
        // logout below behave the same way.
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    /**
     * 登录；账号不存在或密码不对时回调 onError
     */
    public void login(String username, String password, Callback callback) {
        int code = 0;
        String error = null;
        synchronized (this) {
            if (!accounts.containsKey(username)) {
                code = USER_NOT_FOUND;
                error = "user not found";
            } else if (!TextUtils.equals(accounts.get(username), password)) {
                code = USER_AUTHENTICATION_FAILED;
                error = "username or password is wrong";
            } else {
                currentUser = username;
            }
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    /**
     * 退出登录
     *
     * @param unbindToken 是否解绑推送 token（这里没有推送）
     */
    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            currentUser = null;
        }
        callback.onSuccess();
    }
}
