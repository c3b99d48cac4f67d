/*
 * Collects a real name and an identity number and sends them through UserFactray.setmyreal; on
 * success it opens AddCardActivity and finishes. AddCardActivity is started without its "isAdd"
 * extra, so after the card is saved the flow continues to SetPayPwdActivity.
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
import com.elvatra.threedistri.databinding.ActivityIdentityBinding;
import com.elvatra.threedistri.factray.UserFactray;

public class IdentityActivity extends BaseActivity {

    ActivityIdentityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identity);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click delivered to this activity runs the check. If either field is empty, a toast
        // is shown and no request is made.
        if (TextUtils.isEmpty(binding.etRealName.getText())) {
            XToastUtil.showToast(IdentityActivity.this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.tvIdentityNum.getText())) {
            XToastUtil.showToast(IdentityActivity.this, "请填写身份证号码");
            return;
        }
        ParamsMap params = new ParamsMap();
        params.put("real_name", binding.etRealName.getText().toString());
        params.put("identity_num", binding.tvIdentityNum.getText().toString());
        UserFactray.setmyreal(IdentityActivity.this, params, new CallBack() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                // Finishing after starting the next screen removes this one from the back stack,
                // so pressing back from card entry does not return here.
                startActivity(new Intent(IdentityActivity.this, AddCardActivity.class));
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
