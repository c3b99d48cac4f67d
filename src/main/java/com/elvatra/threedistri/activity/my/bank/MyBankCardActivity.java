/*
 * Shows the user's bank card list and sends the add action either to adding a card or to setting a
 * payment password first. onCreate points the list view at the bank list endpoint and fetches user
 * info to learn whether a payment password exists. That flag is kept in type, and a bus event can
 * also set it to "1". onResume refreshes the list each time the screen returns, and the EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.elvatra.threedistri.activity.my.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.user.AddCardActivity;
import com.elvatra.threedistri.activity.user.SetPayPwdActivity;
import com.elvatra.threedistri.databinding.ActivityMyBankCardBinding;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.holder.HolderBank;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.BankEntity;
import com.elvatra.threedistri.model.user.UserEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 我的卡包
 */
public class MyBankCardActivity extends BaseActivity {
    ActivityMyBankCardBinding binding;
    private XRecyclerViewAdapter adapter;
    /**
     * Holds the user's is_paypass value, "1" meaning a payment password is set; it stays null
     * until getUserInfo succeeds, so a tap on add before then goes to SetPayPwdActivity.
     */
    private String type;
    /**
     * Taken from the launching intent's "isSelect" extra, false when the extra is absent.
     */
    public boolean isSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bank_card);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<BankEntity>>>() {
        });
        adapter.bindHolder(BankEntity.class, HolderBank.class);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyapp/getmybanklist.html");
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        GetFactray.getUserInfo(this, new CallBack<UserEntity>() {
            @Override
            public void onSuccess(int code, String msg, UserEntity data) {
                type = data.getIs_paypass();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mXRecyclerEntityView.autoRefresh();
        // getStickyEvent only reads the event, so while a BankEntity stays posted, every resume
        // runs onRefresh again after autoRefresh.
        BankEntity bankEntity = EventBus.getDefault().getStickyEvent(BankEntity.class);
        if (bankEntity != null) {
            binding.mXRecyclerEntityView.onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // Id 1 is the add item created in onCreateOptionsMenu. With type "1" the user goes
        // straight to AddCardActivity with isAdd=true; any other value, null included, opens
        // SetPayPwdActivity with type "1".
        if (item.getItemId() == 1) {
            if (TextUtils.equals(type, "1")) {
                startActivity(new Intent(this, AddCardActivity.class)
                        .putExtra("isAdd", true));
            } else {
                startActivity(new Intent(this, SetPayPwdActivity.class)
                        .putExtra("type", "1"));
            }
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 0, item id 1, order 1; the id must match the check in onOptionsItemSelected or the
        // tap falls through to the base class.
        menu.add(0, 1, 1, "add").setIcon(R.drawable.ic_jiahao).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        // A password-set event marks the password as present, so the next add tap opens
        // AddCardActivity without fetching user info again.
        if (eventEntity.getType() == EventEntity.SZ_MM_CG) {
            type = "1";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
