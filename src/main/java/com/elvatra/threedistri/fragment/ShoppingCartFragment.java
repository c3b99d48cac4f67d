/*
 * Shows the user's cart entries as header rows above a two-column grid of goods, which the
 * XRecyclerEntityView loads from the guesslike endpoint, and lets the user edit, select, delete,
 * favourite or check out the selected entries. getCart fetches the cart, appends a label entry,
 * stores the result in cartEntitys and passes it to the adapter as the header. count() recomputes
 * the total price, the selected count, the title and the select-all box from cartEntitys whenever
 * the cart reloads, a CartEntity event arrives or the select-all box changes. getSelectIds has to
 * run before any action that reads keys, spId or count, because it rebuilds all three from the
 * current check states.
 */
package com.elvatra.threedistri.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XLoadMoreHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.commcon.SpaceItemDecoration;
import com.elvatra.threedistri.dialog.MyDialog;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.holder.HolderGoodsList;
import com.elvatra.threedistri.holder.HolderNoDataShoppingCart;
import com.elvatra.threedistri.holder.HolderShoppingCart;
import com.elvatra.threedistri.holder.HolderTextCNXH;
import com.elvatra.threedistri.model.CartEntity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.user.AddressEntity;
import com.elvatra.threedistri.view.SmoothCheckBox;
import com.fasterxml.jackson.core.type.TypeReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends Fragment implements View.OnClickListener, SmoothCheckBox.OnCheckedChangeListener {
    Toolbar toolbar;
    private View rootView;
    /**
     * True while the edit bar is shown. onClick toggles it, and the refresh listener refuses to
     * reload while it is set.
     */
    public boolean isEdit = false;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    /**
     * Mixed list that is also handed to the adapter as its header: CartEntity rows, or the Integer
     * 1 when the cart is empty, always followed by a String label. Every loop over it filters with
     * instanceof so the non-cart entries are skipped.
     */
    private List cartEntitys = new ArrayList<>();
    protected LinearLayout buttomEdit;
    protected TextView btnEdit;
    protected SmoothCheckBox mCheckBox1;
    protected TextView tvQx1;
    protected TextView tvPriceCount;
    protected TextView textView;
    protected FrameLayout buttom;
    protected View statusBar;
    protected TextView btnDel;
    protected TextView scBb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册广播
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        initView(rootView);

        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        //设置返回泛型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodInfoEntity>>>() {
        });
        //设置布局管理者
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Spacing is 5 converted through sp2px, so the gap scales with the device's text scaling
        // rather than being a fixed pixel count.
        mXRecyclerEntityView.getRecyclerView().addItemDecoration(new SpaceItemDecoration((int) XViewUtil.sp2px(getActivity(), 5)));
        //注册Holder
        adapter.bindHolder(GoodInfoEntity.class, HolderGoodsList.class);
        // Every header-row type is bound with a third argument of 2, the same value as the grid's
        // span count; only the goods cells are bound without it.
        adapter.bindHolder(String.class, HolderTextCNXH.class, 2);
        adapter.bindHolder(XLoadMoreHolder.class, XLoadMoreHolder.class, 2);
        adapter.bindHolder(CartEntity.class, HolderShoppingCart.class, 2);
        // The Integer 1 placeholder that getCart and remove insert for an empty cart is rendered
        // by this holder.
        adapter.bindHolder(Integer.class, HolderNoDataShoppingCart.class, 2);
        mXRecyclerEntityView.getRecyclerView().setAdapter(new MySlideInBottomAnimationAdapter(mXRecyclerEntityView.getRecyclerView(), adapter));
        // Only the animation wrapper is set on the RecyclerView, so the inner adapter's attach
        // callback is called here directly.
        adapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());

        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.setUrl("index.php/app/yygoods/guesslike.html");
        // A pull-to-refresh in edit mode shows a toast and stops the spinner. Otherwise it reloads
        // both the goods grid and the cart header.
        mXRecyclerEntityView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isEdit) {
                    XToastUtil.showToast(getActivity(), "对不起，编辑未完成无法刷新");
                    mXRecyclerEntityView.setRefreshing(false);
                } else {
                    mXRecyclerEntityView.onRefresh();
                    getCart();
                }
            }
        });


        // On API 19 and above, the statusBar spacer is resized to the system status bar height
        // reported by SystemBarTintManager. Below that level it keeps its height from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager mTintManager = new SystemBarTintManager(getActivity());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootView.findViewById(R.id.statusBar).getLayoutParams();
            params.height = mTintManager.getConfig().getStatusBarHeight();
            rootView.findViewById(R.id.statusBar).setLayoutParams(params);
        }
        toolbar.setTitle("购物车");

        return rootView;
    }

    /**
     * Builds the header from the cart response. For example, two cart entries give [A, B, label],
     * and a null or empty response gives [1, label]. count() runs before setHeader, so the totals
     * and the title are up to date when the rows appear.
     */
    private void getCart() {

        GoodsFactray.getCartlist(getActivity(), new CallBack<List<CartEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List data) {
                // data is reassigned rather than added to, so a null response never reaches add().
                if (data == null || data.size() == 0) {
                    data = new ArrayList();
                    data.add(1);
                }
                data.add("猜你喜欢");
                cartEntitys = data;
                count();
                adapter.setHeader(data);
                mXRecyclerEntityView.onRefresh();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view may not exist yet when the hint arrives, so this waits for
        // mXRecyclerEntityView. The cart is fetched only when autoRefresh() returns true.
        if (isVisibleToUser && mXRecyclerEntityView != null) {
            if (mXRecyclerEntityView.autoRefresh()) {
                getCart();
            }
        }
    }

    private void initView(View rootView) {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        mXRecyclerEntityView = (XRecyclerEntityView) rootView.findViewById(R.id.mXRecyclerEntityView);
        buttomEdit = (LinearLayout) rootView.findViewById(R.id.buttom_edit);
        btnEdit = (TextView) rootView.findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(this);
        mCheckBox1 = (SmoothCheckBox) rootView.findViewById(R.id.mCheckBox1);
        mCheckBox1.setOnCheckedChangeListener(this);
        tvQx1 = (TextView) rootView.findViewById(R.id.tv_qx1);
        tvQx1.setOnClickListener(this);
        tvPriceCount = (TextView) rootView.findViewById(R.id.tv_priceCount);
        textView = (TextView) rootView.findViewById(R.id.textView);
        textView.setOnClickListener(this);
        buttom = (FrameLayout) rootView.findViewById(R.id.buttom);
        statusBar = rootView.findViewById(R.id.statusBar);
        btnDel = (TextView) rootView.findViewById(R.id.btn_del);
        btnDel.setOnClickListener(this);
        scBb = (TextView) rootView.findViewById(R.id.sc_bb);
        scBb.setOnClickListener(this);
    }

    /**
     * Any CartEntity posted on the EventBus triggers a recount on the main thread. The posted
     * instance is not read; the totals come from the entries already in cartEntitys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEntity cartEntity) {
        count();
    }

    /**
     * Shared state. isAll is set by onCheckedChanged so that the next count() copies the
     * select-all state onto every entry, and count() clears it again. count is overwritten by both
     * count() and getSelectIds().
     */
    float priceCount = 0;
    boolean isAll = false;
    int count = 0;

    /**
     * Example: an entry priced 9.9 with quantity 2 that is checked, plus an unchecked entry priced
     * 5 with quantity 1, gives priceCount 19.8, count 1 and zs 2. The title then shows (2), the
     * checkout button shows (1), and the select-all box stays unchecked.
     */
    private void count() {
        priceCount = 0;
        count = 0;
        int zs = 0;
        for (Object object : cartEntitys) {
            if (object instanceof CartEntity) {

                CartEntity cartEntity = (CartEntity) object;
                // On a select-all change, each entry's checked state is overwritten with the box's
                // state before it is summed.
                if (isAll)
                    cartEntity.setChecked(mCheckBox1.isChecked());
                if (cartEntity.isChecked()) {
                    priceCount = priceCount + (cartEntity.getGoods_price() * cartEntity.getGoods_num());
                    count++;
                }
                zs++;
            }
        }
        if (zs == 0)
            toolbar.setTitle("购物车");
        else
            toolbar.setTitle("购物车(" + zs + ")");
        // The adapter is redrawn only after a bulk change, so that every row's checkbox shows the
        // state just written.
        if (isAll)
            adapter.notifyDataSetChanged();
        textView.setText("结算(" + count + ")");
        isAll = false;
        // The select-all box shows as checked only when every entry is selected and at least one
        // entry exists, so an empty cart leaves it unchecked.
        mCheckBox1.setCheckedNo(count == zs && zs != 0);
        BigDecimal bigDecimal = new BigDecimal(priceCount);
        // Rounded half up, to the nearest cent of the float's binary value: a float total of 19.9
        // is exactly 19.8999996… and one of 39.9 is 39.9000015…, both shown as written.
        tvPriceCount.setText("合计：¥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Runs after the server confirms the deletion. The loop walks backwards so that removing index
     * i does not shift the indices still to be visited. The local count tallies the cart entries
     * seen, and delcount tallies those removed; when the two match, the header is replaced with
     * [1, label] so that the empty-cart holder shows.
     */
    private void remove() {
        int count = 0;
        int delcount = 0;
        for (int i = cartEntitys.size() - 1; i >= 0; i--) {
            if (cartEntitys.get(i) instanceof CartEntity) {
                CartEntity cartEntity = (CartEntity) cartEntitys.get(i);
                if (cartEntity.isChecked()) {
                    adapter.notifyItemRemoved(i);
                    cartEntitys.remove(i);
                    delcount++;
                }
                count++;
            }
        }
        if (count == delcount) {
            List data = new ArrayList();
            data.add(1);
            data.add("猜你喜欢");
            cartEntitys = data;
            adapter.setHeader(data);
        }
        count();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:  //编辑 完成
                // Toggles the edit mode and its bottom bar, then rebinds every row after the mode
                // change.
                isEdit = !isEdit;
                if (isEdit) {
                    btnEdit.setText("完成");
                    buttomEdit.setVisibility(View.VISIBLE);

                } else {
                    btnEdit.setText("编辑");
                    buttomEdit.setVisibility(View.GONE);

                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:  //删除
                // An empty keys builder means no entry is checked.
                getSelectIds();
                if (TextUtils.isEmpty(keys)) {
                    XToastUtil.showToast(getActivity(), "请选择商品");
                } else {
                    removefront();
                }
                break;
            // Checkout first fetches the address list and then creates an order from the
            // comma-joined key ids. The address data is not passed on, and a successful order only
            // reloads the goods grid.
            case R.id.textView: //去结算
                getSelectIds();
                if (TextUtils.isEmpty(keys)) {
                    XToastUtil.showToast(getActivity(), "请选择商品");
                } else {
                    //获取收货地址
                    GoodsFactray.getShdz(getActivity(), new CallBack<List<AddressEntity>>() {
                        @Override
                        public void onSuccess(int code, String msg, List<AddressEntity> data) {
                            //去 提价订单
                            GoodsFactray.createOrder(getActivity(), keys.toString(), new CallBack<OrderInfoEntity>() {
                                @Override
                                public void onSuccess(int code, String msg, OrderInfoEntity data) {
                                    mXRecyclerEntityView.onRefresh();
                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                break;
            case R.id.sc_bb: //收藏宝贝
                getSelectIds();
                // Favouriting sends the goods ids, not the cart key ids.
                if (TextUtils.isEmpty(spId)) {
                    XToastUtil.showToast(getActivity(), "请选择商品");
                } else {
                    //去 收藏
                    GetFactray.getSouCang(getActivity(), spId.toString(), new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            XToastUtil.showToast(getActivity(), "收藏成功");
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                break;
            case R.id.tv_qx1:
                // The label beside the select-all box flips the box's state.
                mCheckBox1.setChecked(!mCheckBox1.isChecked(), true);
                break;
        }
    }

    /**
     * Comma-joined ids of the checked entries, rebuilt by getSelectIds. The callbacks read them
     * later, so they hold the selection from the most recent rebuild.
     */
    StringBuilder keys = new StringBuilder();
    StringBuilder spId = new StringBuilder();

    /**
     * Walks from the last entry to the first. For example, checked entries with key ids 3 and then
     * 7 in list order give keys "7,3" once the trailing comma is dropped. With nothing checked,
     * both builders stay empty and count stays 0.
     */
    private void getSelectIds() {
        count = 0;
        keys = new StringBuilder();
        spId = new StringBuilder();
        for (int i = cartEntitys.size() - 1; i >= 0; i--) {
            if (cartEntitys.get(i) instanceof CartEntity) {
                CartEntity cartEntity = (CartEntity) cartEntitys.get(i);
                if (cartEntity.isChecked()) {
                    keys.append(cartEntity.getKey_id()).append(",");
                    spId.append(cartEntity.getGoods_id()).append(",");
                    count++;
                }
            }
        }
        if (keys.length() > 0)
            keys.deleteCharAt(keys.length() - 1);
        if (spId.length() > 0)
            spId.deleteCharAt(spId.length() - 1);
    }

    /**
     * Asks for confirmation before deleting. The message switches to the numbered plural form when
     * more than one entry is checked. Only the positive button calls delcartgoods, and only a
     * successful response runs remove() to drop the rows locally.
     */
    private void removefront() {
        AlertDialog.Builder builder = new MyDialog(getActivity());
        String str = "确认要删除该商品吗？";
        getSelectIds();
        if (count > 1)
            str = "确认要删除这" + count + "件商品吗?";
        builder.setMessage(str)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //去删除
                        GoodsFactray.delcartgoods(getActivity(), keys.toString(), new CallBack() {
                            @Override
                            public void onSuccess(int code, String msg, Object data) {
                                remove();
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog creates its buttons when the dialog is shown, so the button colours can only
        // be set after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Each resume reloads both the goods grid and the cart, so changes made on other screens
     * appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
        getCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so no events are delivered after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);//反订阅EventBus
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // isAll is set before count() so that the box's new state is copied onto every cart entry.
        isAll = true;
        count();
    }
}
