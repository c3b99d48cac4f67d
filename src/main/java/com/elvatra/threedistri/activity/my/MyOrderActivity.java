/*
 * Shows the user's orders in six tabs, one OrderListFragement per order status, inside a ViewPager
 * linked to a tab layout. init builds the fragments, gives each a status id, and hands them with
 * their titles to a TabFragmentPagerAdapter. onCreate then reads the "type" intent extra and jumps
 * to the matching tab. The fragment list, the title list and the indices used in the switch must
 * stay in the same order. The options menu is inflated with its icons shown.
 */
package com.elvatra.threedistri.activity.my;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import com.elvatra.framework.adapter.TabFragmentPagerAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyOrderBinding;
import com.elvatra.threedistri.fragment.OrderListFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 *
 */
public class MyOrderActivity extends BaseActivity {

    ActivityMyOrderBinding binding;
    private ArrayList<Fragment> xFragment = new ArrayList<Fragment>();
    private OrderListFragement allOrder;// 全部订单
    private OrderListFragement dfkOrder;// 待付款
    private OrderListFragement dfhOrder;// 待发货
    private OrderListFragement dshOrder;// 待收货
    private OrderListFragement dpjOrder;// 待评价
    private OrderListFragement zthOrder;// 自提货

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        super.onCreate(savedInstanceState);
        // The adapter must be set before the pager's current item is changed below.
        init();
        // The extra maps to a tab index: 0 to 4 map to the same index, and 6 maps to index 5, the
        // self-pickup tab. Any other value, 5 included, leaves the first tab open.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:// 全部

                break;
            case 1:// 待付款
                binding.mViewPager.setCurrentItem(1);
                break;
            case 2:// 待发货
                binding.mViewPager.setCurrentItem(2);
                break;
            case 3:// 待收货
                binding.mViewPager.setCurrentItem(3);
                break;
            case 4:// 待评价
                binding.mViewPager.setCurrentItem(4);
                break;
            case 6:// 自提货
                binding.mViewPager.setCurrentItem(5);
                break;
            default:
                break;
        }
    }

    private void init() {
        allOrder = new OrderListFragement();
        dfkOrder = new OrderListFragement();
        dfhOrder = new OrderListFragement();
        dshOrder = new OrderListFragement();
        dpjOrder = new OrderListFragement();
        zthOrder = new OrderListFragement();

        // 全部传空字符
        allOrder.setId("");
        dfkOrder.setId("1");
        dfhOrder.setId("2");
        dshOrder.setId("3");
        dpjOrder.setId("4");
        zthOrder.setId("6");

        // The position of each add is its tab index, matching the title list below and the switch
        // in onCreate.
        xFragment.add(allOrder);
        xFragment.add(dfkOrder);
        xFragment.add(dfhOrder);
        xFragment.add(dshOrder);
        xFragment.add(dpjOrder);
        xFragment.add(zthOrder);

        List<String> titles = new ArrayList<String>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("自提货");
        TabFragmentPagerAdapter xFragmentPagerAdapter = new TabFragmentPagerAdapter(getFragmentManager(),
                xFragment, titles);
        binding.mViewPager.setAdapter(xFragmentPagerAdapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still kept alive.
        binding.mViewPager.setOffscreenPageLimit(0);
        // The tabs take their labels from the adapter's page titles.
        binding.mTabLayout.setupWithViewPager(binding.mViewPager, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cast assumes the framework passes a MenuBuilder; it lets the overflow items show
        // their icons.
        MenuBuilder m = (MenuBuilder)menu;
        m.setOptionalIconsVisible(true);
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

}
