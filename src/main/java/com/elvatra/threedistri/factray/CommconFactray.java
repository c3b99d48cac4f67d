/*
 * Gathers order, comment, voucher, cart, collection and like requests as static methods, each
 * building a ParamsMap and sending it through x.http() with an anonymous XCallbackEntity. Results
 * reach callers through a CallBack, a toast of the server message, a dialog, or EventBus posts of
 * either the plain string "订单列表" or an EventEntity that subscribers listen for. Some posts also
 * hand a loading dialog from CustomDialogUtil to the client. pickupgoods and affirmcargo first ask
 * for confirmation through CommconDialog and send only when the sure button is pressed, while
 * getCalloffcause makes no request and builds its reason list locally.
 */
package com.elvatra.threedistri.factray;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.OrderDetailsEntity;
import com.elvatra.threedistri.model.common.CancelOrderEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommconFactray {
	/**
	 * Maps each like target to the integer that setlike sends as its type parameter: GOODS 1,
	 * CATEGORY 2, DUIHUAN 3.
	 */
	public enum Type{
		GOODS(1),CATEGORY(2),DUIHUAN(3);
		private int value;
		Type(int value){
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	/**
	 * 催促发货
	 * @param context
	 * @param keyid
	 */
	public static void urgeorder(final Context context,final String keyid) {
		ParamsMap params = new ParamsMap();
		// The id goes under the key orde_id, unlike the order_id sent by getorderinfo and
		// pickupgoods.
		params.put("orde_id", keyid);
		x.http().post(context, "index.php/app/yyorder/urgeorder.html", params, new XCallback.XCallbackEntity<Object>() {
			// No caller callback is taken, so there is nothing to notify when the request ends.
			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				// Only code 0 broadcasts an EventEntity tagged SX_DD_XQ; the server message is
				// toasted whatever the code.
				if (code == 0) {
					EventEntity eventEntity = new EventEntity(EventEntity.SX_DD_XQ,"");
					EventBus.getDefault().post(eventEntity);
				}
				XToastUtil.showToast(context, msg);
			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
	/**
	 * 订单评论
	 * @param context
	 * @param json
	 * @param callback
	 */
	public static void setcomment(final Context context, String json, final CallBack callback){
		ParamsMap paramsMap = new ParamsMap();
		paramsMap.put("data",json);
		// A loading dialog showing 正在提交... is created for this request and handed to the client
		// along with the callback.
		x.http().post(context, "index.php/app/yyorder/setcomment.html", paramsMap,
				CustomDialogUtil.showLoadDialog(context, "正在提交..."), new XCallback.XCallbackEntity<Object>() {
					// The caller's onFinished is never called here, so callers of setcomment learn
					// only of success through onSuccess.
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, Object t) {

						// On code 0 the caller is told first, then the plain string "订单列表" is
						// posted on EventBus; on failure only a toast appears and the caller hears
						// nothing.
						if(code == 0){
							callback.onSuccess(code, msg, t);
							EventBus.getDefault().post("订单列表");
						}else{
							XToastUtil.showToast(context,msg);

						}
					}

					@Override
					public TypeReference getTypeReference() {
						return null;
					}
				});
	}
	/**
	 * 兑换
	 * @param context
	 * @param kid
     */
	public static void govoucher(final Context context, String kid){
		ParamsMap paramsMap = new ParamsMap();
		paramsMap.put("kid",kid);
		// No callback is taken; the outcome is shown to the user directly.
		x.http().post(context, "index.php/app/yyvoucher/govoucher.html", paramsMap, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				// Success opens the exchange dialog from CommconDialog instead of a toast; failure
				// shows the server message.
				if(code == 0){
					CommconDialog.exchangeDialog(context);
				}else{
					XToastUtil.showToast(context,msg);
				}
			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
	/**
	 * 订单详情
	 * @param context
	 * @param keyid
	 * @param callBack
	 */
	public static void getorderinfo(final Context context, String keyid, final CallBack<OrderDetailsEntity> callBack) {
		ParamsMap params = new ParamsMap();
		params.put("order_id",keyid);
		// Sends order_id by GET and parses the reply into an OrderDetailsEntity; every code is
		// forwarded, so the caller must check it.
		x.http().get(context, "index.php/app/yyorder/getorderinfo.html", params, new XCallback.XCallbackEntity<OrderDetailsEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, OrderDetailsEntity t) {
				callBack.onSuccess(code,msg,t);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<OrderDetailsEntity>>() {
				};
			}
		});
	}
	/**
	 *
	 * Description:订单退款详情
	 */
	public static void getTkinfo(final Context context, String keyid, final CallBack<OrderDetailsEntity> callBack) {
		ParamsMap params = new ParamsMap();
		params.put("order_id",keyid);
		// Same shape as getorderinfo, but the getreturngoodsinfo endpoint returns the refund side
		// of the order, parsed into the same OrderDetailsEntity type.
		x.http().get(context, "index.php/app/yyorder/getreturngoodsinfo.html", params, new XCallback.XCallbackEntity<OrderDetailsEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, OrderDetailsEntity t) {
				callBack.onSuccess(code,msg,t);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<OrderDetailsEntity>>() {
				};
			}
		});
	}
	/**
	 * 订单详情
	 * @param context
	 * @param keyid
	 * @param callBack
	 */
	public static void getInfo(final Context context, String keyid, final CallBack<OrderDetailsEntity> callBack) {
		// Sends the same request as getorderinfo: same endpoint, same order_id key and same
		// response type, with every code forwarded.
		ParamsMap params = new ParamsMap();
		params.put("order_id",keyid);
		x.http().get(context, "index.php/app/yyorder/getorderinfo.html", params, new XCallback.XCallbackEntity<OrderDetailsEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, OrderDetailsEntity t) {
				callBack.onSuccess(code,msg,t);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<OrderDetailsEntity>>() {
				};
			}
		});
	}
	/**
	 * 提货
	 * @param context
	 * @param ord_id
     */
	public static void pickupgoods(final Context context, final String ord_id){
		// Nothing is sent until the user presses the sure button in the confirmation dialog;
		// cancel only dismisses it.
		CommconDialog.commonDialog(context, "请确认已收到货", new CommconDialog.OnDialogBack() {
			@Override
			public void sureClickListener(Dialog dialog) {
				ParamsMap params = new ParamsMap();
				params.put("order_id",ord_id);
				// Uses the key order_id and a loading dialog, whereas affirmcargo sends ord_id
				// without one.
				x.http().post(context, "index.php/app/yyorder/pickupgoods.html", params,
						CustomDialogUtil.showLoadDialog(context, "正在提交..."), new XCallback.XCallbackEntity<Object>() {
							@Override
							public void onFinished() {

							}
							@Override
							public void onSuccess(int code, String msg, Object t) {
								// On code 0 two events go out, the plain string "订单列表" and an
								// EventEntity tagged QR_YT; the server message is toasted for
								// every code.
								if(code == 0){
									EventBus.getDefault().post("订单列表");
									EventEntity eventEntity = new EventEntity(EventEntity.QR_YT,"");
									EventBus.getDefault().post(eventEntity);
								}
								XToastUtil.showToast(context,msg);
							}
							@Override
							public TypeReference getTypeReference() {
								return null;
							}
						});
				// The confirmation dialog is dismissed as soon as post returns, without waiting
				// for onSuccess.
				dialog.dismiss();
			}
			@Override
			public void cancelClickListener(Dialog dialog) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 确认收货
	 * @param ord_id
     */
	public static void affirmcargo(final Context context, final String ord_id){
		CommconDialog.commonDialog(context, "请确认已收到货", new CommconDialog.OnDialogBack() {
			@Override
			public void sureClickListener(Dialog dialog) {
				ParamsMap params = new ParamsMap();
				// This endpoint receives the id under the key ord_id, not order_id as in
				// pickupgoods.
				params.put("ord_id",ord_id);
				x.http().post(context, "index.php/app/yyorder/affirmcargo.html", params, new XCallback.XCallbackEntity<Object>() {
							@Override
							public void onFinished() {

							}
							@Override
							public void onSuccess(int code, String msg, Object t) {
								// On success a fixed toast inviting feedback replaces the server
								// message, followed by the "订单列表" string and an SX_DD_XQ
								// EventEntity; on failure only the server message is shown.
								if(code == 0){
									EventBus.getDefault().post("订单列表");
									XToastUtil.showToast(context, "请留下您的宝贵意见或建议");
									EventEntity eventEntity = new EventEntity(EventEntity.SX_DD_XQ,"");
									EventBus.getDefault().post(eventEntity);
								}else{
									XToastUtil.showToast(context,msg);
								}
							}
							@Override
							public TypeReference getTypeReference() {
								return null;
							}
						});
				dialog.dismiss();
			}
			@Override
			public void cancelClickListener(Dialog dialog) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 退货申请
	 * @param context
	 * @param red_id
	 * @param reason
	 */
	public static void salesreturn(final Context context, String red_id, String reason, String type, final CallBack callBack) {
		ParamsMap params = new ParamsMap();
		params.put("red_id",red_id);
		params.put("reason",reason);
		params.put("type",type);
		// Sends red_id, reason and type with a loading dialog; onFinished is forwarded to the
		// caller.
		x.http().post(context, "index.php/app/yyorder/salesreturn.html", params, CustomDialogUtil.showLoadDialog(context, "正在提交..."),
				new XCallback.XCallbackEntity<Object>() {
					@Override
					public void onFinished() {
						callBack.onFinished();
					}
					@Override
					public void onSuccess(int code, String msg, Object t) {
						// Only code 0 reaches the caller, but the toast below is shown for every
						// code, using the application context from x.app() rather than the passed
						// context.
						if(code == 0){
							callBack.onSuccess(code,msg,t);
						}
						XToastUtil.showToast(x.app(), msg);
					}
					@Override
					public TypeReference getTypeReference() {
						// Unlike the other Object calls here, this one supplies a TypeReference of
						// XResult<Object>.
						return new TypeReference<XResult<Object>>() {
						};
					}
				});
	}
	/**
	 *退货原因
	 * @param context
	 * @param type
	 * @param callBack
     */
	public static void getCalloffcause(final Context context,String type,final CallBack callBack){
		// Builds the reason list in memory and answers at once; no request is sent.
		List<CancelOrderEntity> list = new ArrayList<CancelOrderEntity>();
		// Type "2" picks the cancellation reasons; any other value, including null, for which
		// TextUtils.equals returns false, picks the return reasons.
		if (TextUtils.equals(type, "2")) {
			// The loop runs i = 1 to 5, adding five entries with key_id 1 to 5, so indices 0 to 4
			// below all exist and each key_id equals its index plus one; for example, list.get(4)
			// has key_id 5 and cause 其他原因.
			for (int i = 1; i < 6; i++) {
				CancelOrderEntity cancelOrderEntity = new CancelOrderEntity();
				cancelOrderEntity.setKey_id(i);
				list.add(cancelOrderEntity);
			}
			list.get(0).setCause("拍错了，重拍");
			list.get(1).setCause("不想要了");
			list.get(2).setCause("错误或重复下单");
			list.get(3).setCause("更换或添加新商品");
			list.get(4).setCause("其他原因");
		}else{
			for (int i = 1; i < 6; i++) {
				CancelOrderEntity cancelOrderEntity = new CancelOrderEntity();
				cancelOrderEntity.setKey_id(i);
				list.add(cancelOrderEntity);
			}
			list.get(0).setCause("收到的商品与描述不符");
			list.get(1).setCause("商品质量问题");
			list.get(2).setCause("商品错发，漏发");
			list.get(3).setCause("收到商品破损");
			list.get(4).setCause("其他原因");
		}
		// Reports code 0 with an empty message synchronously before returning; onFinished is never
		// called for this method.
		callBack.onSuccess(0,"",list);
	}
	/**
	 * 加入购物车
	 */
	public static final void addcart(final Context context,String kid,int num , String spec_key, final CallBack callBack){
		// num is sent as an int next to the string spec_key and kid.
		ParamsMap params = new ParamsMap();
		params.put("spec_key", spec_key);
		params.put("kid", kid);
		params.put("num", num);
		x.http().post(context, "index.php/app/yygoods/addcart.html", params, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}
			@Override
			public void onSuccess(int code, String msg, Object t) {
				// The server message is shown for every code, and every code is passed on.
				XToastUtil.showToast(context, msg);
				callBack.onSuccess(code, msg, t);
			}
			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
	/**
	 * 收藏 取消收藏
	 *
	 * gid 收藏ID
	 */
	public static final void collectgoods(final Context context, String spec_key, String gid, final CallBack callback) {
		// Collecting and uncollecting use the same GET, with spec_key and gid as the only inputs;
		// the reply decides which happened.
		ParamsMap param = new ParamsMap();
		param.put("spec_key", spec_key);
		param.put("gid", gid);
		x.http().get(context, "index.php/app/yymember/collectgoods.html", param, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {
				callback.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				// Only code 0 is forwarded; any other code shows the server message, and the
				// caller then hears only onFinished.
				if (code == 0) {
					callback.onSuccess(code, msg, t);
				} else {
					XToastUtil.showToast(context, msg);
				}
			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}

	/**
	 * 点赞
	 * @param context
	 * @param type
	 * @param kid
	 * @param callback
	 */
	public static final void setlike(final Context context,CommconFactray.Type type, String kid, final CallBack callback) {
		ParamsMap param = new ParamsMap();
		// The enum's integer is sent, so Type.CATEGORY goes out as 2; a null type throws a
		// NullPointerException here before any request.
		param.put("type", type.getValue());
		param.put("kid", kid);
		x.http().get(context, "index.php/app/yygoods/setlike.html", param, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {
				callback.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				// As in addcart, the server message is toasted and every code is passed on, so the
				// caller must check code.
				XToastUtil.showToast(context, msg);
				callback.onSuccess(code,msg,t);
			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
}
