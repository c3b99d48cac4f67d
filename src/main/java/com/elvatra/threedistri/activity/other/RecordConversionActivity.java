/*
 * Lists the user's exchanged vouchers, paging through the my-voucher list endpoint with an extra
 * type=2 parameter. The list callback sets the title with the total count and toggles the jl view.
 * jl is hidden when the page has entries and shown when the response is null or empty. onResume
 * reloads the list each time the screen becomes visible.
 */
package com.elvatra.threedistri.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityRecordConversionBinding;
import com.elvatra.threedistri.holder.HolderVoucher;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * desc   : 兑换记录
 */
public class RecordConversionActivity extends BaseActivity {
    ActivityRecordConversionBinding binding;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_conversion);
        super.onCreate(savedInstanceState);
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        adapter.bindHolder(VoucherEntity.class, HolderVoucher.class);
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<VoucherEntity>>>() {
        });
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyvoucher/getmyvoucherlist.html");
        // Adds type=2 to the list view's request parameters.
        binding.mXRecyclerEntityView.put("type", "2");

        binding.mXRecyclerEntityView.setxCallbackEntity(new XCallback.XCallbackEntity<XPage<VoucherEntity>>() {
            // The response type is the one already set on the list view above; this callback only
            // reacts to the parsed page.
            @Override
            public TypeReference getTypeReference() {
                return null;
            }

            @Override
            public void onSuccess(int code, String msg, XPage<VoucherEntity> data) {
                // With entries the title shows the total, for example "兑换记录(12)" for 12 records. A
                // null or empty page shows jl and the plain title.
                if (data != null && data.getData().size() != 0) {
                    setTitle("兑换记录(" + data.getTotal() + ")");
                    binding.jl.setVisibility(View.GONE);
                } else {
                    binding.jl.setVisibility(View.VISIBLE);
                    setTitle("兑换记录");
                }
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the list is
        // always reloaded on entry.
        binding.mXRecyclerEntityView.onRefresh();
    }
}
