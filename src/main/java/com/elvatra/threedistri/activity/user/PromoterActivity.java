/*
 * Shows the two ways to become a promoter and fills both radio buttons with text loaded from
 * OtherFactray.getgeneralizecondition. Tapping the pay option opens PayDialog for the amount from
 * that response, and a PAY_SUCCESS event from EventBus then moves on to MainActivity. The shopping
 * option and the submit button go there straight away.
 */
package com.elvatra.threedistri.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.pay.PayEntity;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.databinding.ActivityPromoterBinding;
import com.elvatra.threedistri.dialog.PayDialog;
import com.elvatra.threedistri.factray.OtherFactray;
import com.elvatra.threedistri.model.common.PromoterEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromoterActivity extends BaseActivity {
    ActivityPromoterBinding binding;

    protected RadioButton rbPay5;
    protected RadioButton rbShop500;
    protected RadioGroup radioGroup;
    protected Button btnSubmit;

    /**
     * Null until the condition request succeeds. onClick uses it to decide whether the pay dialog
     * can open.
     */
    public PromoterEntity mPromoterEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_promoter);
        super.onCreate(savedInstanceState);
        // The callback writes into rbPay5 and rbShop500, which initView assigns.
        OtherFactray.getgeneralizecondition(this, new CallBack<PromoterEntity>() {
            @Override
            public void onSuccess(int code, String msg, PromoterEntity entity) {
                mPromoterEntity = entity;
                rbPay5.setText(entity.getPay());
                rbShop500.setText(entity.getConsume());
            }

            @Override
            public void onFinished() {

            }
        });
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rb_pay5:
                // A tap before the condition data has arrived does nothing.
                if (mPromoterEntity != null) {
                    PayDialog payDialog = new PayDialog(this);
                    payDialog.show(mPromoterEntity.getPay_money());
                }
                break;
            case R.id.rb_shop500:
            // Both cases share one path: open MainActivity and close this screen without paying.
            case R.id.btn_submit:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rbPay5 = (RadioButton) findViewById(R.id.rb_pay5);
        rbShop500 = (RadioButton) findViewById(R.id.rb_shop500);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity payentity) {
        // Other payment statuses are ignored and leave the screen open for another try.
        if (payentity.getStatus() == PayEntity.Status.PAY_SUCCESS) {
            XToastUtil.showToast(this, "支付成功");
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
