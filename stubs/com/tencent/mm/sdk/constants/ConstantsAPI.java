// Stand-in for the old WeChat SDK's ConstantsAPI.
package com.tencent.mm.sdk.constants;

/**
 * 命令类型
 */
public interface ConstantsAPI {
    /** 微信支付 */
    int COMMAND_PAY_BY_WX = 5;
}
