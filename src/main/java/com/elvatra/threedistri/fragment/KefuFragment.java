/*
 * Sets up a customer-service chat account for the signed-in user with the Hyphenate helpdesk
 * client as soon as the fragment is created. onCreate reads the user and calls login, which
 * registers an account with the user's mobile and password; after a successful registration, or a
 * registration error with code 203, it logs in with the same credentials. A successful login calls
 * toChatActivity, which stores the nickname in the helpdesk Preferences. Failed logins show a
 * toast on the UI thread, and each onDestroy posts event 20 on EventBus.
 */
package com.elvatra.threedistri.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.helpdesk.Preferences;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.EventEntity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class KefuFragment extends Fragment {

    private View rootView;
    Toolbar toolbar;
    private UserInfoEntity userInfo;
    protected WebView mWebView;
    private ChatFragment chatFragment;
    private VisitorInfo visitorInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no user is signed in; login then does nothing.
        userInfo = x.user().getUserInfo();
        LogUtil.e("执行 +++++++++++++++++++++ " + (userInfo != null ? userInfo.mobile : null));
        // Login starts before any view exists, so its callbacks must not depend on the view.
        login();
    }

    //  登录
    private void login() {
        LogUtil.e("mobile +++++++++++++++++++++ " + (userInfo != null ? userInfo.mobile : null));
        if (userInfo != null) {
            LogUtil.e("mobile ++++++++++++++++++++++ " + userInfo.mobile);
            ChatClient.getInstance().createAccount(userInfo.mobile, userInfo.getPwd(), new Callback() {
                @Override
                public void onSuccess() {
                    // Login after successful registration
                    ChatClient.getInstance().login(userInfo.mobile, userInfo.getPwd(), new Callback() {
                        @Override
                        public void onSuccess() {
                            toChatActivity();
                        }

                        @Override
                        public void onError(int code, String error) {
                            // The callbacks may run off the main thread, so the toast is posted to
                            // the UI thread; none once the fragment has left its activity.
                            final Activity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity,
                                            activity.getResources().getString(R.string.is_contact_customer_failure_seconed),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String error) {
                    // Only code 203 leads on to a login; every other registration error ends
                    // quietly with no toast.
                    switch (errorCode) {
                        case 203:
                            ChatClient.getInstance().login(userInfo.mobile, userInfo.getPwd(), new Callback() {
                                @Override
                                public void onSuccess() {
                                    toChatActivity();
                                }

                                @Override
                                public void onError(int code, String error) {
                                    final Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity,
                                                    activity.getResources().getString(R.string.is_contact_customer_failure_seconed),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }
                            });
                            break;
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
    }

    private void toChatActivity() {
        // Builds an agent identity from a null argument and names it after the user's nickname;
        // the same nickname is also saved in the helpdesk Preferences singleton.
        AgentIdentityInfo agentIdentityInfo = ContentFactory.createAgentIdentityInfo(null);
        agentIdentityInfo.agentName(userInfo.nickname);
        Preferences.getInstance().setNickName(userInfo.nickname);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ease_activity_chat, container, false);
        initView(rootView);
        // Reads the user again, so a sign-in that happens after onCreate is seen here, but login
        // is not run a second time.
        userInfo = x.user().getUserInfo();
        return rootView;
    }

    private void initView(View rootView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts event 20 with an empty string each time the fragment is destroyed.
        EventEntity eventEntity = new EventEntity(20, "");
        EventBus.getDefault().post(eventEntity);
    }
}
