/*
 * Keeps the current user's profile in memory, persists it as a Base64 string of a Java-serialized
 * object in the "Info" shared preferences, and broadcasts changes through the default EventBus.
 * registerInstance creates the single instance lazily and hands it to x.Ext; the constructor loads
 * any saved profile. Login posts credentials to one of two endpoints depending on getSfdl. On
 * success it stores the returned profile, saves it, requests a fresh copy through refreshUserInfo
 * and posts a login event. logOut swaps in an empty profile, clears stored cookies and opens the
 * login screen. The static method bc keeps separate per-uid flags in the "uiddata" preferences.
 */
package com.elvatra.framework.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.cookie.DbCookieStore;

public class MemberManagerImpl implements MemberManager {
    /**
     * Declared volatile so that the double-checked locking in registerInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile MemberManagerImpl instance = null;
    private static final Object lock = new Object();

    /**
     * Null only when the constructor's read finds nothing usable; getUserInfo and notification
     * replace null with an empty entity.
     */
    private UserInfoEntity userInfo;

    private MemberManagerImpl() {
        read();
    }


    /**
     * The object is created at most once, even under concurrent calls, but it is re-registered
     * with x.Ext on every call.
     */
    public static void registerInstance() {
        if(instance == null) {
            synchronized(lock) {
                if(instance == null) {
                    instance = new MemberManagerImpl();
                }
            }
        }
        x.Ext.setMemberManager(instance);
    }

    @Override
    public void logOut(boolean isBack) {
        // The empty entity is saved before its event type is set, so the stored copy keeps the
        // default EVENT_UPDATE while subscribers receive EVENT_LOGOUT.
        this.userInfo = new UserInfoEntity();
        save();
        DbCookieStore.INSTANCE.removeAll();
        this.userInfo.event_type = UserInfoEntity.Event.EVENT_LOGOUT;
        notification();

        // isBack is passed on to the screen opened under the "login" name.
        Intent intent = new Intent();
        intent.putExtra("isBack",isBack);
        x.action().appStartActivity(intent, "login");
    }

    @Override
    public void login(final Context context, LoginType loginType, UserInfoEntity userInfo, @Nullable Dialog finalDialog) {
        // mobile is sent as the username. type and openid are added only when openid is non-empty.
        ParamsMap params = new ParamsMap();
        params.put("username", userInfo.mobile);
        params.put("password", userInfo.password);
        if(!TextUtils.isEmpty(userInfo.openid)) {
            params.put("type", userInfo.type);
            params.put("openid", userInfo.openid);
        }
        // The password is captured here because the callback replaces the userInfo field with the
        // server's entity, which then gets this value through setPwd.
        final String pws=userInfo.password;

        // A non-empty getSfdl selects the thirdparty endpoint; otherwise the plain login endpoint
        // is used.
        if(!TextUtils.isEmpty(userInfo.getSfdl())){
            x.http().post(context, XMetaUrl.getHostUrl() + "index.php/app/yyapp/thirdparty.html", params, finalDialog, new XCallback.XCallbackEntity<UserInfoEntity>(){

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(int code, String msg, UserInfoEntity data) {
                    // On this path a toast appears only on success or on a failure other than 401.
                    // A 401 instead posts a fresh entity whose getBd is 401 and leaves the stored
                    // profile unchanged.
                    if(code == 0 && data != null) {
                        XToastUtil.showToast(context, msg);
                        MemberManagerImpl.this.userInfo = data;
                        MemberManagerImpl.this.userInfo.setPwd(pws);
                        save();
                        MemberManagerImpl.this.userInfo.event_type = UserInfoEntity.Event.EVENT_LOGIN;
                        // refreshUserInfo's callback copies token and uid from the entity assigned
                        // above onto the fetched profile, so that assignment must come first.
                        MemberManagerImpl.this.refreshUserInfo();
                        notification();
                    } else {
                        if (code==401){
                            UserInfoEntity info1 = new UserInfoEntity();
                            info1.setBd(401);
                            EventBus.getDefault().post(info1);
                        }else {
                            XToastUtil.showToast(context, msg);
                        }
                    }
                }

                @Override
                public TypeReference getTypeReference() {
                    return new TypeReference<XResult<UserInfoEntity>>(){};
                }
            });
        }else {
        // POST请求
        x.http().post(context, XMetaUrl.getHostUrl() + "index.php/app/yyapp/login.html", params, finalDialog, new XCallback.XCallbackEntity<UserInfoEntity>(){

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, UserInfoEntity data) {
                // This path shows the server message whatever the code is and has no 401 branch.
                XToastUtil.showToast(context, msg);
                if(code == 0&&data!=null) {
                    MemberManagerImpl.this.userInfo = data;
                    MemberManagerImpl.this.userInfo.setPwd(pws);
                    save();
                    MemberManagerImpl.this.userInfo.event_type = UserInfoEntity.Event.EVENT_LOGIN;
                    MemberManagerImpl.this.refreshUserInfo();
                    notification();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserInfoEntity>>(){};
            }
        });}
    }

