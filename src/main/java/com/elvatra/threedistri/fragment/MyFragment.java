/*
 * Builds the account screen. onCreateView binds the layout, sends every tappable view to onClick
 * and the grid to its item listener, sizes the status-bar spacer and fills the user binding
 * through loadData. onResume asks the user service to refresh and fetches pending-order counts,
 * which setBadge turns into capped badges. EventBus registration spans onCreate to onDestroy, so a
 * posted UserInfoEntity re-runs loadData on the main thread. Pull-to-refresh only starts a user
 * refresh, and the view updates only when loadData runs again.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.ARefundAfterActivity;
import com.elvatra.threedistri.activity.my.CollectActivity;
import com.elvatra.threedistri.activity.my.FootprintActivity;
import com.elvatra.threedistri.activity.my.IntegralActivity;
import com.elvatra.threedistri.activity.my.MyEvaluationActivity;
import com.elvatra.threedistri.activity.my.MyFxActivity;
import com.elvatra.threedistri.activity.my.MyMoneyActivity;
import com.elvatra.threedistri.activity.my.MyOrderActivity;
import com.elvatra.threedistri.activity.my.MyTeamActivity;
import com.elvatra.threedistri.activity.my.PersonalCenterActivity;
import com.elvatra.threedistri.activity.my.WithdrawDepositActivity;
import com.elvatra.threedistri.activity.my.YhqActivity;
import com.elvatra.threedistri.activity.other.ShareMoneyActivity;
import com.elvatra.threedistri.activity.my.MyMsgActivity;
import com.elvatra.threedistri.activity.setting.SettingActivity;
import com.elvatra.threedistri.activity.shopping.OrderNumberEntity;
import com.elvatra.threedistri.adapter.MyERPAdater;
import com.elvatra.threedistri.databinding.FragmentMyBinding;
import com.elvatra.threedistri.factray.GetFactray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Acts as its own refresh and click listener, so one onClick serves every registered view and one
 * onRefresh serves the swipe layout.
 */
