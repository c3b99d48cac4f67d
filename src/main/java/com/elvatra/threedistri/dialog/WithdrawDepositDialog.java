/*
 * Centered dialog that asks for a six-character payment password to confirm a withdrawal described
 * by a WithdrawDepositEntity. show stores the entity and displays the amount; when the window
 * appears, the password field takes focus and the soft keyboard opens. As soon as the field holds
 * six characters, the text becomes the entity's pay password and play sends the entity through
 * BankFactray.withdrawalsConfirm. The returned message is toasted, and the dialog closes only on
 * code 0. A text link opens XgZfMmActivity.
 */
package com.elvatra.threedistri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.user.XgZfMmActivity;
import com.elvatra.threedistri.factray.BankFactray;
import com.elvatra.threedistri.model.WithdrawDepositEntity;
import com.elvatra.threedistri.view.PasswordInputView;

public class WithdrawDepositDialog extends Dialog {

    private final Activity mContext;
    private final View rootView;
    private PasswordInputView passwordInputView;
    /**
     * Assigned by show and mutated by the text watcher, so show must run before six characters can
     * be entered.
     */
    private WithdrawDepositEntity withdrawDepositEntity;
    private TextView tv_money;
    private TextView wj_mm;

    public WithdrawDepositDialog(Activity context) {
        super(context, R.style.AppTheme_Dialog);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.activity_with_dep_dialog, null);
        initView();
        setContentView(rootView);

        // Focus and the keyboard are requested from the show listener, once the dialog is
        // displayed, rather than in the constructor.
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                passwordInputView.setFocusable(true);
                passwordInputView.setFocusableInTouchMode(true);
                passwordInputView.requestFocus();
                XAppUtil.showSoftInput(mContext);
            }
        });
    }

    private void initView() {
        passwordInputView = (PasswordInputView) rootView.findViewById(R.id.passwordInputView);
        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_money = (TextView) rootView.findViewById(R.id.tv_money);
        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Triggers at exactly six characters: typing the sixth digit of 123456 sends the
                // request, and deleting one and retyping sends it again.
                if (editable.toString().length() == 6) {
                    withdrawDepositEntity.setPay_passwoerd(editable.toString());
                    play();
                }
            }
        });

        wj_mm = (TextView) rootView.findViewById(R.id.wj_mm);
        wj_mm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, XgZfMmActivity.class));
            }
        });
    }

    /**
     * Window changes follow super.show; the dialog is centered and stretched to the full display
     * width.
     */
    public void show(WithdrawDepositEntity withdrawDepositEntity) {
        super.show();
        this.withdrawDepositEntity = withdrawDepositEntity;
        Window window = getWindow(); // 得到当前窗体
        window.setGravity(Gravity.CENTER); // 设置对话框居中显示
        WindowManager windowManager = mContext.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        window.setAttributes(lp);

        // For example, a getMoney value of 100 displays 提现100元.
        tv_money.setText("提现" + withdrawDepositEntity.getMoney() + "元");
    }

    private void play() {
        BankFactray.withdrawalsConfirm(mContext, withdrawDepositEntity, new CallBack() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                XToastUtil.showToast(mContext, msg);
                // Any other code leaves the dialog open with the entered password, showing only
                // the returned message.
                if (code == 0) {
                    dismiss();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
