/*
 * Lets the user set a new password once a phone number and verification code are entered. All four
 * EditTexts share one TextWatcher that re-checks after every edit whether every field is filled.
 * Only then does it style the submit row as active and attach this activity as its click handler.
 * onClick validates again, requires both password entries to match, and sends phone, code and
 * password through GetFactray.getXgZfmm, closing the screen on success.
 */
package com.elvatra.threedistri.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.CountdownUtil;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.UserFactray;

public class XgZfMmActivity extends BaseActivity implements TextWatcher {
    /**提交*/
    protected LinearLayout btnSubmit;
    /**电话号*/
    protected EditText dianhau;
    /**验证码*/
    protected EditText yzm;
    /**第一次密码*/
    protected EditText mm;
    /**再次密码*/
    protected EditText zsmm;

    protected TextView btnGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when BaseActivity's
        // onCreate runs; initView must follow both because it looks views up in this layout.
        super.setContentView(R.layout.activity_xgzf);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ParamsMap map = new ParamsMap();
        switch (v.getId()) {
            case R.id.btn_submit://提交
                // Checks run in the order phone, code, password, repeat, and the first empty field
                // shows its toast and returns, so one tap shows at most one message.
                if (TextUtils.isEmpty(dianhau.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(yzm.getText())) {
                    XToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mm.getText())) {
                    XToastUtil.showToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(zsmm.getText())) {
                    XToastUtil.showToast(this, "请再次输入密码");
                    return;
                }
                // TextUtils.equals compares the two Editables character by character, so "abc" and
                // "abc" pass while "abc" and "abd" stop here.
                if (!TextUtils.equals(mm.getText(), zsmm.getText())) {
                    XToastUtil.showToast(this, "两次密码不相同");
                    return;
                }
                // Only the first password is sent; the repeat entry serves solely for the match
                // check above.
                GetFactray.getXgZfmm(this, dianhau.getText().toString(), yzm.getText().toString(), mm.getText().toString(), new CallBack() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // onSuccess ignores its code argument, so any result delivered here closes
                        // the screen.
                        finish();
                    }
                });
                break;
            case R.id.btnGetCode://发送验证码
                if (TextUtils.isEmpty(dianhau.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                map.put("number", dianhau.getText().toString());
                // Only the phone number is required to request a code; the other fields may still
                // be empty.
                UserFactray.changecodecaptcha(this, map, new CountdownUtil(btnGetCode));
                break;
        }
    }

    private void initView() {
        dianhau = (EditText) findViewById(R.id.dianhau);
        yzm = (EditText) findViewById(R.id.yzm);
        mm = (EditText) findViewById(R.id.mm);
        zsmm = (EditText) findViewById(R.id.zsmm);
        btnSubmit = (LinearLayout) findViewById(R.id.btn_submit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnGetCode = (TextView) findViewById(R.id.btnGetCode);
        dianhau.addTextChangedListener(this);
        yzm.addTextChangedListener(this);
        mm.addTextChangedListener(this);
        zsmm.addTextChangedListener(this);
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

    private void jianTing() {
        // Example: with phone, code and one password filled, the row stays inactive; the first
        // character typed into the repeat field makes all four non-empty and enables it, and
        // clearing any field disables it again. The click listener is attached only in this
        // branch, so the row has no handler until all fields are first filled.
        if (!TextUtils.isEmpty(dianhau.getText()) && !TextUtils.isEmpty(yzm.getText()) && !TextUtils.isEmpty(mm.getText()) && !TextUtils.isEmpty(zsmm.getText())) {
            btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_kjd);
            btnSubmit.setClickable(true);
            btnSubmit.setOnClickListener(this);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_btn);
            // The listener set earlier stays attached; switching clickability off is what keeps
            // taps from reaching onClick.
            btnSubmit.setClickable(false);
        }
    }

}
