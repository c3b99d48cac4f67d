/*
 * Shows the user's fund records as PaymentEntity rows from getmypaymentlist with type "1", under
 * one header row drawn by HolderMyMoneyTop, filtered by a status of "0", "1" or "2". The status
 * changes either through an option in a drop-down popup opened from sx_text, or through an
 * EventEntity of type ZJ_SX whose message becomes the new status. Both paths call getData, which
 * rebuilds the header, sets the parameters and refreshes. onResume refreshes again with whatever
 * was last set.
 */
package com.elvatra.threedistri.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.holder.HolderMyMoney;
import com.elvatra.threedistri.holder.HolderMyMoneyTop;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.MyMoneyTopEntity;
import com.elvatra.threedistri.model.PaymentEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资金
 */
public class MyMoneyActivity extends BaseActivity {
    protected TextView name;
    protected TextView sxText;
    protected View dw;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * "0" is the default and matches option qb, "1" matches zc and "2" matches sr. showPopupWindow
     * highlights the matching option, and any other value highlights qb.
     */
    private String status = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class finds its views when it runs.
        super.setContentView(R.layout.activity_my_money_xg);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitle("");
        // initView must run first because it assigns mXRecyclerEntityView, which the next line
        // reads.
        initView();
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        mXRecyclerEntityView
                .setTypeReference(new TypeReference<XResult<List<PaymentEntity>>>() {
                });
        sxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
        // This first load runs with status "0"; onResume then refreshes once more when the screen
        // first appears.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {

        if (eventEntity.getType() == EventEntity.ZJ_SX) {
            // The message is cast to String, so a ZJ_SX event must carry a String; events of any
            // other type are ignored.
            status = (String) eventEntity.getMsg();
            getData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Holders are bound and a fresh one-item header is set on every call, so the header row
        // always sits at position 0 ahead of the payment rows.
        adapter.bindHolder(MyMoneyTopEntity.class, HolderMyMoneyTop.class);
        adapter.bindHolder(PaymentEntity.class, HolderMyMoney.class);
        List<Object> money = new ArrayList<>();
        money.add(new MyMoneyTopEntity());
        adapter.setHeader(money);
        // The status filter goes with a fixed type "1" to the endpoint set on the next line, and
        // the refresh that follows uses all three.
        mXRecyclerEntityView.put("status", status);
        mXRecyclerEntityView.put("type", "1");
        mXRecyclerEntityView.setUrl("index.php/app/yypayment/getmypaymentlist.html");
        mXRecyclerEntityView.onRefresh();
    }

    private void showPopupWindow() {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.dialog_sx, null);
        TextView qb = (TextView) popupWindowView.findViewById(R.id.qb);
        TextView zc = (TextView) popupWindowView.findViewById(R.id.zc);
        TextView sr = (TextView) popupWindowView.findViewById(R.id.sr);
        // Only the option matching the current status gets the red background and white text, so
        // the popup opens showing the active filter.
        if (TextUtils.equals(status, "1")) {
            zc.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_text_hong));
            zc.setTextColor(getResources().getColor(R.color.white));
        } else if (TextUtils.equals(status, "2")) {
            sr.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_text_hong));
            sr.setTextColor(getResources().getColor(R.color.white));
        } else {
            qb.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_text_hong));
            qb.setTextColor(getResources().getColor(R.color.white));
        }
        qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option sets its status, reloads through getData and closes the popup; qb
                // resets to "0".
                status = "0";
                getData();
                popupWindow.dismiss();
            }
        });
        zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = "1";
                getData();
                popupWindow.dismiss();
            }
        });
        sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = "2";
                getData();
                popupWindow.dismiss();
            }
        });
        //创建一个PopuWidow对象
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with the focusable flag passed to the constructor, the outside-touchable
        // setting lets a tap outside the popup close it.
        popupWindow.setTouchable(true);
        //设置点击其他地方popupwindow能够消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The interceptor returns false and consumes nothing, so touches go on to the popup's
        // normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The popup is anchored just below the dw view.
        popupWindow.showAsDropDown(dw);
    }

    private void initView() {
        name = (TextView) findViewById(R.id.name);
        name.setText("我的资金");
        sxText = (TextView) findViewById(R.id.sx_text);
        sxText.setText("筛选");
        // toolbar is not declared in this class, so this assigns a field inherited from
        // BaseActivity.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        dw = findViewById(R.id.dw);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
    }
}