    @Override
    public void setUserInfo(UserInfoEntity userInfo) {
        // Defaults to saving the merged profile.
        setUserInfo(userInfo, true);
    }

    @Override
    public void setUserInfo(UserInfoEntity userInfo, boolean isLoacSave) {
        if(userInfo == null) {
            this.userInfo = new UserInfoEntity();
        } else {
            userInfo.token = getUserInfo().token;
            userInfo.uid = getUserInfo().uid;
            if (userInfo.getPwd() == null) userInfo.setPwd(getUserInfo().getPwd());
            this.userInfo = userInfo;
        }
        if(isLoacSave)
            save();
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // read is retried lazily, and an empty entity is the fallback, so callers never receive
        // null.
        if(userInfo == null) {
            read();
            if(userInfo == null) {
                userInfo = new UserInfoEntity();
            }
        }
        return userInfo;
    }

    @Override
    public void refreshUserInfo() {
        // The path is relative and no context is passed. Success goes through setUserInfo, which
        // keeps the current token and uid and saves the result.
        x.http().get(null, "index.php/app/yymember/getmyinfo.html", null, new XCallback.XCallbackEntity<UserInfoEntity>(){

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, UserInfoEntity data) {
                if(code == 0 && data != null) {
                    setUserInfo(data);
                    MemberManagerImpl.this.userInfo.event_type = UserInfoEntity.Event.EVENT_UPDATE;
                    EventBus.getDefault().post(MemberManagerImpl.this.userInfo);
                    // The profile is saved again after the event type is set, so the stored copy
                    // carries EVENT_UPDATE.
                    save();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserInfoEntity>>(){};
            }
        });
    }

    @Override
    public void savePws(UserInfoEntity userInfo) {
     // Stores mobile and password in the "UserPwd" preferences, separately from the serialized
     // profile; getPwd reads them back.
     SharedPreferences data=x.app().getSharedPreferences("UserPwd",0);
        SharedPreferences.Editor editor=data.edit();
        editor.putString("mobile",userInfo.mobile);
        editor.putString("password",userInfo.password);
        editor.commit();
    }

    @Override
    public UserInfoEntity getPwd() {
        // Only mobile and password are filled in, each empty when nothing has been saved.
        UserInfoEntity userInfoEntity=new UserInfoEntity();
       SharedPreferences pss=x.app().getSharedPreferences("UserPwd",0);
       userInfoEntity.mobile= pss.getString("mobile","");
        userInfoEntity.password=pss.getString("password","");
        return userInfoEntity;
    }

    @Override
    public void notification() {
        if(userInfo == null) {
            userInfo = new UserInfoEntity();
        }
        // Posts the profile object itself, so subscribers tell login, logout and update apart by
        // reading event_type.
        EventBus.getDefault().post(this.userInfo);
    }

    @Override
    public boolean save() {
        // Returns true only when serialization succeeds. On IOException it stores an empty string,
        // so the next read fails and leaves the profile unset.
        boolean zt=false;
        SharedPreferences usershared= x.app().getSharedPreferences("Info",0);
        SharedPreferences.Editor editor=usershared.edit();
        // Execution continues past this branch, and the serialization below then writes a null
        // object over the empty string.
        if (this.userInfo==null){
            editor.putString("userInfo","");
            editor.commit();
        }
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos=new ObjectOutputStream(baos);
            oos.writeObject(this.userInfo);
            String userInfo= Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
            editor.putString("userInfo",userInfo);
            editor.commit();
            zt = true;
        } catch (IOException e) {
            editor.putString("userInfo","");
            editor.commit();
        }
        return zt;
    }


/**
 * Flags action type 1, 2 or 3 for the current uid and returns false when that flag was already set
 * or the token is empty. An empty dl sets no flag. Example: for uid 7 with no stored data, type 1
 * creates an entry with kj set and returns true. A repeat call finds kj set and returns false. If
 * an existing entry lacks the flag, that flag is set and zt stays true, so a second entry for the
 * same uid is appended too.
 */
