/*
 * Builds and shows the app's pop-up dialogs as static helpers, so a new Dialog is created on every
 * call and nothing is kept between calls. Each helper inflates a layout, gives the window a
 * transparent background, shows the dialog, then fills in texts and attaches click listeners that
 * capture the dialog so they can dismiss it. On confirm, a helper does one of four things: hands
 * the dialog to a caller callback, starts an Activity, sends a request through a factory or the
 * http client, or posts an EventEntity on the default EventBus so other screens can react. getHb
 * leads into getHbLqCg once its request succeeds.
 */
package com.elvatra.threedistri.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v13.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.PermissionUtil;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.MyApp;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.my.YhqActivity;
import com.elvatra.threedistri.activity.other.RecordConversionActivity;
import com.elvatra.threedistri.activity.other.ShareActivity;
import com.elvatra.threedistri.activity.setting.SettingActivity;
import com.elvatra.threedistri.activity.user.AccountNumberActivity;
import com.elvatra.threedistri.adapter.GyYdAdapter;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.HbLqEntity;
import com.elvatra.threedistri.model.SfKlEntity;
import com.elvatra.threedistri.model.YdyEntity;
import com.elvatra.threedistri.utils.ImageLoadUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 公共的Dialog
 */
public class CommconDialog {

	/**
	 * Overload with fixed labels, "确定" for confirm and "取消" for cancel; it delegates everything
	 * else to the five-argument version.
	 */
	public static void commonDialog(Context context, String title, OnDialogBack onDialogBack){
		commonDialog(context, title, "确定", "取消", onDialogBack);
	}
	/**
	 * 两个按钮的Dialog
	 * @param context
	 * @param title 标题
	 * @param sure 确定按钮
	 * @param cancel 取消按钮
	 * @param onDialogBack 回调
	 */
	public static void commonDialog(Context context, String title, String sure, String cancel,final OnDialogBack onDialogBack){
		// The dialog is final so the anonymous listeners below can capture it and pass it to the
		// callback.
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		// ColorDrawable(0) is fully transparent ARGB, so only the inflated layout's own background
		// is visible around the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		// Showing before the findViewById calls is fine, because the views are looked up on the
		// inflated tree held in view, not on the window.
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText(title);
		bt_cancel.setText(cancel);
		bt_sure.setText(sure);

		// Neither listener dismisses the dialog itself; the OnDialogBack implementation receives
		// it and decides whether to close it, so an implementation that does nothing leaves it on
		// screen.
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDialogBack.sureClickListener(dialog);
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDialogBack.cancelClickListener(dialog);
			}
		});
	}
	/**
	 * 删除订单
	 * @param context
	 * @param ordid
	 */
	public static void delOrderDialog(Context context, String ordid, CallBack callBack){
		// The ordid and callBack parameters are used inside the click listener, so they must stay
		// effectively final for the anonymous class to capture them.
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText("确认要删除订单?");
		bt_cancel.setText("取消");
		bt_sure.setText("确定");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirmation closes before the request starts, and a separate loading dialog
				// from CustomDialogUtil.showLoadDialog is handed to the http call.
				dialog.dismiss();
				ParamsMap params = new ParamsMap();
				// The request sends the order id under key "kid" together with a fixed "type" of
				// "1".
				params.put("kid", ordid);
				params.put("type", "1");
				x.http().get(context, "index.php/app/yyorder/delmyorder.html", params, CustomDialogUtil.showLoadDialog(context, "正在提交..."), new XCallback.XCallbackEntity() {

					@Override
					public TypeReference getTypeReference() {
						return null;
					}

					@Override
					public void onFinished() {
						// onFinished is forwarded whatever the response code was, so the caller
						// gets it for every completed request.
						callBack.onFinished();
					}

					@Override
					public void onSuccess(int code, String msg, Object data) {
						// Only code 0 reaches callBack.onSuccess; any other code is dropped here,
						// so in that case the caller hears only onFinished.
						switch (code){
							case 0://成功
								callBack.onSuccess(code, msg, data);
								break;
						}
					}
				});
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * 兑换优惠券返回时弹出的dialog
	 * @param context
	 */
	public static void exchangeDialog(Context context){

		PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE});
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		// The "\n" splits the message across two lines in the title view.
		tv_title.setText("恭喜兑换成功\n" +
				"请在兑换记录中查看优惠券");
		bt_cancel.setText("取消");
		bt_sure.setText("查看");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record screen is started first and the dialog closed afterwards; the cancel
				// button only closes it.
				context.startActivity(new Intent(context,RecordConversionActivity.class));
				dialog.dismiss();
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 *跳转到绑定手机号
	 *@param type
	 *@param openid 第三方返回的id
	 *@param nickname 昵称
	 *@param sex
	 *@param headp_pic 头像
	 */
	public static void getBd(Context context,String type,String openid,String nickname,String sex,String headp_pic){
		PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE});
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText("绑定手机号");
		bt_cancel.setText("取消");
		bt_sure.setText("确定");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The five sign-in values are forwarded unchanged as extras under keys named like
				// the parameters, so the receiving screen must read exactly these keys.
				context.startActivity(new Intent(context,AccountNumberActivity.class)
				.putExtra("type",type)
				.putExtra("openid",openid)
				.putExtra("nickname",nickname)
				.putExtra("sex",sex)
				.putExtra("headp_pic",headp_pic));
				dialog.dismiss();
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 拨打电话
	 * @param context
	 * @param phone
	 */
	public static void callPhoneDialog(Activity context, String phone){

		PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE});
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		// Only the title is set here, so both button labels are whatever the dialog_call layout
		// defines.
		tv_title.setText("确认拨打客服电话?");
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// There are two checks. PermissionUtil.isPermission is asked first, with the label
				// "拨打电话". Then checkSelfPermission runs, because ACTION_CALL dials directly and
				// throws a SecurityException when CALL_PHONE is not granted.
				if (PermissionUtil.isPermission(context, new String[]{Manifest.permission.CALL_PHONE}, "拨打电话")) {
					// The number is appended after the "tel:" scheme, so "4001234567" becomes
					// "tel:4001234567".
					Uri uri = Uri.parse("tel:" + phone);
					Intent intent = new Intent(Intent.ACTION_CALL, uri);
					if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						return;
					}
					context.startActivity(intent);
				}
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * On confirm this sends the delete through GetFactray.getShanChu and posts SC_YHQ_CG with an
	 * empty payload when the request succeeds.
	 */
	public static void deleteYhq(Activity context, final String id){
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText("确认删除该代金券?");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request is started and the dialog is dismissed right after, without waiting;
				// the success event is posted later, after the dialog is gone.
				GetFactray.getShanChu(context, id, new CallBack() {
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, Object data) {

						EventEntity eventEntity = new EventEntity(EventEntity.SC_YHQ_CG, "");
						EventBus.getDefault().post(eventEntity);
					}
				});
				dialog.dismiss();
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 删除提示
	 */
	public static void scYhq(Activity context,String id){
		// Runs the same delete request and success event as deleteYhq, differing only in the title
		// text.
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText("您确定要删除该优惠券吗？");
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				GetFactray.getShanChu(context, id, new CallBack() {
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, Object data) {

						// Screens subscribed to SC_YHQ_CG learn about the deletion from this
						// event; nothing is returned to the caller of scYhq.
						EventEntity eventEntity = new EventEntity(EventEntity.SC_YHQ_CG, "");
						EventBus.getDefault().post(eventEntity);
					}
				});
				dialog.dismiss();
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 返回提示
	 */
	public static void fhTs(Activity context){
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		// Button labels come from the layout; confirming closes the host Activity, and cancelling
		// just closes the dialog.
		tv_title.setText("地址信息还未保存，确认退出吗？");
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before finish, so its window is not left attached to an
				// Activity that is being destroyed.
				dialog.dismiss();
				context.finish();
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 清空我的足迹
	 * @param context
	 */
	public static void scZj(Activity context){
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText("确定清空我的足迹吗？");
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike deleteYhq, the dialog closes only inside onSuccess, so while the request
				// is pending, or after it fails, the dialog stays open until the user cancels.
				UserFactray.deleteZhuJi(context, "", new CallBack() {
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, Object data) {
						// This event uses the single-argument EventEntity constructor, so it
						// carries no payload string.
						EventEntity eventEntity = new EventEntity(EventEntity.SC_ZJ);
						EventBus.getDefault().post(eventEntity);
						dialog.dismiss();
					}
				});
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Single-button notice using the dialog_ts layout, with the given text as its title.
	 */
	public static void ts(Activity context,String tsy){
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_ts, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// A touch outside does not close it; setCancelable is not changed, so the back key still
		// can.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		dialog.show();
		TextView tv_title = (TextView) view.findViewById(R.id.title);

		// In dialog_ts the confirm control is read as a TextView, not a Button as in dialog_call.
		TextView bt_sure = (TextView) view.findViewById(R.id.bt_sure);

		tv_title.setText(tsy);

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * 退出登录
	 * @param context
	 */
	public static void TcDl(Activity context){
		final Dialog dialog = new Dialog(context,R.style.Theme_RecorderDialog);

		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		tv_title.setText("提示\n你确定要退出登录吗");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The local user session is cleared first, then the chat client logout is started
				// with empty callbacks, so its outcome is ignored.
				x.user().logOut(true);
				ChatClient.getInstance().logout(false, new Callback() {
					@Override
					public void onSuccess() {

					}

					@Override
					public void onError(int i, String s) {

					}

					@Override
					public void onProgress(int i, String s) {

					}
				});
				// The host Activity is finished without waiting for the chat logout callbacks to
				// run.
				context.finish();
				dialog.dismiss();
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * 注册成功
	 * @param context
	 */
	public static void regSuccess(Activity context){

		// After this call, each button opens the next screen, closes the dialog and finishes the
		// host Activity.
		PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE});
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		// The cancel button opens MainActivity and the confirm button opens ShareActivity.
		bt_cancel.setText("去购物");
		bt_sure.setText("分享赚钱");
		tv_title.setText("注册成功!");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, ShareActivity.class));
				dialog.dismiss();
				context.finish();
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, MainActivity.class));
				dialog.dismiss();
				context.finish();
			}
		});
	}
	/**
	 * 放大二维码
	 * @param context
	 */
	public static void getEwm(Activity context){

		PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE});
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Uses the dialog_ews-style dialog_ewm layout; no listeners are attached and the dialog
		// stays cancelable, so the back key closes it.
		final View view = inflater.inflate(R.layout.dialog_ewm, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

	}

	public static void getFx(Context context,String title,String lj,String tupian,String ts){
	}

	/**
	 * 红包弹框
	 */
	public static Dialog getHb(Context context, String type, SfKlEntity sfKlEntity){
		// Returns the dialog after showing it, so the caller holds a reference it can dismiss
		// itself.
		final Dialog dialog = new Dialog(context,R.style.Theme_RecorderDialog);
		LayoutInflater mInflater = LayoutInflater.from(context);
		@SuppressLint("InflateParams")
		View layout = mInflater.inflate(R.layout.dialog_hb, null);
		// Back and outside touches do not close this dialog; only the qx image, or a successful
		// request from lj_lq, does.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(layout);
		dialog.show();
		//取消
		ImageView qx = (ImageView) layout.findViewById(R.id.qx);
		//图片1
		ImageView hb_img = (ImageView) layout.findViewById(R.id.hb_img);
		//图片2
		ImageView lj_lq = (ImageView) layout.findViewById(R.id.lj_lq);

		// Both images come from values in sfKlEntity, so the entity must be non-null before any
		// view is filled.
		ImageLoadUtils.imageLoad(context,hb_img,sfKlEntity.getOne_img());
		ImageLoadUtils.imageLoad(context,lj_lq,sfKlEntity.getTwo_img());

		//拆
		lj_lq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends type and the entity's key id. On success the result dialog opens and this
				// one closes; on failure this dialog stays so the user can tap again or close it
				// with qx.
				GetFactray.getLq(context, type,sfKlEntity.getKey_id(),new CallBack<HbLqEntity>() {
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, HbLqEntity data) {
						// The result dialog is shown before this one is dismissed, so one of them
						// is on screen throughout the switch.
						getHbLqCg(context,data);
						dialog.dismiss();
					}
				});
			}
		});
		qx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		return dialog;
	}
	/**
	 * 红包领取成功
	 */
	public static void getHbLqCg(Context context, HbLqEntity data){
		final Dialog dialog = new Dialog(context,R.style.Theme_RecorderDialog);
		LayoutInflater mInflater = LayoutInflater.from(context);
		@SuppressLint("InflateParams")
		View layout = mInflater.inflate(R.layout.dialog_hb_lq_cg, null);
		// Also non-cancelable, so qx, lj_gw or jr_kb are the ways out.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(layout);
		dialog.show();
		//取消
		ImageView qx = (ImageView) layout.findViewById(R.id.qx);
		//说明
		TextView ms = (TextView) layout.findViewById(R.id.ms);

		// data.getData() is dereferenced directly, so a response without an inner data object
		// throws here.
		ms.setText(data.getData().getContent());
		ImageView lj_gw = (ImageView) layout.findViewById(R.id.lj_gw);
		ImageView jr_kb = (ImageView) layout.findViewById(R.id.jr_kb);
		//背景
		ImageView hb_img = (ImageView) layout.findViewById(R.id.hb_img);

		// 判断用户领取红包的金额（50.0、20.0、5.0）
		// result：返回领取具体金额
		float result = Float.parseFloat(data.getData().getMoney());

		if (result == 50.0){
			hb_img.setImageResource(R.drawable.pic_img2a);
		}else if (result == 20.0){
			hb_img.setImageResource(R.drawable.pic_img2b);
		}else if (result == 5.0){
			hb_img.setImageResource(R.drawable.pic_img2c);
		}

		qx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lj_gw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks the tracked activities. The first MainActivity is switched to page 0 and
				// kept, and every other activity, including any later MainActivity, is finished.
				// For [MainActivity, A, B], A and B finish; with no MainActivity, all of them
				// finish.
				boolean isto = false;
				for(Activity activity:MyApp.getActivities()){
					if(activity instanceof MainActivity && !isto){
						((MainActivity) activity).setCurrentItem(0);
						isto = true;
					}else{
						activity.finish();
					}
				}
				dialog.dismiss();
			}
		});
		jr_kb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens YhqActivity and then closes this dialog; earlier screens are left in
				// place, unlike the lj_gw path.
				context.startActivity(new Intent(context, YhqActivity.class));
				dialog.dismiss();
			}
		});
	}
	/**
	 * 筛选
	 */

	public static void getSx(Context context, final String type){

		// Uses R.style.dialog, not the Theme_RecorderDialog style the other helpers use.
		final Dialog dialog = new Dialog(context,R.style.dialog);
		LayoutInflater mInflater = LayoutInflater.from(context);
		@SuppressLint("InflateParams")
		View layout = mInflater.inflate(R.layout.dialog_sx, null);
		Window win = dialog.getWindow();
		// A fresh LayoutParams replaces the window attributes, with x and y set as offsets whose
		// meaning depends on the window gravity. On a 1080×1920 screen, dialogY = 960 − 300 = 660,
		// so y = −660 and x = 540.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		int height = XAppUtil.getDisplayMetrics(context).heightPixels;
		int dialogY = height / 2 - 300;
		int w = XAppUtil.getDisplayMetrics(context).widthPixels / 2;
		params.x = w;
		params.y = dialogY * -1;
		win.setAttributes(params);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(layout);


		TextView qb = (TextView) layout.findViewById(R.id.qb);

		TextView zc = (TextView) layout.findViewById(R.id.zc);

		TextView sr = (TextView) layout.findViewById(R.id.sr);

		// TextUtils.equals accepts null. "1" highlights zc and "2" highlights sr; any other value,
		// null included, highlights qb.
		if (TextUtils.equals(type, "1")){
			zc.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_text_hong));
			zc.setTextColor(context.getResources().getColor(R.color.white));
		}else if (TextUtils.equals(type, "2")){
			sr.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_text_hong));
			sr.setTextColor(context.getResources().getColor(R.color.white));
		}else {
			qb.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_text_hong));
			qb.setTextColor(context.getResources().getColor(R.color.white));
		}

		qb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each option posts ZJ_SX with the string that would highlight that same option
				// next time: qb "0", zc "1", sr "2".
				EventEntity eventEntity = new EventEntity(EventEntity.ZJ_SX, "0");
				EventBus.getDefault().post(eventEntity);
				dialog.dismiss();
			}
		});

		zc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventEntity eventEntity = new EventEntity(EventEntity.ZJ_SX, "1");
				EventBus.getDefault().post(eventEntity);
				dialog.dismiss();
			}
		});

		sr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventEntity eventEntity = new EventEntity(EventEntity.ZJ_SX, "2");
				EventBus.getDefault().post(eventEntity);
				dialog.dismiss();
			}
		});
		// Unlike most helpers here, this one shows the dialog only after layout, highlighting and
		// listeners are all set.
		dialog.show();

	}

	/**
	 * 引导弹框
	 */
	public static void getYdKj(Context context,int type){
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_yd, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		//关闭
		TextView tg = (TextView) view.findViewById(R.id.tg);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
		//引导图
		ViewPager yd_pager = (ViewPager) view.findViewById(R.id.yd_pager);

		// type 1 fills two pages, type 2 three and type 3 four; any other value leaves the list
		// empty, so the pager shows no pages.
		List<YdyEntity> arrayList = new ArrayList<>();

		if (type == 1){
			YdyEntity ydyEntity = new YdyEntity();
			ydyEntity.setImg(R.drawable.pic_fc_img1);
			arrayList.add(ydyEntity);

			YdyEntity ydyEntity1 = new YdyEntity();
			ydyEntity1.setImg(R.drawable.pic_fc_img2);
			arrayList.add(ydyEntity1);
		}else if (type == 2){
			YdyEntity ydyEntity = new YdyEntity();
			ydyEntity.setImg(R.drawable.pic_fc_imga);
			arrayList.add(ydyEntity);

			YdyEntity ydyEntity1 = new YdyEntity();
			ydyEntity1.setImg(R.drawable.pic_fc_imgb);
			arrayList.add(ydyEntity1);

			YdyEntity ydyEntity2 = new YdyEntity();
			ydyEntity2.setImg(R.drawable.pic_fc_imgc);
			arrayList.add(ydyEntity2);
		}

		// This is a separate if rather than else-if, but the type values are mutually exclusive
		// integers, so at most one block runs.
		if (type == 3){
			YdyEntity ydyEntity = new YdyEntity();
			ydyEntity.setImg(R.drawable.pic_fc_imga1);
			arrayList.add(ydyEntity);

			YdyEntity ydyEntity1 = new YdyEntity();
			ydyEntity1.setImg(R.drawable.pic_fc_imga2);
			arrayList.add(ydyEntity1);

			YdyEntity ydyEntity2 = new YdyEntity();
			ydyEntity2.setImg(R.drawable.pic_fc_imga3);
			arrayList.add(ydyEntity2);


			YdyEntity ydyEntity3 = new YdyEntity();
			ydyEntity3.setImg(R.drawable.pic_fc_imga4);
			arrayList.add(ydyEntity3);
		}


		GyYdAdapter gyYdAdapter = new GyYdAdapter(context,arrayList);
		// The adapter receives the finished list; tg is the only view given a listener, and it
		// closes the dialog.
		yd_pager.setAdapter(gyYdAdapter);
		tg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * 完善用户信息的弹框
	 */
	public static void getTs(Activity context) {
		PermissionUtil.initPermission(context, new String[]{Manifest.permission.CALL_PHONE});
		final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_call_ts, null);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
		//标题
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		//取消
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//确定
		Button bt_sure = (Button) view.findViewById(R.id.bt_sure);

		bt_cancel.setText("残忍拒绝");
		bt_sure.setText("完善资料");
		tv_title.setText("完善个人信息领取红包");

		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons first call GetFactray.getZt and act only in onSuccess. Confirm
				// opens SettingActivity and then closes the dialog; cancel only closes it.
				GetFactray.getZt(context, new CallBack() {
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, Object data) {
						context.startActivity(new Intent(context, SettingActivity.class));
						dialog.dismiss();
					}
				});
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetFactray.getZt(context, new CallBack() {
					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(int code, String msg, Object data) {
						// If getZt does not succeed, neither button closes the dialog;
						// setCancelable is not called, so the back key can still close it.
						dialog.dismiss();
					}
				});
			}
		});
	}

	/**
	 * Callback for commonDialog. Both methods receive the open dialog, so the implementer is
	 * responsible for dismissing it.
	 */
	public interface OnDialogBack {
		void cancelClickListener(Dialog dialog);

		void sureClickListener(Dialog dialog);
	}
}
