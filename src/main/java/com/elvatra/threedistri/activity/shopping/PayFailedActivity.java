/*
 * Shown after a failed payment. It can start a new PayDialog for the same order and amount, or
 * open the order's detail screen. While it is open, a PAY_SUCCESS PayEntity on EventBus replaces
 * it with the success screen. The order id and money come once from the intent extras and are
 * reused for both actions.
 */
package com.elvatra.threedistri.activity.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.pay.PayEntity;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityPayFailedBinding;
import com.elvatra.threedistri.dialog.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付失败界面
 */
public class PayFailedActivity extends BaseActivity {
    ActivityPayFailedBinding binding;
    private String order_id;
    private String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_failed);
        super.onCreate(savedInstanceState);
        // The same order_id is both the payment target and the "key_id" passed to the detail
        // screen.
        order_id = getIntent().getStringExtra("order_id");
        money = getIntent().getStringExtra("money");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btncxzf:
                // A new dialog is built on every click, so a retry never reuses the state of an
                // earlier dialog.
                PayDialog payDialog = new PayDialog(this);
                payDialog.show(order_id, money, "");
                payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
                break;
            case R.id.btn_showOrder:
                // Only "key_id" is sent, so OrderDetailsActivity receives a null type and uses the
                // ordinary order request.
                Intent intent = new Intent(this,OrderDetailsActivity.class).putExtra("key_id",order_id);
                startActivity(intent);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity event) {
        // Only PAY_SUCCESS acts. Any other status leaves this screen open, so the user can retry.
        if(event.getStatus() == PayEntity.Status.PAY_SUCCESS) {
            startActivity(new Intent(this, PaySuccessActivity.class).putExtra("order_id", order_id));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate. This stops EventBus from delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
