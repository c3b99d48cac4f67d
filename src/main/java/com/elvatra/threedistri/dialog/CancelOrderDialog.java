/*
 * Shows a dialog that lists reasons as single-choice buttons and sends the chosen reason to
 * CommconFactray.salesreturn. The constructor wires both buttons and starts fetching the reasons
 * from CommconFactray.getCalloffcause; when they arrive, load() turns each CancelOrderEntity into
 * a button in ll. The caller must then use show(red_id, type, hwzt, tkthsl), which stores the
 * order values the confirm handler sends and sets the title. Only one button stays checked because
 * of appCompatRadioButtonSelected, which the touch listeners update and the confirm handler reads.
 * On success the dialog posts EventBus events, passes the result to the optional callBack and
 * dismisses itself.
 */
package com.elvatra.threedistri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.model.DDEntity;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.common.CancelOrderEntity;
import com.elvatra.threedistri.view.RadioButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class CancelOrderDialog extends Dialog {

    protected TextView tv_title;
    protected Button btCancel;
    protected Button btSure;
    protected LinearLayout ll;
    CallBack callBack;
    private String red_id;
    private String hwzt = "";
    private String tkthsl = "";
    private Activity activity;
    private String zt;
    public CancelOrderDialog(Context context, String zt) {
        super(context, R.style.Theme_RecorderDialog);
        setContentView(R.layout.dialog_cancel_order);
        this.zt = zt;
        // The context is cast to Activity, so building this dialog from a context that is not an
        // Activity throws ClassCastException here.
        activity = (Activity) context;
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rootView = getWindow().getDecorView();
        initView(rootView);
        Button bt_cancel = (Button) rootView.findViewById(R.id.bt_cancel);
        Button bt_sure = (Button) rootView.findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason tapped yet, the toast repeats the title text that show() set as
                // the prompt.
                if(appCompatRadioButtonSelected == null){
                    XToastUtil.showToast(getContext(),tv_title.getText().toString());
                }else {
                    // The tag is the CancelOrderEntity attached in gtItemView, so the button leads
                    // straight back to its reason.
                    CancelOrderEntity selectCancelOrder = (CancelOrderEntity) appCompatRadioButtonSelected.getTag();
                    LogUtil.e("退款退货原因 ############################# " + selectCancelOrder.getKey_id() + "          " + selectCancelOrder.getCause());
                    // The cause is joined to an empty string, so a null cause is sent as the text
                    // "null"; zt is the value given to the constructor, not the value remapped
                    // below.
                    CommconFactray.salesreturn(getContext(), red_id, "" + selectCancelOrder.getCause(), zt, new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // zt "2" posts QX_DD; any other zt, including "3", posts TH_CG.
                            if (TextUtils.equals(zt, "2")) {
                                EventEntity eventEntity = new EventEntity(EventEntity.QX_DD);
                                EventBus.getDefault().post(eventEntity);
                            } else {
                                EventEntity eventEntity = new EventEntity(EventEntity.TH_CG);
                                EventBus.getDefault().post(eventEntity);
                            }

                            // The SX_DD event carries the hwzt and tkthsl stored by show(); if
                            // that overload was never called, both are empty strings.
                            DDEntity ddEntity = new DDEntity();
                            ddEntity.setType(hwzt);
                            ddEntity.setSl(tkthsl);
                            EventEntity eventEntity = new EventEntity(EventEntity.SX_DD,ddEntity);
                            EventBus.getDefault().post(eventEntity);
                            if (callBack != null) callBack.onSuccess(code, msg, data);
                            // The dialog closes only from onSuccess, so it stays open and can be
                            // confirmed again when the request does not succeed.
                            CancelOrderDialog.this.dismiss();
                        }

                        @Override
                        public void onFinished() {


                        }
                    });
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelOrderDialog.this.dismiss();
            }
        });
        // The reasons are fetched with zt, except that "3" is sent as "2", so zt "2" and "3" load
        // the same list.
        String  zhuangtia = zt;
        if(TextUtils.equals(zt,"3"))
        {
            zhuangtia="2";
        }

        // The fetch runs while the dialog is built, so its result may arrive before or after
        // show(); load() fills ll whenever it lands.
        CommconFactray.getCalloffcause(getContext(), zhuangtia, new CallBack<List<CancelOrderEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<CancelOrderEntity> data) {
                list = data;
                load();
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Sets an optional listener that receives the salesreturn success result before the dialog
     * dismisses.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void load() {
        // ll is emptied first so a repeated load never duplicates rows; a null list leaves it
        // empty.
        ll.removeAllViews();
        if(list != null){
            for(CancelOrderEntity cancelOrderEntity:list){
                ll.addView(gtItemView(cancelOrderEntity));
            }
        }
    }

    List<CancelOrderEntity> list;

    private View gtItemView(CancelOrderEntity cancelOrderEntity) {
        RadioButton appCompatRadioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_cancelorderview, null);
        appCompatRadioButton.setText(cancelOrderEntity.getCause());
        appCompatRadioButton.setTag(cancelOrderEntity);
        // When the touched button is already checked, the listener returns true and consumes the
        // event, so tapping it cannot uncheck it. Otherwise, on ACTION_UP it unchecks the previous
        // choice and records this button, then returns false so the button's own click handling
        // checks it.
        appCompatRadioButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean b = false;
                if (((RadioButton) view).isChecked()) {
                    b = true;
                } else {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (appCompatRadioButtonSelected != null) {
                            appCompatRadioButtonSelected.setChecked(false);
                            appCompatRadioButtonSelected.invalidate();
                        }
                        appCompatRadioButtonSelected = (RadioButton) view;
                    }
                }
                return b;
            }
        });
        return appCompatRadioButton;
    }

    /**
     * The button currently chosen; null until the first tap, and the confirm handler treats null
     * as "nothing selected".
     */
    RadioButton appCompatRadioButtonSelected;
    private void initView(View rootView) {
        tv_title = (TextView) rootView.findViewById(R.id.title);
        btCancel = (Button) rootView.findViewById(R.id.bt_cancel);
        btSure = (Button) rootView.findViewById(R.id.bt_sure);
        ll = (LinearLayout) rootView.findViewById(R.id.ll);
    }
    private final View rootView;

    /**
     * Call this rather than the plain show() so that red_id, hwzt and tkthsl are set before
     * confirm. type "1" selects the return-reason title, "5" the refund-reason title and any other
     * value the cancel-reason title.
     */
    public void show(String red_id, String type,String hwzt, String tkthsl) {
        this.hwzt = hwzt;
        this.red_id = red_id;
        this.tkthsl = tkthsl;
        if(TextUtils.equals(type,"1"))
        {
            tv_title.setText("请选择退货原因");
        }else if(TextUtils.equals(type,"5"))
        {
            tv_title.setText("请选择退款原因");
        }else {
            tv_title.setText("请选择取消原因");
        }
        this.show();
    }
}
