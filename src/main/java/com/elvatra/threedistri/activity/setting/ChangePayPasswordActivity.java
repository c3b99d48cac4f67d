package com.elvatra.threedistri.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityChangePayPasswordBinding;
import com.elvatra.threedistri.factray.UserFactray;

/**
 * 修改支付密码：原支付密码、新支付密码和确认，成功后关闭
 */
public class ChangePayPasswordActivity extends BaseActivity {
    ActivityChangePayPasswordBinding binding;
    protected EditText etPassword;
    protected EditText etNewPassword;
    protected EditText etNewPassword2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pay_password);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        etPassword = (EditText) findViewById(R.id.et_password);
        etNewPassword = (EditText) findViewById(R.id.et_newPassword);
        etNewPassword2 = (EditText) findViewById(R.id.et_newPassword2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    XToastUtil.showToast(this, "请输入原支付密码");
                } else if (TextUtils.isEmpty(etNewPassword.getText())) {
                    XToastUtil.showToast(this, "请输入新支付密码");
                } else if (etNewPassword.getText().length() != 6) {
                    // 提现时的支付密码框输满 6 位才提交
                    XToastUtil.showToast(this, "支付密码为6位数字");
                } else if (TextUtils.isEmpty(etNewPassword2.getText())) {
                    XToastUtil.showToast(this, "请确认新支付密码");
                } else if (!TextUtils.equals(etNewPassword.getText(), etNewPassword2.getText())) {
                    XToastUtil.showToast(this, "两次密码不相同");
                } else {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("password", etPassword.getText().toString());
                    paramsMap.put("newPassword", etNewPassword.getText().toString());
                    // 成功时 updatepaypass 提示并关闭本页
                    UserFactray.updatepaypass(this, paramsMap);
                }
                break;
        }
    }
}
