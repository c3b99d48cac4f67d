/*
 * Opens the helpdesk chat screen, logging in first when no earlier session exists. toChatAnswer
 * either shows the progress dialog and goes straight to chat, or calls login, which shows the same
 * dialog and opens chat or shows a failure toast from the async callback. Cancelling the dialog
 * clears progressShow, which keeps the login callbacks from continuing. The setters return this
 * for chaining and should be called before toChatAnswer: visitor info travels in the launch
 * intent, while visitor track and order info are posted as sticky EventBus events.
 */
package com.elvatra.helpdesk.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elvatra.helpdesk.Preferences;
import com.elvatra.helpdesk.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;

import org.greenrobot.eventbus.EventBus;

public class ToChatt {
    private static final String TAG = "LoginActivity";
    /**
     * Set true only in login; the dialog's cancel listener clears it so a cancelled wait neither
     * opens chat nor shows the error toast.
     */
    private boolean progressShow;
    /**
     * Used for the dialog, string resources, UI-thread posting and starting the chat activity.
     */
    private final Activity context;
    private final String uname ;
    private final String pwd ;

    public ToChatt(Activity context,String uname,String pwd) {
        this.context = context;
        this.uname = uname;
        this.pwd = pwd;
    }


    public void toChatAnswer() {

        // An existing session skips login and goes straight to chat.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            progressDialog = getProgressDialog();
            progressDialog.setMessage(context.getResources().getString(R.string.is_contact_customer));
            progressDialog.show();
            toChatActivity();
        } else {//未登录，先登录
            login(uname, pwd);
        }
    }

    /**
     * Created lazily by getProgressDialog and reused by both paths.
     */
    private ProgressDialog progressDialog;

    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            // Outside touches don't close it; a cancel still fires the listener below.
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

    private void login(String uname, String upwd) {
        progressShow = true;
        progressDialog = getProgressDialog();
        progressDialog.setMessage(context.getResources().getString(R.string.is_contact_customer));
        // The dialog may already be showing from an earlier call, so it is shown only if not.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The callbacks hop to the UI thread via runOnUiThread before touching the dialog or
        // starting activities.
        ChatClient.getInstance().login(uname, upwd, new Callback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "demo login success!");
                if (progressShow) {
                    toChatActivity();
                }
            }

            @Override
            public void onError(final int code, final String error) {
                Log.e(TAG, "login fail,code:" + code + ",error:" + error);
                if (progressShow) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips dismissing when the activity is finishing.
                            if (!context.isFinishing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(context, context.getResources().getString(R.string.is_contact_customer_failure_seconed), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }


    private VisitorInfo visitorInfo;

    public ToChatt setVisitorTrack(VisitorTrack visitorTrack) {
        // Sticky, so a subscriber registered later still receives the latest track.
        EventBus.getDefault().postSticky(visitorTrack);
        return this;
    }

    public ToChatt setVisitorInfo(VisitorInfo visitorInfo) {
        // Read later in toChatActivity and placed in the intent.
        this.visitorInfo = visitorInfo;
        return this;
    }
    public ToChatt setOrderInfo(OrderInfo orderInfo) {
        EventBus.getDefault().postSticky(orderInfo);
        return this;
    }

    /**
     * Posted to the UI thread because it is also reached from the login callback.
     */
    private void toChatActivity() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!context.isFinishing()) {
                    progressDialog.dismiss();
                }

                // Builds the scheduled-agent identity with a fixed agent name.
                AgentIdentityInfo agentIdentityInfo = ContentFactory.createAgentIdentityInfo(null);
                agentIdentityInfo.agentName("祭祀的福建省");

                Preferences.getInstance().setNickName("昵称");

                // The service IM number comes from Preferences; nicknames are shown in the chat.
                Intent intent = new IntentBuilder(context).setTargetClass(ChatActivity.class)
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
