/*
 * Second step of changing the mobile number: it reuses the activity_change_mobile layout with its
 * own title, hint and labels to enter and confirm a new number. It needs the sticky ParamsMap
 * posted by ChangeMobileActivity; without it the user sees a toast and the activity finishes. The
 * SMS code is requested through registerphonecaptcha, and submit sends the new mobile and captcha
 * to UserFactray.updateMobile.
 */
package com.elvatra.threedistri.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.CountdownUtil;
import com.elvatra.threedistri.databinding.ActivityChangeMobileBinding;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.utils.GetCodeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置新手机号
 */
public class ChangeNewMobileActivity extends BaseActivity {
    ActivityChangeMobileBinding binding;
    ParamsMap paramsMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile);
        super.onCreate(savedInstanceState);
        setTitle("更改手机号码");
        binding.etMobile.setHint("输入新的手机号码");
        binding.etMobile.setTitle("新手机号码");
        binding.zt.setText("确认修改");
        binding.etMobile.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        // The sticky map is read without being removed, so it stays on the bus after this screen
        // is gone.
        paramsMap = EventBus.getDefault().getStickyEvent(ParamsMap.class);
        if (paramsMap == null) {
            XToastUtil.showToast(this, "参数错误");
            // finish() does not end onCreate, so the lines below still run, and paramsMap stays
            // null if the user reaches btn_code.
            finish();
        }
        binding.jymImg.setOnClickListener(this);
        // The image check code is loaded at start and reloaded from the jym_img case.
        GetCodeUtils.getCode(this, binding.jymImg);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                } else if (TextUtils.isEmpty(binding.etCaptcha.getText().toString().trim())) {
                    XToastUtil.showToast(this, "请填写验证码");
                } else {
                    ParamsMap paramsMap1 = new ParamsMap();
                    paramsMap1.put("mobile", binding.etMobile.getText().toString().trim());
                    paramsMap1.put("captcha", binding.etCaptcha.getText().toString().trim());
                    // No callback is passed here; any success handling, including leaving this
                    // screen, is up to updateMobile.
                    UserFactray.updateMobile(this, paramsMap1);
                }
                break;
            case R.id.jym_img:
                GetCodeUtils.getCode(this, binding.jymImg);
                break;
            case R.id.btn_code:

                if (TextUtils.isEmpty(binding.etMobile.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                } else {
                    // The number is recorded in the sticky map shared with the previous step. The
                    // SMS request itself uses the separate map pa built below.
                    paramsMap.put("number", binding.etMobile.getText().toString());
                    ParamsMap pa = new ParamsMap();
                    pa.put("number", binding.etMobile.getText().toString());
                    pa.put("check_code", binding.jym.getText().toString()); //验证码
                    // The type value "2" is sent as is with the number and image code.
                    pa.put("type", "2");
                    UserFactray.registerphonecaptcha(this, pa, new CountdownUtil(binding.btnCode));

                }
                break;
        }
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    private void updateSubmitState() {
        // Same rule as the first step: whitespace counts as text here, but submit trims it and
        // then rejects the empty result.
        boolean is = !TextUtils.isEmpty(binding.etMobile.getText());
        is = is && !TextUtils.isEmpty(binding.etCaptcha.getText());
        binding.btnSubmit.setEnabled(is);
    }

}
