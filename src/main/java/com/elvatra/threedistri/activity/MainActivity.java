package com.elvatra.threedistri.activity;

import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.elvatra.framework.adapter.TabFragmentPagerAdapter;
import com.elvatra.framework.view.viewPager.XViewPager;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.MyApp;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMainBinding;
import com.elvatra.threedistri.fragment.CallCenterFragment;
import com.elvatra.threedistri.fragment.ClassifyFragment;
import com.elvatra.threedistri.fragment.CloudFragment;
import com.elvatra.threedistri.fragment.HomeXgFragment;
import com.elvatra.threedistri.fragment.KefuFragment;
import com.elvatra.threedistri.fragment.MyFragment;
import com.elvatra.threedistri.fragment.ShoppingCartFragment;
import com.elvatra.threedistri.model.EventEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、分类、购物车、我的、喵圈、客服中心、在线客服
 */
public class MainActivity extends BaseActivity {
    private static final int[] TABS = {R.id.rb_home, R.id.rb_classify, R.id.rb_cart, R.id.rb_my, R.id.rb_cloud, R.id.rb_call_center, R.id.rb_kefu};
    ActivityMainBinding binding;
    private XViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private CloudFragment cloudFragment = new CloudFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mViewPager = (XViewPager) findViewById(R.id.mViewPager);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(new HomeXgFragment(), new ClassifyFragment(), new ShoppingCartFragment(),
                new MyFragment(), cloudFragment, new CallCenterFragment(), new KefuFragment()));
        List<String> titles = Arrays.asList("首页", "分类", "购物车", "我的", "喵圈", "客服中心", "在线客服");
        mViewPager.setScrollble(false);
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments, titles));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mRadioGroup.check(TABS[position]);
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        mViewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
        setCurrentItem(0);
    }

    /**
     * 切换页面，0 为首页
     */
    public void setCurrentItem(int index) {
        mRadioGroup.check(TABS[index]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.HOME_FL:
            case EventEntity.GET_GD:
                // 首页分类和“更多”切到分类页
                setCurrentItem(1);
                break;
            case EventEntity.CX_DW:
                // 还没有城市时重新定位
                MyApp.getLocationClient().requestLocation();
                break;
        }
    }

    /**
     * 喵圈用本页面拍照、选图，结果交给它
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cloudFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
