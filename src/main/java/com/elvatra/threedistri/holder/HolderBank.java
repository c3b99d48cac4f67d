/*
 * Lists bank cards in MyBankCardActivity, showing each card's logo, bank name and the last four
 * digits of its number. A tap on the delete button asks for confirmation in a MyDialog. After
 * confirmation the delete is sent through BankFactray, and the card is dropped from the adapter's
 * list once the request reports success. Any other click that reaches onClick while the activity
 * is in select mode posts the card sticky over EventBus and closes the activity.
 */
package com.elvatra.threedistri.holder;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.bank.MyBankCardActivity;
import com.elvatra.threedistri.dialog.MyDialog;
import com.elvatra.threedistri.factray.BankFactray;
import com.elvatra.threedistri.model.user.BankEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class HolderBank extends XViewHolder<BankEntity> {

    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected TextView tvHint;
    protected Button btnDel;

    private BankEntity itemData;
    MyBankCardActivity myBankCardActivity;

    public HolderBank(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_bank, adapter);
        initView(itemView);
        // The context must be a MyBankCardActivity, or this cast throws ClassCastException.
        myBankCardActivity = (MyBankCardActivity) mContext;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_del) {
            new MyDialog(mContext).setMessage("确认要删除该银行卡?")
                    .setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The key id is sent as a string built by concatenating with
                                    // "". The card is kept for the answer: the row may show
                                    // another one by then.
                                    final BankEntity bank = itemData;
                                    BankFactray.delBank(mContext,bank.getKey_id()+"",new CallBack() {
                                        @Override
                                        public void onSuccess(int code, String msg, Object data) {
                                            XRecyclerViewAdapter xAdaper = (XRecyclerViewAdapter) adapter;
                                            // The card's position is read when the request
                                            // succeeds, and the same index is then used for the
                                            // notification.
                                            int position = xAdaper.getData().indexOf(bank);
                                            // If the card is no longer in the list, remove returns
                                            // false and no removal is notified.
                                            if (xAdaper.getData().remove(bank)) adapter.notifyItemRemoved(position);
                                        }

                                        @Override
                                        public void onFinished() {

                                        }
                                    });
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling only dismisses the dialog, and no request is
                                    // sent.
                                    dialog.dismiss();
                                }
                            })
                    .show();
        } else {
            // Outside select mode such a click does nothing.
            if (myBankCardActivity.isSelect) {
                // The card is posted sticky before finish, so it stays available to a subscriber
                // that registers after this activity closes.
                EventBus.getDefault().postSticky(itemData);
                myBankCardActivity.finish();
            }
        }
    }

    @Override
    public void onBindViewHolder(BankEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        // The stored logo path goes through XMetaUrl.getUrlAll before Fresco's view loads it.
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getBank_logo()));
        tvTitle.setText(itemData.getBank_name());
        String str = "";
        // Only numbers longer than four characters yield a suffix. "1234567890" has length 10, so
        // substring(6, 10) gives "7890". A number that is null, empty or exactly four characters
        // long leaves str empty.
        if (!TextUtils.isEmpty(itemData.getBank_num()) && itemData.getBank_num().length() > 4) {
            str = itemData.getBank_num().substring(itemData.getBank_num().length() - 4, itemData.getBank_num().length());
        }
        // The suffix is passed as the format argument of the bankCardIdEnd string resource.
        tvHint.setText(mContext.getString(R.string.bankCardIdEnd, str));
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        btnDel = (Button) rootView.findViewById(R.id.btn_del);
        btnDel.setOnClickListener(this);
    }
}
