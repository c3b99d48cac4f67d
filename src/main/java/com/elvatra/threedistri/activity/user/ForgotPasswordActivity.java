/*
 * Resets a password using a phone number, an SMS captcha and a new password typed twice. The
 * activity is its own TextWatcher on the four inputs, and jianTing enables the submit button only
 * while all four hold text. The image captcha loaded by GetCodeUtils goes along with the SMS code
 * request. On submit, the fields are checked again, the two passwords are compared, and
 * UserFactray.modifyPassword is called. A zero result code stores the new password in a fresh
 * UserInfoEntity through x.user() and closes the screen.
 */
package com.elvatra.threedistri.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.CountdownUtil;
import com.elvatra.threedistri.databinding.ActivityForgotPasswordBinding;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.utils.GetCodeUtils;

public class ForgotPasswordActivity extends BaseActivity implements TextWatcher {

    ActivityForgotPasswordBinding binding;
    protected EditText etNumber;
    protected EditText etCaptcha;
    protected TextView btnGetCode;
    protected EditText etPassword;
    protected EditText etPassword2;
    protected LinearLayout btnSubmit;
    protected EditText jym;
    protected ImageView jymImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set through super.setContentView before super.onCreate. Views are then
        // looked up by id in initView rather than through a binding.
        super.setContentView(R.layout.activity_forgot_password);
        super.onCreate(savedInstanceState);
        initView();


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        final ParamsMap paramsMap = new ParamsMap();
        switch (v.getId()) {
            case R.id.btnGetCode:
                if (TextUtils.isEmpty(etNumber.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                paramsMap.put("number", etNumber.getText().toString());
                paramsMap.put("check_code", jym.getText().toString());
                // Sends the number and whatever was typed for the image captcha; the code button
                // is handed to CountdownUtil with the request.
                UserFactray.changecodecaptcha(this, paramsMap, new CountdownUtil(btnGetCode));
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etNumber.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etCaptcha.getText())) {
                    XToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    XToastUtil.showToast(this, "请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(etPassword2.getText())) {
                    XToastUtil.showToast(this, "请再次输入密码");
                    return;
                }

                // TextUtils.equals compares the two inputs by content, e.g. "abc" and "abd" fail
                // here even though both fields are filled.
                if (!TextUtils.equals(etPassword.getText(), etPassword2.getText())) {
                    XToastUtil.showToast(this, "两次密码不相同");
                    return;
                }
                paramsMap.put("number", etNumber.getText().toString());
                paramsMap.put("captcha", etCaptcha.getText().toString());
                // The password is copied into a final local so the callback can store it after the
                // server accepts the change.
                final String pwd = etPassword.getText().toString();
                paramsMap.put("password", pwd);
                UserFactray.modifyPassword(this, paramsMap, new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // Only code 0 counts as success; any other code leaves the screen open
                        // with the inputs intact.
                        if (code == 0) {
                            // A new entity carrying only the password is passed to setUserInfo; no
                            // other field of the held user is copied into it.
                            UserInfoEntity userInfoEntity = new UserInfoEntity();
                            userInfoEntity.setPwd(pwd);
                            x.user().setUserInfo(userInfoEntity);
                            finish();
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.jym_img:
                GetCodeUtils.getCode(this, jymImg);
                break;
        }
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etNumber = (EditText) findViewById(R.id.et_number);
        etCaptcha = (EditText) findViewById(R.id.et_captcha);
        btnGetCode = (TextView) findViewById(R.id.btnGetCode);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPassword2 = (EditText) findViewById(R.id.et_password2);
        btnSubmit = (LinearLayout) findViewById(R.id.btn_submit);
        jym = (EditText) findViewById(R.id.jym);
        jymImg = (ImageView) findViewById(R.id.jym_img);

        // All four inputs share this activity as watcher, so an edit in any one of them
        // re-evaluates the submit button.
        etNumber.addTextChangedListener(this);
        etCaptcha.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPassword2.addTextChangedListener(this);
        jymImg.setOnClickListener(this);

        // The first image captcha is fetched at start; tapping it fetches another through the
        // jym_img case.
        GetCodeUtils.getCode(this, jymImg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        jianTing();
    }

    /**
     * All four fields must be non-empty to enable submit. Whether the passwords match is checked
     * only at submit time, not here.
     */
    private void jianTing() {
        if (!TextUtils.isEmpty(etNumber.getText())
                && !TextUtils.isEmpty(etCaptcha.getText())
                && !TextUtils.isEmpty(etPassword.getText())
                && !TextUtils.isEmpty(etPassword2.getText())) {
            btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_kjd);
            btnSubmit.setClickable(true);
            // Because the listener is attached only on enable, the button does nothing until all
            // four fields are first filled.
            btnSubmit.setOnClickListener(this);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_btn);
            btnSubmit.setClickable(false);
        }
    }


}
