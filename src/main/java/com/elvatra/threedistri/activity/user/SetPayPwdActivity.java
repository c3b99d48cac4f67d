/*
 * Collects a payment password and sends it as pay_password through UserFactray.setmyreal. On
 * success it posts an SZ_MM_CG EventEntity on EventBus so other screens learn of the change. It
 * then opens AddCardActivity in add mode when the screen was started with type "1", and closes.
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
import com.elvatra.threedistri.databinding.ActivitySetPayPwdBinding;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.model.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class SetPayPwdActivity extends BaseActivity {
    ActivitySetPayPwdBinding binding;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pay_pwd);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // No view id is tested, so any click reaching this method goes through the same check. An
        // empty entry only shows a toast and sends nothing.
        if (TextUtils.isEmpty(binding.passwordInputView.getText())) {
            XToastUtil.showToast(this, "请输入支付密码");
        } else {
            ParamsMap params = new ParamsMap();
            params.put("pay_password", binding.passwordInputView.getText().toString());
            UserFactray.setmyreal(this, params, new CallBack() {
                @Override
                public void onSuccess(int code, String msg, Object entity) {
                    EventEntity eventEntity = new EventEntity(EventEntity.SZ_MM_CG, "");
                    // Posted before this screen finishes, so subscribers hear of it while the flow
                    // is still here.
                    EventBus.getDefault().post(eventEntity);
                    // With any other type, or none, the screen just closes after success.
                    if (!TextUtils.isEmpty(type) && (TextUtils.equals(type, "1"))) {
                        SetPayPwdActivity.this.startActivity(new Intent(SetPayPwdActivity.this, AddCardActivity.class).putExtra("isAdd",true));
                    }
                    // Runs in every success case, so this screen never stays open behind
                    // AddCardActivity.
                    SetPayPwdActivity.this.finish();
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
