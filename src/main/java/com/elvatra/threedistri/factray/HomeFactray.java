/*
 * Static helpers that fetch and submit home-screen data, each by sending one GET through x.http()
 * to a relative endpoint. Each request carries an anonymous XCallbackEntity whose getTypeReference
 * names the XResult envelope, so the reply arrives in onSuccess as a code, a message and a typed
 * result. getSignin, getmyvoucher, submitopinion and signIn act on the reply only when code is 0,
 * and show the server message as a toast otherwise. The list loaders pass every code straight
 * through to the caller's CallBack. Only getSignin, getmyvoucher and signIn pass the caller's
 * onFinished on; submitopinion and signIn also pass a loading dialog from CustomDialogUtil to the
 * request.
 */
package com.elvatra.threedistri.factray;

import android.content.Context;
import android.widget.EditText;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.model.AdvEntitiy;
import com.elvatra.threedistri.model.MiaoSaEntitiy;
import com.elvatra.threedistri.model.SignEntity;
import com.elvatra.threedistri.model.goods.MyVoucherEntity;
import com.elvatra.threedistri.model.home.HomeTopTjBeanEntity;
import com.elvatra.threedistri.model.home.JrSxEntity;
import com.elvatra.threedistri.model.home.TuijianListEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class HomeFactray {

	/**
	 * 	获取周几标识签到
	 */
	public static final void getSignin(final Context context, String month, final CallBack<SignEntity> callBack) {
		// The month argument is sent unchanged as the single query parameter "month".
		ParamsMap params = new ParamsMap();
		params.put("month", month);
		x.http().get(context, "index.php/app/yymember/getsignin.html", params, new XCallback.XCallbackEntity<SignEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}
			
			@Override
			public void onSuccess(int code, String message, SignEntity result) {
				// Only code 0 reaches the caller's onSuccess; any other code shows the server
				// message and skips onSuccess, so callers must not wait on onSuccess to learn of a
				// refused request.
				if (code == 0) {
					callBack.onSuccess(code, message, result);
				} else {
					XToastUtil.showToast(context, message);
				}
			}
			
			@Override
			public TypeReference getTypeReference() {
				// Names the whole envelope type, XResult<SignEntity>, so the reply can be read
				// into the code, message and SignEntity handed to onSuccess.
				return new TypeReference<XResult<SignEntity>>() {};
			}
		});
	}

	/**
	 * Has no caller callback, so its only outcomes are UI effects on the given EditText and a
	 * toast; the loading dialog is created and handed to the request before it is sent.
	 */
	public static final void submitopinion(final Context context, final EditText editText) {
		ParamsMap paramsMap = new ParamsMap();
		// The text is read once, at call time, so edits made while the request is in flight do not
		// change what is sent.
		paramsMap.put("content", editText.getText().toString());
		x.http().get(context, "index.php/app/yymember/getmyvoucher.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "提交数据..."),
				new XCallback.XCallbackEntity<MyVoucherEntity>() {

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(int code, String message, MyVoucherEntity result) {
						if (code == 0) {
							// The field is cleared and the keyboard closed only on code 0, so
							// after a failed submission the user's text stays in the field for a
							// retry.
							editText.setText("");
							XAppUtil.closeSoftInput(context);
							XToastUtil.showToast(context, "提交成功");
						} else {
							XToastUtil.showToast(context, message);
						}
					}

					@Override
					public TypeReference getTypeReference() {
				return new TypeReference<XResult<MyVoucherEntity>>() {};
			}
		});
	}

	public static final void getmyvoucher(final Context context, final CallBack<MyVoucherEntity> callBack) {
		// A null params map means the request carries no query parameters.
		x.http().get(context, "index.php/app/yymember/getmyvoucher.html", null, new XCallback.XCallbackEntity<MyVoucherEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}

			@Override
			public void onSuccess(int code, String message, MyVoucherEntity result) {
				if (code == 0) {
					callBack.onSuccess(code, message, result);
				} else {
					XToastUtil.showToast(context, message);
				}
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<MyVoucherEntity>>() {
				};
			}
		});
	}

	/**
	 * 	广告列表
	 */
	public static final void getadvList(Context context, final CallBack<List<AdvEntitiy>> callBack) {
		// The reply is a page envelope, XPage, and only its getData() list is handed on; no code
		// check is made, so the caller also receives non-zero codes, and onFinished is not passed
		// on.
		x.http().get(context, "index.php/app/yyarticle/getad.html", null, new XCallback.XCallbackEntity<XPage<AdvEntitiy>>() {
			@Override
			public void onFinished() {

			}
			
			@Override
			public void onSuccess(int code, String message, XPage<AdvEntitiy> result) {
				// Unwraps the page to its list; any other fields of XPage are dropped here.
				callBack.onSuccess(code, message, result.getData());
			}
			
			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<XPage<AdvEntitiy>>>() {};
			}
		});
	}

	/**
	 * 	秒杀列表
	 */
	public static final void getMiaoSa(Context context, final CallBack callBack) {
		// The caller's CallBack is raw, so the List<MiaoSaEntitiy> from getData() reaches it
		// unchecked; the caller must cast it to that type.
		x.http().get(context, "index.php/app/yygoods/getseckillgoods.html", null, new XCallback.XCallbackEntity<XPage<MiaoSaEntitiy>>() {
			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(int code, String message, XPage<MiaoSaEntitiy> result) {
				callBack.onSuccess(code, message, result.getData());
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<XPage<MiaoSaEntitiy>>>() {
				};
			}
		});
	}
	
	/**
	 * 	首页轮播图片
	 */
	public static final void getPicture(Context context, final CallBack callBack) {
		// Unlike the index.php endpoints, this path has no .html suffix, and the payload is a
		// plain list rather than an XPage, so it is handed over without unwrapping.
		x.http().get(context, "weixin.php/app/yygoods/getHomeImageApi", null, new XCallback.XCallbackEntity<List<HomeTopTjBeanEntity>>() {

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(int code, String message, List<HomeTopTjBeanEntity> result) {
				callBack.onSuccess(code, message, result);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<List<HomeTopTjBeanEntity>>>() {
				};
			}

		});
	}
	
	/**
	 * 	今日新品列表
	 */
	public static final void getJrsx(Context context, final CallBack callBack) {
		// Same pass-through pattern as getPicture: the list and the code, whatever its value, go
		// to the raw CallBack unchanged.
		x.http().get(context, "weixin.php/app/yygoods/getTodayNewsGoodsList", null, new XCallback.XCallbackEntity<List<JrSxEntity>>() {

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(int code, String message, List<JrSxEntity> result) {
				callBack.onSuccess(code, message, result);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<List<JrSxEntity>>>() {
				};
			}

		});
	}
	
	/**
	 * 	商品分类
	 */
	public static final void getTuiJian(Context context, final CallBack callBack) {
		// Returns the same TuijianListEntity list type as getTuiJianXg, but from the index.php
		// endpoint; callers choose between the two by which server path they need.
		x.http().get(context, "index.php/app/yygoods/getcategoryinfo.html", null, new XCallback.XCallbackEntity<List<TuijianListEntity>>() {

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(int code, String message, List<TuijianListEntity> result) {
				callBack.onSuccess(code, message, result);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<List<TuijianListEntity>>>() {
				};
			}

		});
	}
	
	/**
	 * 	商品分类修改
	 */
	public static final void getTuiJianXg(Context context, final CallBack callBack) {
		// Same payload type as getTuiJian, fetched from the weixin.php path instead.
		x.http().get(context, "weixin.php/app/yygoods/getCategoryInfo", null, new XCallback.XCallbackEntity<List<TuijianListEntity>>() {

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(int code, String message, List<TuijianListEntity> result) {
				callBack.onSuccess(code, message, result);
			}

			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<List<TuijianListEntity>>>() {
				};
			}

		});
	}
	
	/**
	 * 	签到
	 * @param context
	 * @param callBack
	 */
	public static void signIn(final Context context, final CallBack callBack) {
		// The empty string gives the loading dialog no message; the callback is a raw
		// XCallbackEntity, so the result reaches onSuccess typed only as Object.
		x.http().get(context, "index.php/app/yymember/signin.html", null, 
				CustomDialogUtil.showLoadDialog(context, ""),
				new XCallback.XCallbackEntity() {
			
			@Override
			public void onSuccess(int code, String message, Object result) {
				if (code == 0) {
					// The caller's onSuccess runs only for code 0, and the toast on the next line
					// still follows it.
					callBack.onSuccess(code, message, result);
				}
				// Runs for every code, so the server message is shown both on success and on
				// failure.
				XToastUtil.showToast(context, message);
			}
			
			@Override
			public void onFinished() {
				// Passes the end of the request to the caller, whatever the code was.
				callBack.onFinished();
			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}
		});
	}
}
