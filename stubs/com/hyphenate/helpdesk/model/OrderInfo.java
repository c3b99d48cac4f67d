// Stand-in for the Hyphenate helpdesk SDK's order info (type only here).
package com.hyphenate.helpdesk.model;

/**
 * 订单信息
 */
public class OrderInfo {
}
