package com.elvatra.threedistri.activity.input;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityTixianBinding;
import com.elvatra.threedistri.dialog.WithdrawDepositDialog;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.WithdrawDepositEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现到微信（type "1"）或支付宝（type "2"）：金额已在上一页校验，这里填收款账号，
 * 再由支付密码框确认提现
 */
public class TiXianActivity extends BaseActivity {
    ActivityTixianBinding binding;
    protected TextView tvMoney;
    protected EditText etAccount;

    WithdrawDepositDialog withdrawDepositDialog;

    private String type;
    private String money;
    /**
     * 微信 / 支付宝
     */
    private String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tixian);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        typeName = TextUtils.equals(type, "1") ? "微信" : "支付宝";
        setTitle("提现到" + typeName);
        initView();
        tvMoney.setText("提现金额：" + money + "元");
        etAccount.setHint("请输入" + typeName + "账号");

        withdrawDepositDialog = new WithdrawDepositDialog(this);
        // 提现成功后 BankFactray 发出 18，关闭本页
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvMoney = (TextView) findViewById(R.id.tv_money);
        etAccount = (EditText) findViewById(R.id.et_account);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    XToastUtil.showToast(this, "请输入" + typeName + "账号");
                    return;
                }
                // 收款方式名称和账号放在银行名称、卡号两项里提交
                WithdrawDepositEntity withdrawDepositEntity = new WithdrawDepositEntity();
                withdrawDepositEntity.setBank_name(typeName);
                withdrawDepositEntity.setBank_num(etAccount.getText().toString());
                withdrawDepositEntity.setMoney(money);
                withdrawDepositDialog.show(withdrawDepositEntity);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.TX_CG) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
