package com.elvatra.helpdesk.ui;

import android.app.Activity;
import android.os.Bundle;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * 客服聊天页面：承载 ChatFragment，Intent 的参数交给它
 */
public class ChatActivity extends Activity {
    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().replace(android.R.id.content, chatFragment).commit();
    }
}
