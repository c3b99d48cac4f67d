/*
 * Lets the user withdraw their balance to a bank card (rb1), to the destination behind rb2/btn_wx,
 * or to the one behind rb3/btn_zfb. onCreate loads a default bank card, and onResume swaps in any
 * sticky BankEntity and refreshes the balance and the minimum amount. onClick checks the typed
 * amount against that state. A valid bank withdrawal opens a confirmation dialog. The other two
 * choices start TiXianActivity with a "type" and "money" extra instead.
 */
package com.elvatra.threedistri.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.EditTitleView;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.input.TiXianActivity;
import com.elvatra.threedistri.activity.my.bank.MyBankCardActivity;
import com.elvatra.threedistri.databinding.ActivityWithdrawDepositBinding;
import com.elvatra.threedistri.dialog.WithdrawDepositDialog;
import com.elvatra.threedistri.factray.BankFactray;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.WithdrawDepositEntity;
import com.elvatra.threedistri.model.user.BankEntity;
import com.elvatra.threedistri.model.user.MinMoneyEntity;
import com.elvatra.threedistri.model.user.UserEntity;
import com.elvatra.threedistri.utils.KdniaoTrackQueryAPI;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 提现
 */
public class WithdrawDepositActivity extends BaseActivity {
    /**
     * Data-binding handle to the layout. The fields filled by findViewById in initView point at
     * the same views, and the code uses both.
     */
    ActivityWithdrawDepositBinding binding;

    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    /**
     * Selection flags for rb1..rb3: 1 means unchecked and 2 means checked. Clicking a checked
     * button clears it, so at most one is selected and none is allowed.
     */
    private int type1 = 1;
    private int type2 = 1;
    private int type3 = 1;
    protected TextView name;
    protected TextView sxText;
    protected TextView tvHint;
    protected EditTitleView etTxje;
    protected TextView tvYe;
    protected TextView btnQubtx;
    protected LinearLayout btnSubmit;

    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected RelativeLayout btnBank;
    protected SimpleDraweeView mSimpleDraweeView2;
    protected TextView tvWx;
    protected RelativeLayout btnWx;
    protected TextView tvZfb;
    protected RelativeLayout btnZfb;


    /**
     * Null until the default-bank call or a sticky event supplies a card. Submitting with rb1
     * selected is refused while it is null.
     */
    BankEntity bankEntity;
    WithdrawDepositDialog withdrawDepositDialog;

