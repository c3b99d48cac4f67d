/*
 * Takes the app user into the customer-service chat screen through the helpdesk ChatClient, with a
 * progress dialog shown while it works. toChatAnswer is the entry: with an existing session it
 * opens the chat at once, otherwise login registers an account named by the user's mobile and then
 * logs in. Error 203 from registration also leads to that login. The builder-style setters pass
 * visitor, track and order data on; progressShow and the one lazily built dialog are shared
 * between the UI thread and the SDK callbacks.
 */
package com.elvatra.threedistri.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.helpdesk.Preferences;
import com.elvatra.helpdesk.ui.ChatActivity;
import com.elvatra.threedistri.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;

import org.greenrobot.eventbus.EventBus;

public class ToChat {


    /**
     * Used for the dialog, resources, runOnUiThread and startActivity, so it has to be an
     * Activity.
     */
    private final Activity context;
    /**
     * Created once by getProgressDialog and reused by every path, so each show and dismiss acts on
     * the same dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Supplies the chat account name (mobile), the password and the nickname; login only starts a
     * sign-in when it is non-null.
     */
    private final UserInfoEntity userInfo;
    /**
     * Null unless setVisitorInfo ran before the chat Intent is built.
     */
    private VisitorInfo visitorInfo;
    private static final String TAG = "LoginActivity";
    /**
     * True while login waits; a cancel sets it false, after which the callbacks neither open the
     * chat nor report failure.
     */
    private boolean progressShow;

    public ToChat(Activity context, UserInfoEntity userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    /**
     * The already-logged-in path shows the dialog and opens the chat without touching
     * progressShow, so that path navigates even if the dialog is cancelled.
     */
    public void toChatAnswer() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            progressDialog = getProgressDialog();
            progressDialog.setMessage(context.getResources().getString(R.string.is_contact_customer));
            progressDialog.show();
            toChatActivity();
        } else {
            login();
        }
    }

    /**
     * Built on first use; outside touches can't cancel it, so only the back key ends the wait.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressShow = false;
                }
            });

        }
        return progressDialog;
    }

    private void login() {
        // Set before any asynchronous call so that a callback arriving later sees the wait as
        // still active.
        progressShow = true;
        progressDialog = getProgressDialog();
        progressDialog.setMessage(context.getResources().getString(R.string.is_contact_customer));
        // Avoids calling show on a dialog that is already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (userInfo != null) {
            // The user's own password, as the online-service tab signs in with; only accounts
            // without one (bound through WeChat or QQ) keep the shared one.
            final String pwd = TextUtils.isEmpty(userInfo.getPwd()) ? "123456" : userInfo.getPwd();
            // Registration comes first; both its success and its 203 error continue to login with
            // the same mobile and password, and progress reports are ignored.
            ChatClient.getInstance().createAccount(userInfo.mobile, pwd, new Callback() {
                @Override
                public void onSuccess() {
                    ChatClient.getInstance().login(userInfo.mobile, pwd, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "demo login success!");
                            // Checked so that a wait the user cancelled doesn't jump into the
                            // chat.
                            if (progressShow) {
                                toChatActivity();
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            Log.e(TAG, "login fail,code:" + code + ",error:" + error);
                            loginFailed();

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }

                @Override
                public void onError(int errorCode, String error) {
                    // Every code except 203 ends the attempt through loginFailed.
                    if (errorCode != 203) {
                        loginFailed();
                    } else {
                        ChatClient.getInstance().login(userInfo.mobile, pwd, new Callback() {
                            @Override
                            public void onSuccess() {
                                Log.d(TAG, "demo login success!");
                                if (progressShow) {
                                    toChatActivity();
                                }
                            }

                            @Override
                            public void onError(int code, String error) {
                                Log.e(TAG, "login fail,code:" + code + ",error:" + error);
                                loginFailed();
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

    }


    /**
     * Posted as sticky right away, not at chat time, so the bus keeps it for a subscriber that
     * registers later; returns this for chaining.
     */
    public ToChat setVisitorTrack(VisitorTrack visitorTrack) {
        EventBus.getDefault().postSticky(visitorTrack);
        return this;
    }

    /**
     * Only stored; it is read when toChatActivity builds the Intent, so call this before
     * toChatAnswer.
     */
    public ToChat setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public ToChat setOrderInfo(OrderInfo orderInfo) {
        EventBus.getDefault().postSticky(orderInfo);
        return this;
    }


    /**
     * Ends the wait with the failure message, on the UI thread; nothing once the wait was given up.
     */
    private void loginFailed() {
        // The dismiss is skipped while the activity is finishing, but the toast is still shown.
        if (progressShow) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!context.isFinishing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context,
                            context.getResources().getString(R.string.is_contact_customer_failure_seconed), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * On the UI thread, whatever thread the SDK callback used: ends the wait, names the agent
     * identity and the stored Preferences nickname after the user, then starts ChatActivity with
     * the visitor info and the service IM number from Preferences. It reads userInfo.nickname, so
     * userInfo must be non-null.
     */
    private void toChatActivity() {
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Skips dismissing a dialog whose window is already going away.
                if (!context.isFinishing()) {
                    progressDialog.dismiss();
                }
                AgentIdentityInfo agentIdentityInfo = ContentFactory.createAgentIdentityInfo(null);
                agentIdentityInfo.agentName(userInfo.nickname);
                Preferences.getInstance().setNickName(userInfo.nickname);
                Intent intent = (new IntentBuilder(context))
                        .setTargetClass(ChatActivity.class)
                        .setVisitorInfo(visitorInfo)
                        .setServiceIMNumber(Preferences.getInstance().getCustomerAccount())
                        .setScheduleAgent(agentIdentityInfo)
                        .setShowUserNick(true)
                        .build();
                context.startActivity(intent);
            }
        });
    }
}
