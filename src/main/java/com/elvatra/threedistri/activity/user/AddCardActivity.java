/*
 * Collects the cardholder name and card number and saves them with BankFactray.setbank, after
 * first showing an information dialog. What follows a successful save depends on the "isAdd"
 * extra. If it is true, a sticky BankEntity is posted and the screen closes; if it is false or
 * absent, SetPayPwdActivity opens. IdentityActivity starts this screen without the extra, so that
 * path leads to the pay-password step.
 */
package com.elvatra.threedistri.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityAddCardBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.BankFactray;
import com.elvatra.threedistri.model.user.BankEntity;

import org.greenrobot.eventbus.EventBus;

public class AddCardActivity extends BaseActivity {
    ActivityAddCardBinding binding;
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card);
        super.onCreate(savedInstanceState);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        CommconDialog.ts(this, "星河商城承诺不会外泄您的任何信息，银行卡只需要填写卡号与名字,用作提现");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click delivered here runs the validation. An empty name or card number stops with a
        // toast before any request is sent.
        if (TextUtils.isEmpty(binding.etRealName.getText())) {
            XToastUtil.showToast(AddCardActivity.this, "请填写持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etBankNum.getText())) {
            XToastUtil.showToast(AddCardActivity.this, "请填写银行卡号");
            return;
        }
        ParamsMap params = new ParamsMap();
        params.put("real_name", binding.etRealName.getText().toString());
        params.put("bankNum", binding.etBankNum.getText().toString());
        BankFactray.setbank(AddCardActivity.this, params, new CallBack() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (isAdd) {
                    // A sticky post stays on the bus, so a subscriber that registers after this
                    // activity finishes still receives the BankEntity.
                    EventBus.getDefault().postSticky(new BankEntity());
                } else {
                    startActivity(new Intent(AddCardActivity.this, SetPayPwdActivity.class));
                }
                // Both branches finish, so a successful save never leaves this screen on the back
                // stack.
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