    /**
     * Balance string from the latest getUserInfo reply, used by btn_qubtx to fill the amount
     * field. It is null until that call succeeds.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_deposit);
        super.onCreate(savedInstanceState);
        setTitle("");
        initView();

        // Only a reply with code 0 replaces bankEntity and redraws the bank row. Any other code
        // leaves the row as it was.
        BankFactray.getDefaultBank(this, new CallBack<BankEntity>() {
            @Override
            public void onSuccess(int code, String msg, BankEntity data) {
                if (code == 0) {
                    bankEntity = data;
                    loadBank();
                }
            }

            @Override
            public void onFinished() {

            }
        });
        // Shows the locally cached balance at once. onResume later overwrites it with the value
        // fetched from the server.
        binding.tvYe.setText(getString(R.string.kyye,
                x.user().getUserInfo().user_money));

        withdrawDepositDialog = new WithdrawDepositDialog(this);
    }

    private void initView() {
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);

        // These listeners act as a hand-made radio group. For example, clicking rb1 checks it,
        // clears rb2/rb3 and sets type1=2; clicking rb1 again unchecks it and resets type1 to 1.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type1 == 1) {
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    type1 = 2;
                    type2 = 1;
                    type3 = 1;
                } else {
                    rb1.setChecked(false);
                    type1 = 1;
                }
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type2 == 1) {
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                    type1 = 1;
                    type2 = 2;
                    type3 = 1;
                } else {
                    rb2.setChecked(false);
                    type2 = 1;
                }
            }
        });
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type3 == 1) {
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(true);
                    type1 = 1;
                    type2 = 1;
                    type3 = 2;
                } else {
                    rb3.setChecked(false);
                    type3 = 1;
                }
            }
        });

        name = (TextView) findViewById(R.id.name);
        name.setText("提现");
        sxText = (TextView) findViewById(R.id.sx_text);
        sxText.setText("明细");
        sxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawDepositActivity.this, TxActivity.class));
            }
        });
        // toolbar is a field inherited from BaseActivity.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mSimpleDraweeView = (SimpleDraweeView) findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        btnBank = (RelativeLayout) findViewById(R.id.btn_bank);
        mSimpleDraweeView2 = (SimpleDraweeView) findViewById(R.id.mSimpleDraweeView2);
        tvWx = (TextView) findViewById(R.id.tv_wx);
        btnWx = (RelativeLayout) findViewById(R.id.btn_wx);
        tvZfb = (TextView) findViewById(R.id.tv_zfb);
        btnZfb = (RelativeLayout) findViewById(R.id.btn_zfb);
        etTxje = (EditTitleView) findViewById(R.id.et_txje);
        tvYe = (TextView) findViewById(R.id.tv_ye);
        btnQubtx = (TextView) findViewById(R.id.btn_qubtx);
        btnSubmit = (LinearLayout) findViewById(R.id.btn_submit);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sticky events persist until removed, so a posted BankEntity is reapplied on every resume
        // and overrides the default card loaded in onCreate.
        BankEntity stickyBank = EventBus.getDefault().getStickyEvent(BankEntity.class);
        if (stickyBank != null) {
            bankEntity = stickyBank;
            loadBank();
        }
        GetFactray.getUserInfo(this, new CallBack<UserEntity>() {
            @Override
            public void onSuccess(int code, String msg, UserEntity data) {
                // Keeps the fetched balance in the field so btn_qubtx can copy it into the amount
                // box.
                money=data.getUser_money();
                binding.tvYe.setText(getString(R.string.kyye,
                        money));
            }

            @Override
            public void onFinished() {

            }
        });
        GetFactray.getMinMoney(this, new CallBack<MinMoneyEntity>() {
            @Override
            public void onSuccess(int code, String msg, MinMoneyEntity data) {
                // Until this reply arrives minMoney stays 0, so the minimum check then passes any
                // non-negative amount.
                minMoney=Float.parseFloat(data.getMinimum_money());
            }

            @Override
            public void onFinished() {

            }
        });

        //物流轨迹查询
        KdniaoTrackQueryAPI api = new KdniaoTrackQueryAPI();
        // The tracking query's result is only printed and logged; nothing on this screen uses it.
        try {
            String result = api.getOrderTracesByJson("YTO","12345678");
            System.out.print(result);
            LogUtil.e("获取数据  ========== "+result);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

   private float minMoney=0;
    /**
     * Submission order for each choice: card present (rb1 only), amount not empty, amount parses,
     * balance non-zero, amount not above balance, amount not below minMoney. The first failure
     * shows a toast and returns.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Example with a cached balance of "100" and a minimum of 10: "150" fails as above
                // balance, "5" fails as below minimum, "abc" throws and shows the invalid-amount
                // toast, and "50" passes.
                if (rb1.isChecked()) {
                    if (bankEntity == null) {
                        XToastUtil.showToast(this, "请选择银行卡");
                        return;
                    }
                    if(TextUtils.isEmpty(binding.etTxje.getText().toString())){
                        XToastUtil.showToast(this,"请输入提现金额");
                        return;
                    }
                    try {
                        float je=Float.parseFloat(binding.etTxje.getText().toString());
                        // This local money is parsed from the cached user info, not from the money
                        // field refreshed in onResume, and it shadows that field inside this
                        // block.
                        float money= Float.parseFloat(x.user().getUserInfo().user_money);
                        if (money==0){
                            XToastUtil.showToast(this,"可用余额不足");
                            return;
                        }
                        if(je>  money){
                            XToastUtil.showToast(this,"输入金额大于余额");
                            return;
                        }
                        if(je<minMoney){
                            XToastUtil.showToast(this,"提现金额不能低于"+minMoney+"元");
                            return;
                        }
                    }catch (Exception e){
                        XToastUtil.showToast(this,"输入的金额不正确");
                        return;
                    }
                    // The bank path does not navigate. It hands the card name, the card number and
                    // the amount text as typed to the dialog.
                    WithdrawDepositEntity withdrawDepositEntity=new WithdrawDepositEntity();
                    withdrawDepositEntity.setBank_name(bankEntity.getBank_name());
                    withdrawDepositEntity.setBank_num(bankEntity.getBank_num()+"");
                    withdrawDepositEntity.setMoney(binding.etTxje.getText().toString());
                    withdrawDepositDialog.show(withdrawDepositEntity);
                } else if (rb2.isChecked()) {
                    if(TextUtils.isEmpty(binding.etTxje.getText().toString())){
                        XToastUtil.showToast(this,"请输入提现金额");
                        return;
                    }
                    try {
                        float je=Float.parseFloat(binding.etTxje.getText().toString());
                        float money= Float.parseFloat(x.user().getUserInfo().user_money);
                        if (money==0){
                            XToastUtil.showToast(this,"可用余额不足");
                            return;
                        }
                        if(je> money){
                            XToastUtil.showToast(this,"输入金额大于余额");
                            return;
                        }
                        if(je<this.minMoney){
                            XToastUtil.showToast(this,"提现金额不能低于"+minMoney+"元");
                            return;
                        }
                    }catch (Exception e){
                        XToastUtil.showToast(this,"输入的金额不正确");
                        return;
                    }
                    // rb2 is sent to TiXianActivity as type "1" and rb3 as type "2", each with the
                    // raw amount text.
                    Intent intent = new Intent(this, TiXianActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("money",binding.etTxje.getText().toString());
                    startActivity(intent);
                } else if (rb3.isChecked()) {
                    if(TextUtils.isEmpty(binding.etTxje.getText().toString())){
                        XToastUtil.showToast(this,"请输入提现金额");
                        return;
                    }
                    try {
                        float je=Float.parseFloat(binding.etTxje.getText().toString());
                        float money= Float.parseFloat(x.user().getUserInfo().user_money);
                        if (money==0){
                            XToastUtil.showToast(this,"可用余额不足");
                            return;
                        }
                        if(je> money){
                            XToastUtil.showToast(this,"输入金额大于余额");
                            return;
                        }
                        if(je<this.minMoney){
                            XToastUtil.showToast(this,"提现金额不能低于"+minMoney+"元");
                            return;
                        }
                    }catch (Exception e){
                        XToastUtil.showToast(this,"输入的金额不正确");
                        return;
                    }

                    Intent intent = new Intent(this, TiXianActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("money",binding.etTxje.getText().toString());
                    startActivity(intent);
                } else {
                    // Reached when no option is checked, which happens after a checked button is
                    // clicked a second time.
                    XToastUtil.showToast(this, "请选择提现类型");
                }
                break;
            case R.id.btn_bank:
                // Opens the card list with isSelect set. A sticky BankEntity posted while it is
                // open is picked up by onResume on return.
                startActivity(new Intent(this, MyBankCardActivity.class).putExtra("isSelect", true));
                break;
            case R.id.btn_wx:
                // The btn_wx row repeats rb2's toggle and the btn_zfb row repeats rb3's, so
                // tapping a row has the same effect as tapping its button. No row does this for
                // rb1.
                if (type2 == 1) {
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                    type1 = 1;
                    type2 = 2;
                    type3 = 1;
                } else {
                    rb2.setChecked(false);
                    type2 = 1;
                }
                break;
            case R.id.btn_zfb:
                if (type3 == 1) {
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(true);
                    type1 = 1;
                    type2 = 1;
                    type3 = 2;
                } else {
                    rb3.setChecked(false);
                    type3 = 1;
                }
                break;
            case R.id.btn_qubtx:
                // Fills in the whole balance. Nothing happens until getUserInfo has returned a
                // non-empty balance.
                if(!TextUtils.isEmpty(money)){
                    binding.etTxje.setText(money);
                }
                break;
        }
    }

    /**
     * Draws the bank row from bankEntity, which must not be null. The row shows the logo, the bank
     * name and the last four digits of the number: "6222020200112233" gives "2233", while a number
     * of four or fewer characters gives an empty string.
     */
    private void loadBank() {
        binding.mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(bankEntity.getBank_logo()));
        binding.tvTitle.setText(bankEntity.getBank_name());
        String bankId = "";
        if (!TextUtils.isEmpty(bankEntity.getBank_num()) && bankEntity.getBank_num().length() > 4) {
            bankId = bankEntity.getBank_num().substring(bankEntity.getBank_num().length() - 4, bankEntity.getBank_num().length());
        }
        binding.tvHint.setText(getString(R.string.bankCardIdEnd,
                bankId));
    }
}
