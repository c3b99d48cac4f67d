/*
 * Account-security hub: it shows the user's nickname and mobile number and opens the screens for
 * changing the pay password, the login password or the mobile. The user info is fetched again in
 * every onResume, so the values are refreshed after the user returns from one of those screens.
 */
package com.elvatra.threedistri.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.CallBack;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityAccountSecurityBinding;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.user.UserEntity;

public class AccountSecurityActivity extends BaseActivity {
    ActivityAccountSecurityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DataBindingUtil both inflates the layout as the content view and returns the binding,
        // and this happens before super.onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of onCreate means a mobile changed in ChangeMobileActivity
        // appears here when the user navigates back.
        GetFactray.getUserInfo(this, new CallBack<UserEntity>() {
            @Override
            public void onSuccess(int code, String msg, UserEntity data) {
                    // The nickname and mobile go into the content of the bound option rows.
                    // huiyuan holds the nickname, and btnMobile holds the number and is also the
                    // row that opens ChangeMobileActivity.
                    binding.huiyuan.setContent(data.getNickname());
                    binding.btnMobile.setContent(data.getMobile());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_changePayPassword:
                startActivity(new Intent(this, ChangePayPasswordActivity.class));
                break;
            case R.id.btn_changePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.btn_mobile:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
        }
    }
}
