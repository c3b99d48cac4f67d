/*
 * Changes the login password. Submit checks, in order, that the old password, new password and
 * confirmation are filled in and that the two new entries match. It then sends password and
 * newPassword to UserFactray.updatepass, which also gets the new password as a separate argument.
 */
package com.elvatra.threedistri.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityChangePasswordBinding;
import com.elvatra.threedistri.factray.UserFactray;

public class ChangePasswordActivity extends BaseActivity {
    ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                ParamsMap paramsMap = new ParamsMap();
                // The old password is checked with toString() and the others as CharSequence; none
                // are trimmed, so a password of spaces passes.
                if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
                    XToastUtil.showToast(this, "请输入原密码");
                } else if (TextUtils.isEmpty(binding.etNewPassword.getText())) {
                    XToastUtil.showToast(this, "请输入新密码");
                } else if (TextUtils.isEmpty(binding.etNewPassword2.getText())) {
                    XToastUtil.showToast(this, "请确认新密码");
                }else if (!TextUtils.equals(binding.etNewPassword.getText(),binding.etNewPassword2.getText())) {
                    XToastUtil.showToast(this, "两次密码不相同");
                } else {
                    paramsMap.put("password",binding.etPassword.getText().toString());
                    paramsMap.put("newPassword",binding.etNewPassword.getText().toString());
                    // The new password is passed again beside the map, so updatepass gets it as a
                    // separate argument as well as under newPassword.
                    UserFactray.updatepass(this,paramsMap, binding.etNewPassword.getText().toString());

                }
                break;
        }
    }
}
