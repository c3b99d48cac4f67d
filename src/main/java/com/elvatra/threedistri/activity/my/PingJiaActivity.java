/*
 * Lets the user review every item of an order and submit the reviews in one request. The order
 * comes from a sticky MyOrderEntity event, so the activity registers with EventBus before reading
 * it, and it fills a list with one rating row per OrderBean plus a single footer row. The
 * logistics rating, service rating and per-item images are not read from views; they arrive later
 * as EventEntity events and are kept in fields. On submit, each item is checked and turned into a
 * JSON object, and the array is posted through CommconFactray.setcomment. The activity finishes on
 * success, and on destroy it clears all sticky events and unregisters.
 */
package com.elvatra.threedistri.activity.my;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.holder.PiingjiaHolder;
import com.elvatra.threedistri.holder.PiingjiaWFHolder;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.MyOrderEntity;
import com.elvatra.threedistri.model.PjTpEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class PingJiaActivity extends BaseActivity {
    protected XRecyclerEntityView mXRecyclerEntityView;
    protected LinearLayout btnSubmit;
    private XRecyclerViewAdapter adapter;

    protected LinearLayout llBottom;


    /**
     * Logistics and service ratings, set only by the EventBus handler and shared by every item on
     * submit.
     */
    private String wlfw;
    private String fwtd;
    MyOrderEntity myOrderEntity;
    /**
     * Images per item, keyed by the PjTpEntity id, which is matched against OrderBean key_id as a
     * string.
     */
    private List<PjTpEntity> listImg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, the same order used by the other
        // activities here.
        setContentView(R.layout.activity_pingjia);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The screen opening this activity must post the order as a sticky event before it starts.
        myOrderEntity = EventBus.getDefault().getStickyEvent(MyOrderEntity.class);
        initView();
    }

    private void initView() {
        List<String> list = new ArrayList<>();
        // A one-element String list given as footer makes PiingjiaWFHolder render exactly one
        // footer row.
        list.add("sdf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setEnabled(false);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        adapter.setFoot(list);
        // Rows come straight from the order's beans through setData rather than from a request
        // made by the view.
        adapter.setData(myOrderEntity.getOrder());
        // Holders are chosen by data class, so each OrderBean gets a rating row and the footer
        // String gets the footer row.
        adapter.bindHolder(MyOrderEntity.OrderBean.class, PiingjiaHolder.class);
        adapter.bindHolder(String.class, PiingjiaWFHolder.class);
        btnSubmit = (LinearLayout) findViewById(R.id.btn_submit);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The back arrow asks for confirmation: confirming finishes the screen, cancelling
            // only closes the dialog, and true consumes the event either way.
            CommconDialog.commonDialog(this, "亲，评价还未完成，您确认要离开？", new CommconDialog.OnDialogBack() {
                @Override
                public void sureClickListener(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
                @Override
                public void cancelClickListener(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Calls getData on the holder of the first visible row before the beans are read
                // for building the request.
                getData();
                List<MyOrderEntity.OrderBean> list = adapter.getData();
                JSONArray jsonArray = new JSONArray();
                for (MyOrderEntity.OrderBean orderBean : list) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Any incomplete rating aborts the whole submission
                        if (TextUtils.isEmpty(orderBean.getPingjia()) || TextUtils.isEmpty(orderBean.getSppf())) {
                            XToastUtil.showToast(this, "亲，请对所有评价项进行评价");
                            return;
                        }
                        // These two checks run inside the loop but test values shared by all
                        // items, so they pass or fail the same way for each.
                        if (TextUtils.isEmpty(wlfw)) {
                            XToastUtil.showToast(this, "亲，请对物流服务进行评价");
                            return;
                        }
                        if (TextUtils.isEmpty(fwtd)) {
                            XToastUtil.showToast(this, "亲，请对服务态度进行评价");
                            return;
                        }
                        jsonObject.put("order_id", orderBean.getKey_id());
                        jsonObject.put("content", orderBean.getPingjia());
                        jsonObject.put("goods_rank", orderBean.getSppf());
                        jsonObject.put("deliver_rank", wlfw);
                        jsonObject.put("service_rank", fwtd);

                        // An item with key_id 12 matches an image entry whose id is "12"; entries
                        // with an empty image add no img field.
                        for (int i = 0; i < listImg.size(); i++) {
                            PjTpEntity pjTpEntity = listImg.get(i);
                            if (TextUtils.equals(pjTpEntity.getId(), orderBean.getKey_id() + "")) {
                                if (!TextUtils.isEmpty(pjTpEntity.getImg()))
                                    jsonObject.put("img", pjTpEntity.getImg());
                            }
                        }

                        jsonArray.put(jsonObject);
                    } catch (Exception e) {

                    }
                }


                // The posted body is the JSON array text with one object per item; the screen
                // closes only when the callback reports success.
                CommconFactray.setcomment(this, jsonArray.toString(), new CallBack() {
                    @Override
                    public void onSuccess(int status, String msg, Object result) {
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });

                break;
        }
    }

    private void getData() {
        // Only child index 0 of the RecyclerView is examined, and nothing happens when the list
        // has no attached children.
        if (mXRecyclerEntityView.getRecyclerView().getChildCount() > 0) {
            mXRecyclerEntityView.getRecyclerView().getChildAt(0);
            View view = mXRecyclerEntityView.getRecyclerView().getChildAt(0);
            PiingjiaHolder holder = (PiingjiaHolder) mXRecyclerEntityView.getRecyclerView().getChildViewHolder(view);
            if (holder == null) {
                return;
            }
            holder.getData();
        }

    }

    /**
     * Runs on the main thread and routes each event by its type; a message is cast to String for
     * the two ratings and to PjTpEntity for images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.WL_FW) {
            wlfw = (String) eventEntity.getMsg();
        }
        if (eventEntity.getType() == EventEntity.FW_TD) {
            fwtd = (String) eventEntity.getMsg();
        }
        if (eventEntity.getType() == EventEntity.PJ_TP) {
            boolean isAdd = true;
            PjTpEntity pjTpEntity = (PjTpEntity) eventEntity.getMsg();
            // Upserts by id: if [A(id 5)] is held and an event for id 5 arrives, A gets the new
            // image and keeps index 0; an event for id 7 is appended, giving two entries.
            for (int i = 0; i < listImg.size(); i++) {
                PjTpEntity existing = listImg.get(i);
                if (TextUtils.equals(existing.getId(), pjTpEntity.getId())) {
                    isAdd = false;
                    existing.setImg(pjTpEntity.getImg());
                    listImg.remove(i);
                    listImg.add(i, existing);
                }
            }
            if (isAdd)
                listImg.add(pjTpEntity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every sticky event also drops the posted order, so a later screen cannot read
        // this one.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
