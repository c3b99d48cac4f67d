/*
 * Settings screen that sends each tapped row to its own screen, or to a logout confirmation
 * dialog. The layout is bound before super.onCreate runs, and each click goes to the base class
 * first, before the switch picks a target by view id.
 */
package com.elvatra.threedistri.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.PersonalCenterActivity;
import com.elvatra.threedistri.databinding.ActivitySettingBinding;
import com.elvatra.threedistri.dialog.CommconDialog;

/**
 * 设置：个人资料、账户安全、收货地址、关于我们和退出登录
 */
public class SettingActivity extends BaseActivity {
    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, so the base class already sees the
        // bound layout; keep this order.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed here do nothing in this switch, since the base class has already handled
        // the click.
        switch (v.getId()) {
            case R.id.btn_grzl:
                startActivity(new Intent(this, PersonalCenterActivity.class));
                break;
            case R.id.btn_zhaq:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.btn_shdz:
                // 没有 isSelect，只管理地址
                startActivity(new Intent(this, ShippingAddressActivity.class));
                break;
            case R.id.btn_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_logout:
                // 确认后退出登录并关闭本页
                CommconDialog.TcDl(this);
                break;
        }
    }
}
