/*
 * Builds the home screen: a two-column grid whose header rows (banner, picture picks, flash sale,
 * a row at index 3, recommendations and a label) are filled by separate requests, followed by a
 * paged goods list that XRecyclerEntityView fetches itself. onCreateView binds views, seeds the
 * shared header list, binds each entity class to a holder and calls loadData; pull to refresh
 * repeats loadData and refreshes the goods, and onResume refreshes the goods. loadData resets
 * index 3, reloads categories and sends three header requests whose callbacks write into the list
 * by index and count finished requests toward an EventBus event. Categories feed a horizontal
 * strip, the pager listener and a drop-down popup that opens ClassifyActivity.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.ClassifyActivity;
import com.elvatra.threedistri.activity.shopping.QrCodeActivity;
import com.elvatra.threedistri.activity.shopping.SearchActivity;
import com.elvatra.threedistri.adapter.ClassifyAdater;
import com.elvatra.threedistri.adapter.GalleryAdapter;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.HomeFactray;
import com.elvatra.threedistri.holder.HolderGoodsList;
import com.elvatra.threedistri.holder.HolderHomeMiaoSa;
import com.elvatra.threedistri.holder.HolderHomeTj;
import com.elvatra.threedistri.holder.HolderHomeTop;
import com.elvatra.threedistri.holder.HolderTextCNXH;
import com.elvatra.threedistri.holder.home.HolderMiaoShuo;
import com.elvatra.threedistri.holder.home.HolderTuijian;
import com.elvatra.threedistri.model.AdvEntitiy;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.elvatra.threedistri.model.HomeTopEntity;
import com.elvatra.threedistri.model.home.HomeTopTjBeanEntity;
import com.elvatra.threedistri.model.home.HomeTopTjEntity;
import com.elvatra.threedistri.model.home.MiaoShaListEntity;
import com.elvatra.threedistri.model.home.MiaoShuoEntity;
import com.elvatra.threedistri.model.home.TuijianListEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.elvatra.threedistri.view.sliding.XGridViewForScrollView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeXgFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    protected TextView jinXuan;
    protected TextView xzFl;
    protected LinearLayout jinXuanLayout;
    protected RelativeLayout top;
    protected RelativeLayout zbFl;
    protected RecyclerView recyclerview;
    protected ViewPager mViewPager;
    protected TabLayout mTabLayout;
    protected Toolbar toolbar;
    protected View jxXian;
    protected ImageView zk;
    protected LinearLayout zkLayout;
    /**
     * Hosts the main grid and its adapter, and itself requests the paged goods list with the
     * method, URL and type set in onCreateView.
     */
    protected XRecyclerEntityView mXRecyclerEntityView;
    /**
     * Header rows in fixed positions. Index 0 must stay a HomeTopEntity and index 1 a
     * HomeTopTjEntity, because the load callbacks cast those slots directly. Index 2 holds the
     * flash sale; index 3 is overwritten on every loadData.
     */
    List list = new ArrayList<>();
    private XRecyclerViewAdapter adapter;
    private RelativeLayout btnsearch;
    protected RelativeLayout btnSearch;
    protected ImageView ivDb;
    protected ImageView imgfjdaf;
    protected LinearLayout shaoMa;
    private View statusBar;

    /**
     * Fills the header in display order. Must run before adapter.setHeader(list) and before
     * loadData, which reads indices 0 to 3.
     */
    private void initData() {
        list.add(new HomeTopEntity());
        list.add(new HomeTopTjEntity());
        list.add(new MiaoShaListEntity());
        list.add(new MiaoShuoEntity());
        // The String label row is drawn by HolderTextCNXH, which is bound to the String class in
        // onCreateView.
        list.add("猜你喜欢");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach this fragment for
        // its whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_xg, container, false);
        initView(rootView);
        // On API 19 and up, the statusBar placeholder gets the system status bar height; on older
        // versions it keeps the height from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(getActivity());
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rootView.findViewById(R.id.statusBar).getLayoutParams();
            linearParams.height = systemBarTintManager.getConfig().getStatusBarHeight();
            rootView.findViewById(R.id.statusBar).setLayoutParams(linearParams);
        }
        // The list must be seeded before setHeader so the adapter starts with all five rows in
        // their fixed positions.
        initData();
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        adapter.setHeader(list);
        // The anonymous subclass keeps the full generic type, so Jackson can parse each goods page
        // into XResult of XPage of GoodInfoEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodInfoEntity>>>() {
        });
        // The extra 2 equals the span count of the GridLayoutManager set below. GoodInfoEntity is
        // bound without it, so goods cells follow the adapter's default.
        adapter.bindHolder(HomeTopEntity.class, HolderHomeTop.class, 2);
        adapter.bindHolder(HomeTopTjEntity.class, HolderHomeTj.class, 2);
        adapter.bindHolder(MiaoShaListEntity.class, HolderHomeMiaoSa.class, 2);
        adapter.bindHolder(MiaoShuoEntity.class, HolderMiaoShuo.class, 2);
        adapter.bindHolder(TuijianListEntity.class, HolderTuijian.class, 2);
        adapter.bindHolder(GoodInfoEntity.class, HolderGoodsList.class);
        adapter.bindHolder(String.class, HolderTextCNXH.class, 2);

        mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Passes the recycler view, which now has its GridLayoutManager, to the adapter.
        adapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());
        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.setUrl("index.php/app/yygoods/guesslike.html");
        // A pull reloads the header rows through loadData and the goods list through the view's
        // own onRefresh.
        mXRecyclerEntityView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                mXRecyclerEntityView.onRefresh();
            }
        });
        // First header load; without it the seeded rows stay empty until the first pull.
        loadData();
        return rootView;
    }

    private void initView(View rootView) {
        btnsearch = (RelativeLayout) rootView.findViewById(R.id.btn_search);
        statusBar = rootView.findViewById(R.id.statusBar);
        btnsearch.setOnClickListener(this);
        mXRecyclerEntityView = (XRecyclerEntityView) rootView.findViewById(R.id.mXRecyclerEntityView);

        // 底部item
        ivDb = (ImageView) rootView.findViewById(R.id.iv_db);
        ivDb.setOnClickListener(this);
        imgfjdaf = (ImageView) rootView.findViewById(R.id.imgfjdaf);
        imgfjdaf.setOnClickListener(this);
        //top
        btnSearch = (RelativeLayout) rootView.findViewById(R.id.btn_search);
        shaoMa = (LinearLayout) rootView.findViewById(R.id.shao_ma);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.mTabLayout);
        jinXuan = (TextView) rootView.findViewById(R.id.jin_xuan);
        jinXuanLayout = (LinearLayout) rootView.findViewById(R.id.jin_xuan_layout);
        zbFl = (RelativeLayout) rootView.findViewById(R.id.zb_fl);
        zk = (ImageView) rootView.findViewById(R.id.zk);
        zkLayout = (LinearLayout) rootView.findViewById(R.id.zk_layout);
        top = (RelativeLayout) rootView.findViewById(R.id.top);
        jxXian = rootView.findViewById(R.id.jx_xian);
        xzFl = (TextView) rootView.findViewById(R.id.xz_fl);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // The category strip scrolls sideways; classFl gives it an adapter once categories arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        btnSearch.setOnClickListener(this);
        zk.setOnClickListener(this);
        jinXuanLayout.setOnClickListener(this);
        shaoMa.setOnClickListener(this);
        //下面
        classFl();
        mViewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 posts nothing. Any other page posts HOME_FL with the key_id at the same
                // index in beanList, which classFl fills in page order; for example, page 2 sends
                // the third category's key_id.
                if (position > 0) {
                    String key_id = beanList.get(position).getKey_id();
                    EventEntity eventEntity = new EventEntity(EventEntity.HOME_FL, key_id);
                    EventBus.getDefault().post(eventEntity);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void loadData() {
        MiaoShuoEntity miaoShuoEntity = new MiaoShuoEntity();
        // Replaces whatever is at index 3 with a fresh MiaoShuoEntity and redraws only that row.
        list.remove(3);
        list.add(3, miaoShuoEntity);
        adapter.notifyItemChanged(3);
        // Reloads categories, so the strip, the popup grid and beanList follow the server on each
        // load.
        classFl();
        // Each load counts its three requests afresh. Each calls onLoadFinished in both onSuccess
        // and onFinished; the factory methods forward only onSuccess, so a load makes three calls.
        loadedCount = 0;
        // The banner data goes into the HomeTopEntity at index 0.
        HomeFactray.getadvList(getActivity(), new CallBack<List<AdvEntitiy>>() {
            @Override
            public void onSuccess(int code, String msg, List<AdvEntitiy> data) {
                onLoadFinished();
                ((HomeTopEntity) list.get(0)).setAdvEntitiys(data);
                // Redraws only the banner row; the other rows keep their views.
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onFinished() {
                onLoadFinished();
            }
        });
        // The picture picks go into the HomeTopTjEntity at index 1.
        HomeFactray.getPicture(getActivity(), new CallBack<List<HomeTopTjBeanEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<HomeTopTjBeanEntity> data) {
                onLoadFinished();
                ((HomeTopTjEntity) list.get(1)).setList(data);
                adapter.notifyItemChanged(1);
            }

            @Override
            public void onFinished() {
                onLoadFinished();
            }
        });
        // Rebuilds every row after index 3 from the recommendation list.
        HomeFactray.getTuiJianXg(getActivity(), new CallBack<List<TuijianListEntity>>() {

            @Override
            public void onSuccess(int code, String msg, List<TuijianListEntity> data) {
                onLoadFinished();
                // Keeps only the first four header rows, then appends the recommendations and the
                // label. For example, 4 recommendations give 4 + 4 + 1 = 9 rows. Anything after
                // index 3 from earlier loads is dropped. The list must already hold at least four
                // entries.
                List listtem = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    listtem.add(list.get(i));
                }
                // list now points to a new object, so the adapter is handed it again by setHeader
                // below.
                list = listtem;
                list.addAll(data);
                list.add("猜你喜欢");
                // Replaces the whole header, unlike the other two callbacks, which only redraw one
                // index.
                adapter.setHeader(list);
            }

            @Override
            public void onFinished() {
                onLoadFinished();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the goods list; the header rows are not reloaded here.
        mXRecyclerEntityView.autoRefresh();
        // When no city has been resolved yet, CX_DW is posted.
        if (TextUtils.isEmpty(MyLocationListener.getCs())) {
            EventEntity eventEntity = new EventEntity(EventEntity.CX_DW, "");
            EventBus.getDefault().post(eventEntity);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each click by view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_search://搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            // Turns the arrow up, shows the expanded label in place of the strip and opens the
            // popup; the popup's dismiss listener reverses all three.
            case R.id.zk://展开
                zk.setImageResource(R.drawable.j13_ic_shang);
                xzFl.setVisibility(View.VISIBLE);
                zbFl.setVisibility(View.GONE);
                zk();
                break;
            case R.id.jin_xuan_layout:
                dianJi(0);
                break;
            case R.id.shao_ma:
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.iv_db:
                // Both bottom buttons scroll the grid back to its first row and clear the view's
                // selected state.
                mXRecyclerEntityView.getRecyclerView().smoothScrollToPosition(0);
                mXRecyclerEntityView.setSelected(false);
                break;
            case R.id.imgfjdaf:
                mXRecyclerEntityView.getRecyclerView().smoothScrollToPosition(0);
                mXRecyclerEntityView.setSelected(false);
                break;
        }
    }

    /**
     * Categories in server order. The pager listener indexes this list by page and the popup grid
     * shows it, so both depend on classFl keeping it in step.
     */
    List<GoodsCategoryEntitiy> beanList = new ArrayList<>();

    private void classFl() {

        GetFactray.getFl(getActivity(), new CallBack<XPage<GoodsCategoryEntitiy>>() {
            @Override
            public void onSuccess(int code, String msg, XPage<GoodsCategoryEntitiy> data) {
                // Each response gets a new strip adapter, then titles, fragments and beanList are
                // cleared and rebuilt together so index i of each refers to the same category.
                // Clearing first keeps repeated loads from stacking duplicates.
                GalleryAdapter mAdapter = new GalleryAdapter(getActivity(), getActivity(), data.getData());
                recyclerview.setAdapter(mAdapter);
                titles.clear();
                fragments.clear();
                beanList.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    GoodsCategoryEntitiy bean = data.getData().get(i);
                    titles.add(bean.getName());
                    fragments.add(new HomeCsFragment());
                    beanList.add(bean);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * A new window is built on each showPopupWindow; the listeners inside dismiss whichever window
     * is current.
     */
    private PopupWindow popupWindow;


    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private void zk() {
        showPopupWindow();
    }

    /**
     * 创建PopupWindow
     */
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        ClassifyAdater adater = new ClassifyAdater();
        XGridViewForScrollView fl_view = (XGridViewForScrollView) contentView.findViewById(R.id.fl_view);
        fl_view.setAdapter(adater);
        // The grid shows beanList as it stands when the popup opens; later category loads do not
        // update an open popup.
        adater.setData(beanList);
        TextView button = (TextView) contentView.findViewById(R.id.gd_fl);

        final View dj_gb = contentView.findViewById(R.id.dj_gb);
        dj_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A cell opens ClassifyActivity with the category's key_id as the string extra id; the
        // button below opens it with no extra.
        fl_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsCategoryEntitiy item = (GoodsCategoryEntitiy) parent.getAdapter().getItem(position);
                startActivity(new Intent(getActivity(), ClassifyActivity.class).putExtra("id", item.getKey_id() + ""));
                popupWindow.dismiss();
            }
        });
        // 设置按钮的点击事件
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassifyActivity.class));
                popupWindow.dismiss();
            }
        });
        // Full width, height of its content; the final true makes the window focusable.
        popupWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zk.setImageResource(R.drawable.j13_ic_xia);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // Restores the down arrow, hides the expanded label and shows the strip again after any
        // dismissal, including a tap outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                zk.setImageResource(R.drawable.j13_ic_xia);
                xzFl.setVisibility(View.GONE);
                zbFl.setVisibility(View.VISIBLE);
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.sy_tm));
        // Opens just below the top bar.
        popupWindow.showAsDropDown(top);
    }

    /**
     * Colours the line under the tab and moves the pager to page id. With 0, the pager listener
     * posts no HOME_FL event.
     */
    private void dianJi(int id) {
        jxXian.setBackgroundColor(getResources().getColor(R.color.colorAccent2));
        mTabLayout.setTabGravity(id);
        mViewPager.setCurrentItem(id);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reset by each loadData. Event 22 is posted when the count reaches exactly 3, once the
     * load's three requests have answered.
     */
    private int loadedCount = 0;

    /**
     * The check is for equality, so a count that passes 3 posts nothing more; only the next
     * loadData resets it.
     */
    private void onLoadFinished() {
        loadedCount++;
        if (loadedCount == 3) {
            EventEntity eventEntity = new EventEntity(22);
            EventBus.getDefault().post(eventEntity);
        }
    }
}
