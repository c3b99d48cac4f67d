// Stand-in for the Hyphenate helpdesk easeui chat fragment (a plain Fragment: the chat UI isn't rebuilt).
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Fragment;

/**
 * 客服聊天页面
 */
public class ChatFragment extends Fragment {
}
