/*
 * Shows one shipping address per row in a ShippingAddressActivity list and handles the row's swipe
 * buttons for edit, delete and set-default, plus a plain row tap. The activity's defaultData field
 * is shared state. Binding a row whose is_default is "1" stores that row there, set-default
 * replaces it, and delete clears it when the deleted address was the default. Each row's adapter
 * position is saved into its entity at bind time, so a later set-default can refresh the old
 * default row. Server requests go through UserFactray, and their answers come back through
 * CallBack.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.setting.AddAddressActivity;
import com.elvatra.threedistri.activity.setting.ShippingAddressActivity;
import com.elvatra.threedistri.databinding.HolderAddressBinding;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.AddressEntity;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class HolderAddressList extends XViewHolder<AddressEntity> {

    private AddressEntity itemData;

    private final HolderAddressBinding bind;
    ShippingAddressActivity addressActivity;

    public HolderAddressList(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_address, adapter);
        // The context must be a ShippingAddressActivity, or this cast throws ClassCastException.
        addressActivity = (ShippingAddressActivity) mContext;
        bind = DataBindingUtil.bind(itemView);
        bind.btnItem.setOnClickListener(this);
        bind.btnEdit.setOnClickListener(this);
        bind.btnDel.setOnClickListener(this);
        bind.btnSetdef.setOnClickListener(this);

        // The swipe layout is registered with SwipeLayout here and taken out again after a
        // successful delete.
        SwipeLayout.addSwipeView(bind.mSwipeLayout);

    }

    @Override
    public void onBindViewHolder(AddressEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        itemData.setPostion(getAdapterPosition());// 标识位置 后面设置默认时useful
        bind.name.setText(itemData.getConsignee() + "  " + itemData.getMobile());
        bind.area.setText(itemData.getCity_address() + itemData.getAddress());
        if (TextUtils.equals(itemData.getIs_default(), "1")) {// 默认
            bind.tvDefault.setVisibility(View.VISIBLE);// 是否显示默认图标
            // If several rows are marked "1", the last one bound is the one held in defaultData.
            addressActivity.defaultData = itemData;
        } else {
            bind.tvDefault.setVisibility(View.GONE);
        }
        bind.mSwipeLayout.SimulateScroll(1);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_edit:
                // Posting the address sticky before the activity starts keeps it available to a
                // subscriber that registers after the post.
                EventBus.getDefault().postSticky(itemData);
                mContext.startActivity(new Intent(mContext, AddAddressActivity.class));
                break;
            case R.id.btn_del:
                // The tapped address is kept for the answer: the row may show another one by then.
                final AddressEntity address = itemData;
                UserFactray.delshipping(addressActivity, address.getKey_id() + "", new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        if (addressActivity.defaultData == address) addressActivity.defaultData = null;
                        // The index is read before removal so notifyItemRemoved gets the old slot.
                        // With [A, B, C] and B deleted, position is 1 and the list becomes [A, C].
                        // If the address is already gone, remove returns false and nothing is
                        // notified.
                        int position = ((XRecyclerViewAdapter) adapter).getData().indexOf(address);
                        if (((XRecyclerViewAdapter) adapter).getData().remove(address)) adapter.notifyItemRemoved(position);
                        SwipeLayout.removeSwipeView(bind.mSwipeLayout);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.btn_setdef:
                UserFactray.setAreaDef(addressActivity,itemData.getKey_id()+"",new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        bind.tvDefault.setVisibility(View.VISIBLE);
                        if(addressActivity.defaultData != null){
                            // Marking the old default "2" hides its tag on the next rebind,
                            // because onBindViewHolder shows the tag only for "1". Its row is
                            // refreshed at the position it had when it was last bound.
                            addressActivity.defaultData.setIs_default("2");
                            adapter.notifyItemChanged(addressActivity.defaultData.getPostion());
                        }
                        // The tapped row becomes the default, and the reference that the next
                        // default change will clear.
                        itemData.setIs_default("1");
                        addressActivity.defaultData = itemData;
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            default:
                // In select mode a row tap posts the address sticky, sends XZ_DZ_CG and returns
                // early, skipping the scroll call below.
                if(addressActivity.isSelect){
                    LogUtil.e("收货地址 id = "+itemData.getKey_id());
                    EventBus.getDefault().postSticky(itemData);
                    EventEntity eventEntity = new EventEntity(EventEntity.XZ_DZ_CG,"");
                    EventBus.getDefault().post(eventEntity);
                    return;
                }
                break;
        }
        // Edit, delete and set-default taps all break out of the switch and reach this call, as do
        // row taps outside select mode.
        bind.mSwipeLayout.SimulateScroll(1);
    }
}
