/*
 * Collects a phone number, an SMS captcha and an optional invitation code, and submits them to
 * UserFactray.getBd along with five values received as intent extras. A text watcher enables the
 * submit button only while both the number and the captcha hold text. The image captcha loaded by
 * GetCodeUtils is sent along with each SMS code request. The activity is registered on EventBus
 * from onCreate to onDestroy. When the registration event arrives, it stores the entered mobile
 * through x.user() and shows a success dialog.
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
import com.elvatra.threedistri.databinding.ActivityRegisterBdBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.utils.GetCodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNumberActivity extends BaseActivity {

    ActivityRegisterBdBinding binding;
    private String type;
    private String openid;
    private String headp_pic;
    private String sex;
    private String nickname;
    /**
     * Holds only the mobile captured at submit. This instance, not the one posted on the bus, is
     * what onEvent saves.
     */
    private UserInfoEntity userInfoEntity = new UserInfoEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_bd);
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        // These five extras are never shown on screen; they are kept only to be forwarded
        // unchanged with the submit request.
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");
        nickname = getIntent().getStringExtra("nickname");
        sex = getIntent().getStringExtra("sex");
        headp_pic = getIntent().getStringExtra("headp_pic");

        // Both fields re-run updateSubmitState on every edit, so the submit button follows their
        // contents.
        binding.etNumber.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.jymImg.setOnClickListener(this);

        // Loads the first image captcha; tapping the image reloads it through the same call in
        // onClick.
        GetCodeUtils.getCode(this, binding.jymImg);
    }

    /**
     * Both fields must be non-empty to enable submit; e.g. a filled number with an empty captcha
     * gives the disabled background and a non-clickable button. The click listener is attached
     * only when enabling and stays in place when disabling, so setClickable(false) alone stops
     * further taps.
     */
    private void updateSubmitState() {
        boolean is = true;

        if (TextUtils.isEmpty(binding.etNumber.getText())) {
            is = false;
        }
        if (is && TextUtils.isEmpty(binding.etCaptcha.getText())) {
            is = false;
        }

        if (is) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_kjd);
            binding.btnSubmit.setClickable(true);
            binding.btnSubmit.setOnClickListener(this);
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_forgetpsw_btn);
            binding.btnSubmit.setClickable(false);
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

    @Override
    public void onClick(View v) {
        super.onClick(v);

        ParamsMap paramsMap = new ParamsMap();
        switch (v.getId()) {
            case R.id.btnGetCode:
                if (TextUtils.isEmpty(binding.etNumber.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                paramsMap.put("number", binding.etNumber.getText().toString());
                // The image captcha typed into jym goes with the SMS request. An empty value is
                // not checked here and is left to the server.
                paramsMap.put("check_code", binding.jym.getText().toString());
                // The button and its retry label are handed to CountdownUtil along with the
                // request.
                UserFactray.getBdXg(this, paramsMap, new CountdownUtil(binding.btnGetCode, "重新获取验证码"));
                break;
            case R.id.jym_img:
                GetCodeUtils.getCode(this, binding.jymImg);
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(binding.etNumber.getText())) {
                    XToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etCaptcha.getText())) {
                    XToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                // The agreement checkbox is checked only here, not in updateSubmitState, so the
                // button can be enabled while the agreement is still unticked.
                if (!binding.mCheckBox.isChecked()) {
                    XToastUtil.showToast(this, "请同意用户协议");
                    return;
                }
                // The mobile is captured before the request so that onEvent can save it once the
                // registration event comes back.
                userInfoEntity.mobile = binding.etNumber.getText().toString();
                paramsMap.put("number", binding.etNumber.getText().toString());
                paramsMap.put("captcha", binding.etCaptcha.getText().toString());
                paramsMap.put("recommendUid", binding.etInvitationCode.getText().toString());

                paramsMap.put("type", type);
                paramsMap.put("openid", openid);
                paramsMap.put("nickname", nickname);
                paramsMap.put("sex", sex);
                paramsMap.put("headp_pic", headp_pic);

                // The outcome is not handled in this method; this activity reacts only to the
                // UserInfoEntity event received in onEvent.
                UserFactray.getBd(this, paramsMap, "", CustomDialogUtil.showLoadDialog(this, "提交数据..."));

                break;
            case R.id.btn_Yhxy:
                Intent intent = new Intent(AccountNumberActivity.this, YhWebActivity.class)
                        .putExtra("url", XMetaUrl.getUrlAll("index.php/app/yyarticle/getarticleinfo.html?type=6")).putExtra("title", "用户协议");
                startActivity(intent);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity entity) {

        // Every UserInfoEntity posted on the bus reaches this method on the main thread, but only
        // the mobile-registration event type triggers the save and the dialog.
        if (entity.event_type == UserInfoEntity.Event.EVENT_REG_MOBILE) {

            x.user().savePws(userInfoEntity);
            CommconDialog.regSuccess(this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so the bus stops delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
