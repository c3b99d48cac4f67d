/*
 * Shows one group-buy product: a top block with its details, a team block and a title row, then a
 * two-column paged guess-you-like list. Team data comes from a sticky EventBus event, and the
 * goods id comes from the intent extra "id". loadData fetches the details and rebuilds the header
 * list. Pull-to-refresh reloads both the details and the list. The bottom buttons either post an
 * event and close the screen or open the spec dialog.
 */
package com.elvatra.threedistri.activity.shopping;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.SpaceItemDecoration;
import com.elvatra.threedistri.databinding.ActivityOfferedBinding;
import com.elvatra.threedistri.dialog.GoodsspecDialog;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.holder.HolderGoodsList;
import com.elvatra.threedistri.holder.HolderTextCNXH;
import com.elvatra.threedistri.holder.home.HolderOfferedTop;
import com.elvatra.threedistri.holder.home.HolderTuanGou;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.MiaoShaListEntity;
import com.elvatra.threedistri.model.home.TeamInfoEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfferedActivity extends BaseActivity {


    private XRecyclerViewAdapter adapter;
    ActivityOfferedBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    protected LinearLayout bottomlayout;
    protected TextView gengDuo;
    protected TextView kaiTuan;
    private String id;
    private String spId;
    private GoodsspecDialog goodsspecDialog;
    /**
     * Overwritten in onCreate by the sticky event, which is null when none was posted, so every
     * later use checks for null first.
     */
    private TeamInfoEntity teamInfoEntity = new TeamInfoEntity();
    private GoodInfoEntity goodInfoEntity;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.setContentView(R.layout.activity_offered);
        super.onCreate(savedInstanceState);
        goodsspecDialog = new GoodsspecDialog(this);
        // Must come before initView, which reads the team entity to choose the button label.
        teamInfoEntity = EventBus.getDefault().getStickyEvent(TeamInfoEntity.class);
        id = getIntent().getStringExtra("id");
        // initView finds the list view that the next lines use, and initData adds the three header
        // placeholders before setHeader.
        initView();
        initData();
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        adapter.setHeader(list);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodInfoEntity>>>() {
        });
        adapter.bindHolder(MiaoShaListEntity.class, HolderOfferedTop.class,2);
        adapter.bindHolder(TeamInfoEntity.class, HolderTuanGou.class,2);
        adapter.bindHolder(GoodInfoEntity.class, HolderGoodsList.class);
        adapter.bindHolder(String.class, HolderTextCNXH.class,2);
        // A spacing of 2 sp is converted to pixels and truncated to int.
        mXRecyclerEntityView.getRecyclerView().addItemDecoration(new SpaceItemDecoration((int) XViewUtil.sp2px(this, 2)));
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        adapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());
        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.setUrl("index.php/app/yygoods/guesslike.html");
        // A pull reloads the goods detail, then lets the list view run its own refresh of the
        // guess list.
        mXRecyclerEntityView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                mXRecyclerEntityView.onRefresh();
            }
        });
        // Only the product details load here. The guess list loads through autoRefresh in
        // onResume.
        loadData();
        // Replaces the empty team placeholder at index 1 with the posted team entity. loadData
        // copies the first two entries, so this entry carries over into the rebuilt header.
        if (teamInfoEntity != null) {
            list.remove(1);
            list.add(1, teamInfoEntity);
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * Header entries in a fixed order: a MiaoShaListEntity at index 0, a TeamInfoEntity at 1 and
     * the title string at 2. loadData casts index 0, so that order must hold.
     */
    List list = new ArrayList();

    private void initData() {
        list.add(new MiaoShaListEntity());
        list.add(new TeamInfoEntity());
        list.add("猜你喜欢");
    }

    private void loadData() {
        // Only code 0 updates the screen. Any other code leaves the placeholders and the dialog
        // data as they were.
        GoodsFactray.getGroupDetails(this, id, new CallBack<GoodInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, GoodInfoEntity data) {
                if (code == 0) {
                    goodInfoEntity = data;
                    spId = data.getGoods_id();
                    // rebuild the header: keep the top and team entries, then re-append the title
                    List listtem = new ArrayList();
                    for (int i = 0; i < 2; i++) {
                        listtem.add(list.get(i));
                    }
                    // The field now points to a new list, so the adapter must receive it again
                    // through setHeader below.
                    list = listtem;
                    // The top entry holds only the latest detail.
                    ((MiaoShaListEntity) list.get(0)).clear();
                    ((MiaoShaListEntity) list.get(0)).add(data);
                    list.add("猜你喜欢");
                    adapter.setHeader(list);
                    // Until this succeeds, the spec dialog has no goods id, image, price or stock.
                    goodsspecDialog.setData(data.getGoods_id(), data.getOriginal_img(), data.getPrice(), data.getStore_count());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.geng_duo_layout:
                // Posts the plain string "100" on the default bus and then closes this screen.
                EventBus.getDefault().post("100");
                finish();
                break;
            case R.id.kai_tuan_layout:
                // The dialog opens only when the intent supplied a non-empty id.
                if (!TextUtils.isEmpty(id)) {
                    goodsspecDialog.show(true, 0);
                }
                break;

        }
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        gengDuo = (TextView) findViewById(R.id.geng_duo);
        kaiTuan = (TextView) findViewById(R.id.kai_tuan);
        bottomlayout = (LinearLayout) findViewById(R.id.bottomlayout);
        // With two or more users already in the team, the button reads as joining a group instead
        // of starting one.
        if (teamInfoEntity != null && teamInfoEntity.getUser_info().size() >= 2) {
            kaiTuan.setText("我也参个团");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every return to the screen, including right after onCreate.
        mXRecyclerEntityView.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not just the team entity, so the next
        // launch gets null unless a new event is posted.
        EventBus.getDefault().removeAllStickyEvents();

    }
}
