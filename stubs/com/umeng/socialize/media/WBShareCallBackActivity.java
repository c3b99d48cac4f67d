// Stand-in for the Umeng social SDK's Weibo share callback activity: no Weibo here, so there is no result to hand on and it closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微博分享回调页面
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
