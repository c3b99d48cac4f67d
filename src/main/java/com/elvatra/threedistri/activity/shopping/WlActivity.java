/*
 * Shows shipment tracking for one order. The order number arrives as the "ddh" intent extra.
 * initView wires the views and attaches an empty WlAdater to the list, then getData requests
 * tracking data through GetFactray.getWl. On a good response, the trace entries become
 * WlEntity.TracesBean rows for the adapter, and the status, carrier and waybill number fill the
 * header views. initView must run before getData, because the response callback writes to the
 * adapter that initView creates.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.WlAdater;
import com.elvatra.threedistri.databinding.ActivityWlBinding;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.WlEntity;
import com.elvatra.threedistri.utils.ToChat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class WlActivity extends BaseActivity {
    protected TextView wlZt;
    protected TextView cyKd;
    protected TextView ydBh;
    protected LinearLayout topLayout;
    protected View xian;
    protected TextView pjWl;
    protected TextView lxKf;
    protected RelativeLayout btonLayout;
    protected ListView wlList;
    ActivityWlBinding binding;
    private WlAdater adater;
    private String ddh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is bound before super.onCreate and before initView, whose findViewById calls
        // and adapter setup need the content view already set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wl);
        super.onCreate(savedInstanceState);
        ddh = getIntent().getStringExtra("ddh");
        initView();
        getData();

    }

    private void getData() {

        GetFactray.getWl(this, ddh, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(int code, String msg, JSONObject data) {

                LogUtil.e("得到的数据  ======== ########## ********** " + data);


                String State = "";
                String shipperName = "";
                String invoice_no = "";

                List<WlEntity.TracesBean> mList = new ArrayList<>();

                try {
                    // A nonzero "code" in the body shows the server's "msg" as a toast and returns
                    // inside the try, so the list and header are left untouched.
                    if (data.getInt("code") != 0) {

                        XToastUtil.showToast(WlActivity.this, data.getString("msg"));

                        return;
                    }
                    data = data.getJSONObject("data");


                    // Each getString throws if its key is missing. The catch then skips the
                    // remaining reads, and the code after it still applies whatever was gathered,
                    // e.g. State filled but an empty trace list.
                    State = data.getString("State");
                    shipperName = data.getString("ShipperName");
                    invoice_no = data.getString("invoice_no");
                    JSONArray traces = data.getJSONArray("Traces");


                    // One row is built per Traces entry, in the order the server sends them,
                    // keeping only AcceptTime and AcceptStation.
                    for (int i = 0; i < traces.length(); i++) {
                        JSONObject object = traces.getJSONObject(i);

                        String acceptTime = object.getString("AcceptTime");
                        String acceptStation = object.getString("AcceptStation");

                        WlEntity.TracesBean bean = new WlEntity.TracesBean();

                        bean.setAcceptTime(acceptTime);
                        bean.setAcceptStation(acceptStation);

                        mList.add(bean);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.e("得到的数据  ======== ########## ********** " + State + "  " + shipperName + "  " + invoice_no);

                // Reached after both a full parse and a parse failure. The empty-string defaults
                // then leave the status blank and the two labels showing only their prefixes.
                adater.setData(mList);
                binding.wlZt.setText(State);
                binding.cyKd.setText("承运快递：" + shipperName);
                binding.ydBh.setText("运单编号：" + invoice_no);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        wlZt = (TextView) findViewById(R.id.wl_zt);
        cyKd = (TextView) findViewById(R.id.cy_kd);
        ydBh = (TextView) findViewById(R.id.yd_bh);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        xian = findViewById(R.id.xian);
        pjWl = (TextView) findViewById(R.id.pj_wl);
        lxKf = (TextView) findViewById(R.id.lx_kf);
        btonLayout = (RelativeLayout) findViewById(R.id.bton_layout);
        wlList = (ListView) findViewById(R.id.wl_list);
        // Only the contact button gets this activity as click listener; its case in onClick opens
        // the chat.
        lxKf.setOnClickListener(this);

        adater = new WlAdater(this);

        // The adapter is attached to the bound list and stays empty until getData's callback hands
        // it rows through setData.
        binding.wlList.setAdapter(adater);

    }
    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {

            case R.id.lx_kf:
                // The chat helper is built from the user info held by x.user() at click time, not
                // at activity start.
                ToChat chat = new ToChat(this, x.user().getUserInfo());
                chat.toChatAnswer();
                break;
            default:
                break;
        }
    }
}