public static boolean bc(int type,String dl){
    boolean zt=true;
    SharedPreferences usershared;
    SharedPreferences.Editor editor;
    YhDlEntity dataEntity;
    List<YhDlEntity.Info> userList;
    // uid is built from an int, so it is never empty; of the two checks below, only an empty token
    // can clear zt.
    String uid=x.user().getUserInfo().uid+"";


   if(TextUtils. isEmpty(uid) || TextUtils. isEmpty(x.user().getUserInfo().token) ) {
        zt=false;
    }

        usershared = x.app().getSharedPreferences("uiddata", 0);
        // 取得Editor对象
        editor = usershared.edit();

        dataEntity=getUid();
       // A null dataEntity means nothing was stored or the data could not be deserialized. Both
       // cases lead to a fresh single-entry list.
       if (dataEntity!=null){
        userList= dataEntity.getUserList();
        if (userList!=null&&userList.size()>0){
            for (int i = 0; i < userList.size(); i++) {
                YhDlEntity.Info info=userList.get(i);
                if (TextUtils.equals(uid,info.getUid())){
                    if (!TextUtils.isEmpty(dl)) {
                        if (type == 1) {
                            if (!TextUtils.isEmpty(info.getKj())) {
                                zt = false;
                            }
                            // Only whether the flag is non-empty matters to later calls.
                            info.setKj("以是第二次");
                        } else if (type == 2) {
                            if (!TextUtils.isEmpty(info.getJej_bj())) {
                                zt = false;
                            }
                            info.setJej_bj("以是第二次");
                        } else if (type == 3) {
                            if (!TextUtils.isEmpty(info.getPt())) {
                                zt = false;
                            }
                            info.setPt("以是第二次");
                        }
                    }
                    // Removing and re-inserting the same object at index i leaves the list
                    // unchanged, because the flag was already set in place.
                    if (!zt){
                        userList.remove(i);
                        userList.add(i,info);
                    }
                    }
            }
            if (zt){
            YhDlEntity.Info info =new YhDlEntity.Info();
            info.setUid(uid);
            if (!TextUtils.isEmpty(dl)) {
                if (type == 1) {
                    info.setKj("以是第二次");
                } else if (type == 2) {
                    info.setJej_bj("以是第二次");
                } else if (type == 3) {
                    info.setPt("以是第二次");
                }
            }
            userList.add(info);
        }
            dataEntity.setUserList(userList);
        }else {
            dataEntity = new YhDlEntity();
            userList = new ArrayList<>();
            YhDlEntity.Info info =new YhDlEntity.Info();
            info.setUid(uid);
            if (!TextUtils.isEmpty(dl)) {
                if (type == 1) {
                    info.setKj("以是第二次");
                } else if (type == 2) {
                    info.setJej_bj("以是第二次");
                } else if (type == 3) {
                    info.setPt("以是第二次");
                }
            }
            userList.add(info);
            dataEntity.setUserList(userList);
            }
    }else {
        dataEntity = new YhDlEntity();
        userList = new ArrayList<>();
        YhDlEntity.Info info =new YhDlEntity.Info();
        info.setUid(uid);
        if (!TextUtils.isEmpty(dl)) {
            if (type == 1) {
                info.setKj("以是第二次");
            } else if (type == 2) {
                info.setJej_bj("以是第二次");
            } else if (type == 3) {
                info.setPt("以是第二次");
            }
        }
        userList.add(info);
        dataEntity.setUserList(userList);
    }
    if(usershared==null){
    editor.putString("uid","");
    editor.commit();
}
// The whole list is rewritten on each call. On IOException the key is emptied, so the next getUid
// returns null and a new list is started.
ByteArrayOutputStream baos1=new ByteArrayOutputStream();
        try {
                ObjectOutputStream oos1=new ObjectOutputStream(baos1);
                oos1.writeObject(dataEntity);
                String dataBase64=Base64.encodeToString(baos1.toByteArray(),Base64.DEFAULT);
                        editor.putString("uid",dataBase64);
                        editor.commit();
                } catch (IOException e) {
                editor.putString("uid","");
                editor.commit();
                }


    return zt;
}
/**
 * Returns null when the key is absent or empty. Decoding an empty string yields no bytes, and the
 * ObjectInputStream constructor then throws an IOException. It also returns null when the data
 * cannot be read back as an object.
 */
private static YhDlEntity getUid(){
    YhDlEntity dataEntity = null;
    //  先读取，文件流和内容
    SharedPreferences  usershared= x.app().getSharedPreferences("uiddata",0);
    String dataBase64= usershared.getString("uid","");
    byte[] base64=Base64.decode(dataBase64.getBytes(),Base64.DEFAULT);
    //  返回字节数组输入流
    ByteArrayInputStream bais=new ByteArrayInputStream(base64);
    try {
        //  构建对象输入流
        ObjectInputStream       bis=new ObjectInputStream(bais);
        //  读取一个对象
        dataEntity=(YhDlEntity)bis.readObject();
    } catch (StreamCorruptedException e) {
    } catch (IOException e) {
    } catch (ClassNotFoundException e) {
    }
    return dataEntity;
}
    /**
     * Runs from the constructor. On any failure it returns false and leaves userInfo untouched,
     * which is null on first start.
     */
    private final boolean read() {
        boolean zt=false;
        SharedPreferences   usershared= x.app().getSharedPreferences("Info",0);
        //  先读取，文件流和内容
        String userInfoBase64= usershared.getString("userInfo","");
            byte[] base64=Base64.decode(userInfoBase64.getBytes(),Base64.DEFAULT);
                    //  返回字节数组输入流
            ByteArrayInputStream bais=new ByteArrayInputStream(base64);
            try {
            //  构建对象输入流
                    ObjectInputStream bis=new ObjectInputStream(bais);
                    //  读取一个对象
                       userInfo=(UserInfoEntity)bis.readObject();
                          zt=true;
                    } catch (StreamCorruptedException e) {
                                zt=false;
                    } catch (IOException e) {
                                zt=false;
                    } catch (ClassNotFoundException e) {
                               zt=false;
                    }
                       return zt;
    }

}
