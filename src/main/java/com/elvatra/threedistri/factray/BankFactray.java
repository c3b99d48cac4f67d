/*
 * Wraps bank-card and withdrawal server calls as static methods that send through the framework's
 * x.http() client and report back through the caller's CallBack. Each request passes an anonymous
 * XCallbackEntity, and every method forwards onFinished to the caller. Withdrawal, card setting
 * and deletion forward onSuccess only when the server code is 0, while getDefaultBank forwards
 * every code and asks for the reply to be parsed into a BankEntity. A successful withdrawal also
 * posts an EventEntity on the default EventBus.
 */
package com.elvatra.threedistri.factray;

import android.content.Context;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.WithdrawDepositEntity;
import com.elvatra.threedistri.model.user.BankEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

public class BankFactray {
	/**
	 * 提现
	 * @param context
	 * @param entity
	 * @param callBack
	 */
	public static void withdrawalsConfirm(final Context context, WithdrawDepositEntity entity, final CallBack callBack) {
		// Copies the four fields of the entity into the request; the password goes under the key
		// spelled pay_passwoerd.
		ParamsMap params = new ParamsMap();
		params.put("bank_name",entity.getBank_name());
		params.put("bank_num",entity.getBank_num());
		params.put("money",entity.getMoney());
		params.put("pay_passwoerd",entity.getPay_passwoerd());
		x.http().post(context, "index.php/app/yypayment/withdrawals_confirm.html", params, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				// A nonzero code never reaches the caller's onSuccess; the user only sees the
				// server message as a toast.
				if (code == 0) {
					callBack.onSuccess(code, msg, t);
					// Only after the caller has been told of success is an EventEntity tagged
					// TX_CG broadcast, so EventBus subscribers learn of the withdrawal.
					EventEntity eventEntity = new EventEntity(EventEntity.TX_CG, "");
					EventBus.getDefault().post(eventEntity);
				} else {
					XToastUtil.showToast(context, msg);
				}
			}

			@Override
			public TypeReference getTypeReference() {
				// No TypeReference is given, unlike getDefaultBank, so the payload arrives typed
				// only as Object.
				return null;
			}
		});
	}
	/**
	 *银行卡
	 * @param context
	 */
	public static void setbank(final Context context, ParamsMap map, final CallBack callBack){
		// The caller builds the whole parameter map, and it is posted unchanged.
		x.http().post(context, "index.php/app/yyapp/setbank.html", map, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				// The server message is toasted before the code check, so the user sees it on
				// success and failure alike; only code 0 reaches the caller.
				XToastUtil.showToast(context, msg);
				if(code == 0){
					callBack.onSuccess(code,msg,t);
				}
			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
	/**
	 * 默认银行卡信息
	 * @param context
	 * @param callBack
	 */
	public static void getDefaultBank(final Context context,final CallBack<BankEntity> callBack) {
		// No params map is passed with this GET.
		x.http().get(context, "index.php/app/yypayment/withdrawals_deposit.html", null, new XCallback.XCallbackEntity<BankEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, BankEntity t) {
				// Every code, including nonzero ones, is forwarded, so the caller must check code
				// itself before using t.
				callBack.onSuccess(code,msg,t);
			}

			@Override
			public TypeReference getTypeReference() {
				// This TypeReference has the XResult wrapper's payload typed as BankEntity, which
				// is what the callback's t receives.
				return new TypeReference<XResult<BankEntity>>() {
				};
			}
		});
	}
	/**
	 *删除银行卡
	 */
	public static void delBank(final Context context, String kid, final CallBack callBack) {
		ParamsMap params = new ParamsMap();
		// The card is identified only by kid; as in setbank, the server message is always toasted
		// and only code 0 is forwarded.
		params.put("kid",kid);
		x.http().post(context, "index.php/app/yyapp/delbank.html", params, new XCallback.XCallbackEntity<Object>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String msg, Object t) {
				XToastUtil.showToast(context, msg);
				if (code == 0) {
					callBack.onSuccess(code, msg, t);
				}
			}
			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
}
