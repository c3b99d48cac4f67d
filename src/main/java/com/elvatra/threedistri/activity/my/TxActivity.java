/*
 * Shows the user's withdrawal records, which the list view loads itself with a GET request and
 * parses into pages of TxEntity, each drawn by HolderTx. A separate request fetches the minimum
 * withdrawal amount and writes it into a hint line. Pulling to refresh reloads both the hint and
 * the list. Every resume, including the first, reloads only the list, so onCreate only requests
 * the amount.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityTxMxBinding;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.holder.HolderTx;
import com.elvatra.threedistri.model.TxEntity;
import com.elvatra.threedistri.model.user.MinMoneyEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class TxActivity extends BaseActivity {
    ActivityTxMxBinding binding;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Data binding inflates the layout before the base onCreate, so the binding's views exist
        // when the list is set up.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_tx_mx);
        super.onCreate(savedInstanceState);
        adapter=binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The anonymous TypeReference subclass keeps the full generic type available at run time,
        // so Jackson can parse the paged result.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<TxEntity>>>() { });
        adapter.bindHolder(TxEntity.class,HolderTx.class);
        binding.mXRecyclerEntityView.setMethod("GET");
        binding.mXRecyclerEntityView.setUrl("index.php/app/yymember/getwithdrawlist.html");
        binding.mXRecyclerEntityView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMoney();
                binding.mXRecyclerEntityView.onRefresh();
            }
        });
        getMoney();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here rather than in onCreate, so returning to the screen also shows
        // new records.
        binding.mXRecyclerEntityView.onRefresh();
    }

    private void getMoney() {
        GetFactray.getMinMoney(this, new CallBack<MinMoneyEntity>() {
            @Override
            public void onSuccess(int i, String s, MinMoneyEntity minMoneyEntity) {
                // The hint puts the server's minimum amount in the middle of a fixed sentence,
                // with no formatting applied.
                binding.ts.setText("小喵提示：提现金额最低为"+minMoneyEntity.getMinimum_money()+"元，两个工作日内到账");
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
