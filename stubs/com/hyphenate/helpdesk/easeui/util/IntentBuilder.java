// Stand-in for the Hyphenate helpdesk easeui IntentBuilder: builds the Intent that opens the chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

/**
 * 构建打开聊天页面的 Intent
 */
public class IntentBuilder {
    private static final String EXTRA_VISITOR_INFO = "visitor_info";
    private static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    private static final String EXTRA_SCHEDULE_AGENT = "schedule_agent";
    private static final String EXTRA_SHOW_USER_NICK = "show_user_nick";

    private final Context mContext;
    private Class<?> targetClass;
    private VisitorInfo visitorInfo;
    private String serviceIMNumber;
    private AgentIdentityInfo scheduleAgent;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.mContext = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo scheduleAgent) {
        this.scheduleAgent = scheduleAgent;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, targetClass);
        intent.putExtra(EXTRA_VISITOR_INFO, visitorInfo);
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        intent.putExtra(EXTRA_SCHEDULE_AGENT, scheduleAgent);
        intent.putExtra(EXTRA_SHOW_USER_NICK, showUserNick);
        return intent;
    }
}
