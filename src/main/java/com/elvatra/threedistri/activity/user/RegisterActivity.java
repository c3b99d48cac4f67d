/*
 * Runs phone-number registration. Every edit in the four required fields calls updateSubmitState,
 * which turns the submit button on only when all of them are filled. The submit click checks them
 * again, sends the form through UserFactray.register and remembers the mobile and password. When
 * the EVENT_REG_MOBILE event comes back on EventBus, onEvent saves those remembered credentials
 * and shows the success dialog. An image check code loaded by GetCodeUtils is sent with the SMS
 * code request, and a type and openid passed from LoginActivity link the new account to a
 * third-party login.
 */
package com.elvatra.threedistri.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.CountdownUtil;
import com.elvatra.threedistri.databinding.ActivityRegisterBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.utils.GetCodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    ActivityRegisterBinding binding;

    /**
     * Filled just before the register request and saved in onEvent. The entity carried by the
     * event is not the one stored.
     */
    private UserInfoEntity userInfoEntity = new UserInfoEntity();
    /**
     * Both come from the intent and are null when LoginActivity had no third-party attempt.
     */
    private String type, openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");
        binding.etNumber.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
        binding.jymImg.setOnClickListener(this);
        // Loads the first check-code image. Tapping the image reloads it.
        GetCodeUtils.getCode(this, binding.jymImg);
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

    /**
     * The checks stop at the first empty field. For example, a filled number with an empty confirm
     * field sets canClick false, skips the rest and gives the grey drawable. The optional
     * invitation code plays no part, and the listener is attached only once the form is complete.
     */
    private void updateSubmitState() {
        boolean canClick = true;
        if (TextUtils.isEmpty(binding.etNumber.getText())) {
            canClick = false;
        }
        if (canClick) {
            if (TextUtils.isEmpty(binding.etPassword2.getText())) {
                canClick = false;
            }
        }
        if (canClick) {
            if (TextUtils.isEmpty(binding.etCaptcha.getText())) {
                canClick = false;
            }
        }
        if (canClick) {
            if (TextUtils.isEmpty(binding.etPassword.getText())) {
                canClick = false;
            }
        }

        if (canClick) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_kjd);
            binding.btnSubmit.setClickable(true);
            binding.btnSubmit.setOnClickListener(this);
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_btn);
            binding.btnSubmit.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A fresh map is made on each click, and only the submit and get-code branches fill it.
        ParamsMap params = new ParamsMap();
        switch (view.getId()) {
            case R.id.btn_submit:
                // These checks repeat updateSubmitState. They add the password match and agreement
                // checks, which updateSubmitState does not cover.
                if (TextUtils.isEmpty(binding.etNumber.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etCaptcha.getText())) {
                    XToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPassword.getText())) {
                    XToastUtil.showToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPassword2.getText())) {
                    XToastUtil.showToast(this, "请再次输入密码");
                    return;
                }
                if (!TextUtils.equals(binding.etPassword.getText(), binding.etPassword2.getText())) {
                    XToastUtil.showToast(this, "两次密码不相同");
                    return;
                }
                if (!binding.mCheckBox.isChecked()) {
                    XToastUtil.showToast(this, "请同意用户协议");
                    return;
                }
                // Stored before the request so onEvent can save them once registration succeeds.
                userInfoEntity.mobile = binding.etNumber.getText().toString();
                userInfoEntity.password = binding.etPassword.getText().toString();
                params.put("number", binding.etNumber.getText().toString());
                params.put("captcha", binding.etCaptcha.getText().toString());
                params.put("password", binding.etPassword.getText().toString());
                // Sent even when empty, since the invitation code is optional.
                params.put("recommendUid", binding.etInvitationCode.getText().toString());
                // type and openid are sent only together, and only when an openid came from the
                // login screen.
                if (!TextUtils.isEmpty(openid)) {
                    params.put("type", type);
                    params.put("openid", openid);
                }
                UserFactray.register(this, params, binding.etPassword.getText().toString(),
                        CustomDialogUtil.showLoadDialog(RegisterActivity.this, "提交数据..."));
                break;
            case R.id.btnGetCode:
                if (TextUtils.isEmpty(binding.etNumber.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                params.put("number", binding.etNumber.getText().toString());
                // The text typed from the check-code image goes with the number. CountdownUtil
                // receives the button so the request can drive its retry label.
                params.put("check_code", binding.jym.getText().toString());
                UserFactray.registerphonecaptcha(this, params,
                        new CountdownUtil(binding.btnGetCode, "重新获取验证码"));
                break;
            case R.id.jym_img:
                GetCodeUtils.getCode(this, binding.jymImg);
                break;
            case R.id.btn_Yhxy:
                startActivity(new Intent(RegisterActivity.this, YhWebActivity.class).putExtra("url", XMetaUrl.getUrlAll("index.php/app/yyarticle/getarticleinfo.html?type=6")).putExtra("title", "用户协议"));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity user) {
        if (user.event_type == UserInfoEntity.Event.EVENT_REG_MOBILE) {
            // Saves the mobile and password the user typed, which LoginActivity prefills next
            // time.
            x.user().savePws(userInfoEntity);
            CommconDialog.regSuccess(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
