/*
 * Drives the sign-in screen: a phone-and-password form submitted through x.user().login, and
 * WeChat or QQ sign-in started through ThirdUtils. Both paths end in an EventBus UserInfoEntity
 * event, which onEvent handles on the main thread. A login event saves the form, logs into the
 * chat client and closes the screen. A registration event just closes it, and a result with
 * getBd() of 401 fetches the platform profile and hands it to AccountNumberActivity. The type and
 * openid fields are shared state: the third-party buttons set them, and getData, openAccountNumber
 * and the register button read them later.
 */
package com.elvatra.threedistri.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XResUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.databinding.ActivityLoginBinding;
import com.elvatra.threedistri.utils.ShowPwd;
import com.elvatra.threedistri.utils.ThirdUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class LoginActivity extends BaseActivity {

    private ThirdUtils thirdUtils;
    private ThirdUtils.Login login;
    /**
     * type is "1" after the WeChat button and "2" after the QQ button, and getData picks the
     * platform from it. openid is cleared on each of those taps and filled by the login callback,
     * so an id from an earlier attempt is not sent along.
     */
    private String type, openid;
    /**
     * True when the caller passed isBack. A successful login then only finishes this screen and
     * does not also open MainActivity.
     */
    private boolean isBack;

    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, the same order every activity here follows.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        super.onCreate(savedInstanceState);
        // Prefills the form with the credentials that onEvent stores through savePws after an
        // earlier successful login.
        binding.setUser(x.user().getPwd());
        // This registration is paired with unregister in onDestroy, and without it onEvent never
        // runs.
        EventBus.getDefault().register(this);
        thirdUtils = new ThirdUtils();
        isBack = getIntent().getBooleanExtra("isBack", false);
        binding.showPwd.setOnClickListener(new ShowPwd(binding.etPassword,
                XResUtil.getColor(LoginActivity.this, R.color.colorPrimaryDark),
                XResUtil.getColor(LoginActivity.this, R.color.colorCommonDark)));

        login = new ThirdUtils.Login() {
            @Override
            public void success(String openID) {
                // Keeping the id in the field lets openAccountNumber and the register button
                // forward it later.
                openid = openID;
                LogUtil.e("信息" + "  ****************************** openID " + openID);
                // The entity carries only the platform type and openid, marked as a third-party
                // login, and goes through the same MOBILE_NO login call as the form. The reply
                // arrives in onEvent.
                UserInfoEntity userInfoEntity = new UserInfoEntity();
                userInfoEntity.type = type;
                userInfoEntity.openid = openid;
                userInfoEntity.setSfdl("三方登录");
                x.user().login(LoginActivity.this, MemberManager.LoginType.MOBILE_NO, userInfoEntity, CustomDialogUtil.showLoadDialog(LoginActivity.this, "登录..."));
            }

            @Override
            public void error() {

            }

            @Override
            public void cancel() {

            }
        };
    }

    /**
     * Called only from onEvent when the server answers with 401. Any other type, such as null
     * before a third-party tap, requests nothing.
     */
    private void getData() {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (TextUtils.equals(type, "1")) {
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else if (TextUtils.equals(type, "2")) {
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (login != null) {
                try {
                    Set keySet = data.keySet();
                    Iterator iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        LogUtil.e("信息" + "  ******************************2222222 " + key + "   " + data.get(key).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These three keys become the nickname, sex and headp_pic extras of
            // AccountNumberActivity.
            String name = data.get("name");
            String gender = data.get("gender");
            String iconurl = data.get("iconurl");
            openAccountNumber(name, gender, iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (login != null) {
                login.error();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (login != null) {
                login.cancel();
            }
        }
    };

    /**
     * Forwards the current type and openid with the profile, so the next screen can tie the
     * account to that platform identity.
     */
    private void openAccountNumber(String name, String gender, String iconurl) {
        startActivity(new Intent(this, AccountNumberActivity.class).putExtra("type", type).
                putExtra("openid", openid).putExtra("nickname", name).putExtra("sex", gender).putExtra("headp_pic", iconurl));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.wx_dl:
                type = "1";
                openid = "";
                thirdUtils.Login(this, 2, login);
                break;
            case R.id.qq_dl:
                type = "2";
                openid = "";
                thirdUtils.Login(this, 1, login);
                break;
            case R.id.btn_submit:
                UserInfoEntity userInfoEntity = binding.getUser();
                x.user().login(LoginActivity.this, MemberManager.LoginType.MOBILE_NO, userInfoEntity, CustomDialogUtil.showLoadDialog(LoginActivity.this, "登录..."));
                break;
            case R.id.btnReg:
                // With no earlier third-party tap both extras are null, and RegisterActivity then
                // leaves type and openid out of its request.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("type", type)
                        .putExtra("openid", openid));
                break;
            case R.id.btn_ForgotPwd:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity userInfo) {
        Log.e("=======", "是否绑定手机号  ===== " + userInfo.getBd());
        // The branches are exclusive. The 401 branch is reached only when the event is neither a
        // login nor a mobile registration.
        if (userInfo.event_type == UserInfoEntity.Event.EVENT_LOGIN) {
            // Stores what is in the form, which binding.setUser shows the next time this screen
            // opens.
            x.user().savePws(binding.getUser());
            if (!this.isBack) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            // The chat login uses the chat account name and password from the user info the login
            // just loaded. Its result is ignored and does not hold up finish.
            ChatClient.getInstance().login(x.user().getUserInfo().getHxuname(), x.user().getUserInfo().getHxpwd(), new Callback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(int i, String s) {}

                @Override
                public void onProgress(int i, String s) {}
            });
            finish();
        } else if (userInfo.event_type == UserInfoEntity.Event.EVENT_REG_MOBILE) {
            // Registration completed on another screen, so the login screen is closed too.
            finish();
        } else if (userInfo.getBd() == 401) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    // 微信/QQ 授权页面返回后，把结果交给友盟处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
