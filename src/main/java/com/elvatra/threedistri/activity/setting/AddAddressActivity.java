/*
 * Creates a new shipping address or edits an existing one. If an AddressEntity is waiting as a
 * sticky EventBus event, the screen is in edit mode; otherwise it starts with a blank entity. The
 * form is bound to that entity through binding.setData. The area comes back from AreaActivity as
 * an AreaEntity event, and submit checks the entity's fields before calling
 * UserFactray.addMyshipping. The screen closes when an EventEntity of type TJ_DZ_CG arrives. Back
 * presses go to a dialog instead of leaving directly.
 */
package com.elvatra.threedistri.activity.setting;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.input.AreaActivity;
import com.elvatra.threedistri.databinding.ActivityAddAddressBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.common.AreaEntity;
import com.elvatra.threedistri.model.user.AddressEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class AddAddressActivity extends BaseActivity {
    protected ItemOptionView btnArea;
    protected LinearLayout ll;
    protected CheckBox isDefault;
    protected RelativeLayout rlDef;
    protected TextView dz;
    protected LinearLayout btnSubmit;
    ActivityAddAddressBinding binding;
    /**
     * Holds the address being created or edited. The area event and submit both write to it, and
     * submit validates it.
     */
    AddressEntity addressEntity;
    protected TextView ts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        super.onCreate(savedInstanceState);
        // The sticky address is read before the sticky events are cleared; if the order were
        // reversed, edit mode would never be detected.
        addressEntity = EventBus.getDefault().getStickyEvent(AddressEntity.class);
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        } else {
            setTitle("修改地址");
            binding.dz.setText("保存修改");
        }
        binding.setData(addressEntity);
        // is_default uses "1" for the default address, and submit writes "1" or "2" back from the
        // checkbox.
        binding.isDefault.setChecked(TextUtils.equals(addressEntity.getIs_default(), "1"));
        // Registration is needed for the area and EventEntity subscribers below, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // This clears every sticky event type, not only AddressEntity, so a later visit to this
        // screen starts in create mode unless a new address is posted.
        EventBus.getDefault().removeAllStickyEvents();
        initView();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_area:
                AreaActivity.startActivity(this, "0");
                break;
            case R.id.btn_submit:
                // The checkbox is copied into the entity before validation, so the entity holds
                // the current choice even when a toast stops the submit.
                addressEntity.setIs_default(binding.isDefault.isChecked() ? "1" : "2");
                // Only the first missing field is reported. For example, with both consignee and
                // mobile empty, only the consignee toast appears.
                if (TextUtils.isEmpty(addressEntity.getConsignee())) {
                    XToastUtil.showToast(this, "请输入收货人");
                } else if (TextUtils.isEmpty(addressEntity.getMobile())) {
                    XToastUtil.showToast(this, "请输入联系电话");
                } else if (TextUtils.isEmpty(addressEntity.getIdentity_num())) {
                    XToastUtil.showToast(this, "请输入身份证号码");
                } else if (TextUtils.isEmpty(addressEntity.getCity())) {
                    XToastUtil.showToast(this, "请选择地区");
                } else if (TextUtils.isEmpty(addressEntity.getAddress())) {
                    XToastUtil.showToast(this, "请输入详细地址");
                } else {
                    // The screen is not closed here; closing waits for the TJ_DZ_CG event that the
                    // EventBus method handles.
                    UserFactray.addMyshipping(this, addressEntity);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AreaEntity area) {
        // The area's key_id is stored as city and its name as city_address. setData is called
        // again so the bound views show the new area.
        addressEntity.setCity(area.getKey_id());
        addressEntity.setCity_address(area.getName());
        binding.setData(addressEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.TJ_DZ_CG) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing again on resume discards any sticky event posted while this screen was in the
        // background.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnArea = (ItemOptionView) findViewById(R.id.btn_area);
        ll = (LinearLayout) findViewById(R.id.ll);
        isDefault = (CheckBox) findViewById(R.id.isDefault);
        rlDef = (RelativeLayout) findViewById(R.id.rl_def);
        dz = (TextView) findViewById(R.id.dz);
        btnSubmit = (LinearLayout) findViewById(R.id.btn_submit);
        ts = (TextView) findViewById(R.id.ts);
        SpannableStringBuilder builder = new SpannableStringBuilder(ts.getText().toString()); //提示文字
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);  //红色
        // The first two characters of the hint text are colored red, so the ts text must have at
        // least two characters or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(redSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ts.setText(builder);
    }


    //返回键监听
    @Override
    public void onBackPressed() {
        LogUtil.e("点击了返回按钮");
        // super.onBackPressed is not called, so leaving the screen depends on what the dialog
        // does.
        CommconDialog.fhTs(this);

    }

    //返回键监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogUtil.e("点击了返回按钮");
        CommconDialog.fhTs(this);
        // Every menu item, including the toolbar's home item, goes to the same dialog, and false
        // is returned.
        return false;
    }

}