public class MyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The inflated layout, also searched directly for the status-bar spacer.
     */
    private View rootView;
    private Resources res;
    /**
     * Generated binding for fragment_my. It is null until onCreateView runs, and every view access
     * in this class goes through it.
     */
    private FragmentMyBinding binding;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and paired with unregister in onDestroy.
        // EventBus throws on register if the class has no @Subscribe method, so onEvent must stay.
        EventBus.getDefault().register(this);//注册
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Attaches a binding to the view that was just inflated, giving the typed fields used
        // below without findViewById.
        binding = DataBindingUtil.bind(rootView);
        res = getResources();
        // The swipe spinner cycles through these three theme colours while refreshing.
        binding.mSwipeRefreshLayout.setColorSchemeColors(res.getColor(R.color.colorPrimary), res.getColor(R.color.colorPrimaryDark), res.getColor(R.color.colorAccent));
        binding.mSwipeRefreshLayout.setOnRefreshListener(this);
        // Wires the click listeners and the grid adapter.
        initView();
        // Resizes the spacer only on KitKat or later; on earlier versions it keeps its layout
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(getActivity());
            // The cast requires the statusBar view's parent to be a LinearLayout, otherwise this
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (rootView.findViewById(R.id.statusBar)).getLayoutParams();
            // Sets the spacer to the device's status-bar height so the content starts below the
            // system bar.
            layoutParams.height = systemBarTintManager.getConfig().getStatusBarHeight();
            (rootView.findViewById(R.id.statusBar)).setLayoutParams(layoutParams);
        }
        // Runs after the binding exists, so the first frame already shows the cached user.
        loadData();

        return rootView;
    }

    private void initView() {
        binding.imgHeader.setOnClickListener(this);
        binding.btnDfk.setOnClickListener(this);
        binding.btnDfh.setOnClickListener(this);
        binding.btnDsh.setOnClickListener(this);
        binding.btnDpj.setOnClickListener(this);
        binding.btnTuikuan.setOnClickListener(this);
        binding.btnZth.setOnClickListener(this);

        binding.btnDfkLayout.setOnClickListener(this);
        binding.btnDfhLayout.setOnClickListener(this);
        binding.btnDshLayout.setOnClickListener(this);
        binding.btnDpjLayout.setOnClickListener(this);
        binding.btnTuikuanLayout.setOnClickListener(this);

        binding.btnMyOrder.setOnClickListener(this);
        binding.btnYouhuiquan.setOnClickListener(this);
        binding.btnJifeng.setOnClickListener(this);
        binding.btnZhijing.setOnClickListener(this);
        binding.btnTixiang.setOnClickListener(this);
        binding.btnFengxiang.setOnClickListener(this);
        binding.btnMyPingjia.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnMyMsg.setOnClickListener(this);
        binding.btnMytuandui.setOnClickListener(this);

        binding.btnFxdd.setOnClickListener(this);
        binding.collectionLayout.setOnClickListener(this);
        binding.zjLayout.setOnClickListener(this);
        binding.jfLayout.setOnClickListener(this);
        binding.myPj.setOnClickListener(this);
        binding.grzl.setOnClickListener(this);
        binding.zhaq.setOnClickListener(this);
        binding.shdz.setOnClickListener(this);
        binding.gd.setOnClickListener(this);
        // Adapter for the grid of tiles, whose positions are matched in the item listener below.
        MyERPAdater adater = new MyERPAdater();
        binding.myErp.setAdapter(adater);
        binding.myErp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 (MyMoneyActivity) and position 6 (ShareMoneyActivity) set an
                // intent. Positions 1 to 5 leave it null, so tapping them does nothing.
                Intent intent = null;
                if (position == 0) {//收益报表
                    intent = new Intent(getActivity(), MyMoneyActivity.class);
                } else if (position == 1) {//对接项目
                } else if (position == 2) {//对接水务
                } else if (position == 3) {//对接医院
                } else if (position == 4) {//对接培训
                } else if (position == 5) {//对接力帮
                } else if (position == 6) {//分享赚钱
                    intent = new Intent(getActivity(), ShareMoneyActivity.class);
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the profile is refreshed after edits made in
        // other activities.
        x.user().refreshUserInfo();
        // Fetches the counts again on each resume so the badges match orders changed elsewhere.
        getNumber();
    }

    private void getNumber() {
        // The result arrives through CallBack. onSuccess fills six badges, and onFinished has
        // nothing to clean up.
        GetFactray.getOrderNumber(getActivity(), new CallBack<OrderNumberEntity>() {
            @Override
            public void onSuccess(int code, String msg, OrderNumberEntity data) {
                setBadge(binding.dfk, data.getPay_num());//待付款
                setBadge(binding.dfh, data.getShipping_num());//待发货
                setBadge(binding.dsh, data.getDelivery_num());//待收货
                setBadge(binding.dpj, data.getComment_num());//待评价
                setBadge(binding.tkSh, data.getReturn_num());//退款售后
                setBadge(binding.wdXx, data.getNews_num());//未读消息
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows a count badge capped at two digits. For example, 150 shows "99", 7 shows "7", and 0 or
     * any negative value hides the view with GONE so it takes no space.
     */
    private void setBadge(TextView view, int number) {
        if (number > 0) {
            if (number > 99) {
                view.setText("99");
            } else {
                view.setText("" + number);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the cached user from the framework service, without a network call, and pushes it into
     * the binding.
     */
    private void loadData() {
        UserInfoEntity u = x.user().getUserInfo();
        // Passes the user even when it is null, because data-binding expressions are null-safe.
        binding.setUser(u);
        // The collection count is set by hand and only for a non-null user. With no user, the text
        // keeps whatever it showed before.
        if (u != null) {
            binding.collectionNumber.setText("" + u.getCollect_num());
        }
    }

    @Override
    public void onRefresh() {
        x.user().refreshUserInfo();
        // Stops the spinner immediately instead of waiting for the refresh to finish.
        binding.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // Chooses the target activity by view id. Any registered id that is not matched below
        // leaves intent null, so the tap is ignored.
        Intent intent = null;
        // The header image and the "grzl" row both open PersonalCenterActivity.
        if (view.getId() == R.id.img_header || view.getId() == R.id.grzl) {
            intent = new Intent(getActivity(), PersonalCenterActivity.class);
        } else if (view.getId() == R.id.collection_layout) {//我的收藏
            intent = new Intent(getActivity(), CollectActivity.class);
        } else if (view.getId() == R.id.zj_layout) {//我的足迹
            intent = new Intent(getActivity(), FootprintActivity.class);
        } else if (view.getId() == R.id.btn_myOrder) {//全部订单
            intent = new Intent(getActivity(), MyOrderActivity.class);
        } else if (view.getId() == R.id.btn_dfk) {//待付款
            // MyOrderActivity reads "type" to pick the list. This chain passes 1 (待付款), 2 (待发货), 3
            // (待收货), 4 (待评价) and 6 (自提货), and opens it with no extra for all orders.
            intent = new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 1);
        } else if (view.getId() == R.id.btn_dfh) {//待发货
            intent = new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 2);
        } else if (view.getId() == R.id.btn_dsh) {//待收货
            intent = new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 3);
        } else if (view.getId() == R.id.btn_dpj) {//待评价
            intent = new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 4);
        } else if (view.getId() == R.id.btn_tuikuan) {//退货 退款售后
            // Refunds open a separate activity instead of an order type.
            intent = new Intent(getActivity(), ARefundAfterActivity.class);
        } else if (view.getId() == R.id.btn_zth) {//自提货
            intent = new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 6);
        } else if (view.getId() == R.id.btn_youhuiquan) {//优惠券
            intent = new Intent(getActivity(), YhqActivity.class);
        } else if (view.getId() == R.id.jf_layout) {//jifeng
            intent = new Intent(getActivity(), IntegralActivity.class);
        } else if (view.getId() == R.id.btn_zhijing) {//直接赚的钱
            intent = new Intent(getActivity(), MyMoneyActivity.class);
        } else if (view.getId() == R.id.btn_Tixiang) {//提现
            intent = new Intent(getActivity(), WithdrawDepositActivity.class);
        } else if (view.getId() == R.id.btn_fengxiang) {//分享赚钱
            intent = new Intent(getActivity(), ShareMoneyActivity.class);
        } else if (view.getId() == R.id.btn_mytuandui) {//我的团队
            intent = new Intent(getActivity(), MyTeamActivity.class);
        } else if (view.getId() == R.id.my_pj) {//我的评价
            intent = new Intent(getActivity(), MyEvaluationActivity.class);
        } else if (view.getId() == R.id.btn_setting) {//设置
            intent = new Intent(getActivity(), SettingActivity.class);
        } else if (view.getId() == R.id.btnMyMsg) {//我的消息
            intent = new Intent(getActivity(), MyMsgActivity.class);
        } else if (view.getId() == R.id.btn_fxdd) {//分享订单
            intent = new Intent(getActivity(), MyFxActivity.class);
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Delivered on the main thread because loadData touches views. The event payload is ignored,
     * and the cached user is read again instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity Userinfo) {
        loadData();
        LogUtil.e("刷新  +++++++++++++++++++++++++++++++++++++++ 3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus stops holding and calling this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
