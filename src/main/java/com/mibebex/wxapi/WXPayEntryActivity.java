package com.mibebex.wxapi;

import com.elvatra.pay.WXPayActivity;

/**
 * 微信支付回调activity
 */
public class WXPayEntryActivity extends WXPayActivity {
}
