/*
 * First step of changing the mobile number: it verifies the current number with an SMS captcha. An
 * image check code is loaded into jymImg at start and reloaded when tapped. btn_code requests the
 * SMS code, with a countdown on that button. Submit posts a sticky ParamsMap, verifies mobile and
 * captcha through YanZhen, and on success opens ChangeNewMobileActivity, which needs that sticky
 * map. The text watchers enable submit only while both fields contain text.
 */
package com.elvatra.threedistri.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.CountdownUtil;
import com.elvatra.threedistri.databinding.ActivityChangeMobileBinding;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.utils.GetCodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更改手机号码
 */
public class ChangeMobileActivity extends BaseActivity {
    ActivityChangeMobileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile);
        super.onCreate(savedInstanceState);
        binding.etMobile.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        EventBus.getDefault().register(this);
        binding.jymImg.setOnClickListener(this);
        // The image check code is loaded once at start; the jym_img case reloads it on tap.
        GetCodeUtils.getCode(this, binding.jymImg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Another screen closes this one by posting this exact string on the default EventBus.
        if (TextUtils.equals(event, "修改手机号")) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A new map is created on every click. The submit branch posts this fresh map, so it has
        // no entries; ChangeNewMobileActivity only checks that one exists and adds its own number
        // to it.
        ParamsMap paramsMap = new ParamsMap();
        switch (v.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                } else if (TextUtils.isEmpty(binding.etCaptcha.getText().toString().trim())) {
                    XToastUtil.showToast(this, "请填写验证码");
                } else {
                    // The sticky map is posted before verification so the next activity can read
                    // it in onCreate; it is posted even if YanZhen fails.
                    EventBus.getDefault().postSticky(paramsMap);
                    ParamsMap paramsMap1 = new ParamsMap();
                    paramsMap1.put("mobile", binding.etMobile.getText().toString().trim());
                    paramsMap1.put("captcha", binding.etCaptcha.getText().toString().trim());
                    UserFactray.YanZhen(this, paramsMap1, new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // This screen finishes after starting the next step, so pressing back
                            // from the new-number screen does not return here.
                            startActivity(new Intent(ChangeMobileActivity.this, ChangeNewMobileActivity.class));
                            finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }

                break;
            case R.id.jym_img:
                GetCodeUtils.getCode(this, binding.jymImg);
                break;
            case R.id.btn_code:

                // This check uses the raw text, while submit trims it, so a number made only of
                // spaces passes here.
                if (TextUtils.isEmpty(binding.etMobile.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                } else {
                    paramsMap.put("number", binding.etMobile.getText().toString());
                    // The text typed from the image code goes along with the number so the server
                    // can check the image code before sending the SMS.
                    paramsMap.put("check_code", binding.jym.getText().toString());
                    UserFactray.changecodecaptcha(this, paramsMap, new CountdownUtil(binding.btnCode));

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
        // This test does not trim, so a field containing only " " enables the button, but submit
        // then shows the empty-field toast.
        boolean is = !TextUtils.isEmpty(binding.etMobile.getText());
        is = is && !TextUtils.isEmpty(binding.etCaptcha.getText());
        binding.btnSubmit.setEnabled(is);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so this destroyed activity stops receiving
        // string events.
        EventBus.getDefault().unregister(this);
    }
}
