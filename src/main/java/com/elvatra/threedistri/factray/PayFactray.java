/*
 * Ask the server for payment parameters and start a payment SDK call from the reply. Each method
 * sends "type" and its own fields with a loading dialog, and reads the raw JSON through
 * XCallbackJson. When "code" is 0, it builds PayUtils from the context cast to Activity and
 * switches on the same type: 1 passes the "data" string to unionPay, 2 builds a WeXinEntity from
 * the fields of the "data" object for wxPay, and 3 passes the "data" string to aliPay. A non-zero
 * code, or any other type value, does nothing and shows no message, and onFinished is left empty.
 * All three methods share this dispatch and differ only in endpoint and parameters.
 */
package com.elvatra.threedistri.factray;

import android.app.Activity;
import android.content.Context;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.x;
import com.elvatra.pay.PayUtils;
import com.elvatra.pay.WeXinEntity;

import org.json.JSONObject;

public class PayFactray {

	/**
	 * 	第三方支付请求(分销入驻表支付)
	 * @param context
	 */
	public static final void payPromotion(final Context context, final int type) {
		ParamsMap paramsMap = new ParamsMap();
		// Type is sent to the server and then reused as the switch selector, so the reply's data
		// must be in the shape that the matching branch reads.
		paramsMap.put("type", type);
		x.http().get(context, "index.php/app/yyapp/setdistribut.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "调取支付..."),
				new XCallback.XCallbackJson() {

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(JSONObject result) {
						// optInt gives 0 when "code" is missing or not numeric, so such a reply
						// also takes this branch.
						if (result.optInt("code") == 0) {
							// The context must be an Activity; any other Context makes this cast
							// throw ClassCastException.
							PayUtils mPayUtils = new PayUtils((Activity) context);
							// Type values other than 1, 2 and 3 match no case, and nothing
							// happens.
							switch (type) {
							case 1:
								// optString gives an empty string when "data" is absent, and that
								// is passed on as is.
								mPayUtils.unionPay(result.optString("data"));
								break;
							case 2:
								// This branch needs "data" as a JSON object; if the server sends
								// it as a string, optJSONObject returns null and no payment
								// starts.
								if(result.optJSONObject("data") != null) {
									WeXinEntity entity = new WeXinEntity();
									entity.setAppid(result.optJSONObject("data").optString("appid"));
									entity.setPartnerid(result.optJSONObject("data").optString("partnerid"));
									entity.setNoncestr(result.optJSONObject("data").optString("noncestr"));
									// The JSON key "package" is stored through setPackageValue,
									// since package is a reserved word in Java.
									entity.setPackageValue(result.optJSONObject("data").optString("package"));
									entity.setPrepayid(result.optJSONObject("data").optString("prepayid"));
									entity.setSign(result.optJSONObject("data").optString("sign"));
									// optString turns a numeric timestamp into its string form, so
									// either JSON type works here.
									entity.setTimestamp(result.optJSONObject("data").optString("timestamp"));
									mPayUtils.wxPay(entity);
								}
								break;
							case 3:
								mPayUtils.aliPay(result.optString("data"));
								break;
							}
						}
					}
				});
	}
	
	/**
	 * 	订单支付
	 * @param context
	 */
	public static final void payOrder(final Context context,final int type, String ord_id) {
		ParamsMap paramsMap = new ParamsMap();
		paramsMap.put("type", type);
		// Adds ord_id to the same type parameter; the reply is handled exactly as in payPromotion.
		paramsMap.put("ord_id", ord_id);
		x.http().get(context, "index.php/app/yyorder/orderpay.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "调取支付..."),
				new XCallback.XCallbackJson() {

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(JSONObject result) {
						if (result.optInt("code") == 0) {
							PayUtils mPayUtils = new PayUtils((Activity) context);
							switch (type) {
							case 1:
								mPayUtils.unionPay(result.optString("data"));
								break;
							case 2:
								if(result.optJSONObject("data") != null) {
									WeXinEntity entity = new WeXinEntity();
									entity.setAppid(result.optJSONObject("data").optString("appid"));
									entity.setPartnerid(result.optJSONObject("data").optString("partnerid"));
									entity.setNoncestr(result.optJSONObject("data").optString("noncestr"));
									entity.setPackageValue(result.optJSONObject("data").optString("package"));
									entity.setPrepayid(result.optJSONObject("data").optString("prepayid"));
									entity.setSign(result.optJSONObject("data").optString("sign"));
									entity.setTimestamp(result.optJSONObject("data").optString("timestamp"));
									mPayUtils.wxPay(entity);
								}
								break;
							case 3:
								mPayUtils.aliPay(result.optString("data"));
								break;
							}
						}
					}
				});
	}
	
	/**
	 * 	码钱的支付
	 * @param context
	 */
	public static final void payWarkerWord(final Context context,final int type, String tid, String tuid, String money) {
		// tid, tuid and money are sent as the caller gives them; no checks are made here, so any
		// validation happens on the server.
		ParamsMap paramsMap = new ParamsMap();
		paramsMap.put("type", type);
		paramsMap.put("tid", tid);
		paramsMap.put("tuid", tuid);
		paramsMap.put("money", money);

		// Shares the dispatch of payPromotion and payOrder; only the endpoint and the parameters
		// differ.
		x.http().get(context, "index.php/app/yyapp/mqpay.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "调取支付..."),
				new XCallback.XCallbackJson() {

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(JSONObject result) {
						if (result.optInt("code") == 0) {
							PayUtils mPayUtils = new PayUtils((Activity) context);
							switch (type) {
							case 1:
								mPayUtils.unionPay(result.optString("data"));
								break;
							case 2:
								if(result.optJSONObject("data") != null) {
									WeXinEntity entity = new WeXinEntity();
									entity.setAppid(result.optJSONObject("data").optString("appid"));
									entity.setPartnerid(result.optJSONObject("data").optString("partnerid"));
									entity.setNoncestr(result.optJSONObject("data").optString("noncestr"));
									entity.setPackageValue(result.optJSONObject("data").optString("package"));
									entity.setPrepayid(result.optJSONObject("data").optString("prepayid"));
									entity.setSign(result.optJSONObject("data").optString("sign"));
									entity.setTimestamp(result.optJSONObject("data").optString("timestamp"));
									mPayUtils.wxPay(entity);
								}
								break;
							case 3:
								mPayUtils.aliPay(result.optString("data"));
								break;
							}
						}
					}
				});
	}
		
}
