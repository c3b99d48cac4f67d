/*
 * Lets the user pick an amount, either one of six presets or a typed value, and passes it with the
 * tzid and ftrid intent extras to WarkerWordDialog.show. A list of DsInfoEntity items is fetched
 * through GetFactray.getDsInfo into DsInfoAdater, and the title and brokerage percentage of its
 * first two entries also appear in the texts and textx views. The ds_fp view shows or hides that
 * list on alternate clicks. When a PayEntity event reports PAY_SUCCESS, the screen posts an
 * EventEntity of type DS_CG and closes.
 */
package com.elvatra.threedistri.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.pay.PayEntity;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.DsInfoAdater;
import com.elvatra.threedistri.dialog.WarkerWordDialog;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.home.DsInfoEntity;
import com.elvatra.threedistri.utils.CashierInputFilter;
import com.elvatra.threedistri.view.ListViewForKzsyScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class MarkerWordActivity extends BaseActivity {

    protected LinearLayout fanHui;
    protected View statusBar;
    protected TextView wj;
    protected TextView yk;
    protected TextView wk;
    protected TextView sy;
    protected TextView es;
    protected TextView ws;
    protected ListViewForKzsyScrollView dsInfo;
    protected TextView qtJe;
    protected EditText je;
    protected TextView qd;
    protected RelativeLayout jeLayout;
    protected TextView dsFp;
    protected LinearLayout dsList;
    private DsInfoAdater adater;
    /**
     * This is the amount as text for the dialog. Every click case that calls getZf first
     * overwrites it, so this starting value is never what gets shown.
     */
    private String money = "0.01";
    private WarkerWordDialog warkerWordDialog;
    private String tzid;
    private String ftrid;
    protected TextView texts;
    protected TextView textx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class already finds the content
        // view when it runs.
        super.setContentView(R.layout.activity_marker_word);
        super.onCreate(savedInstanceState);
        // This registration is needed for onEvent(PayEntity) to fire, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        adater = new DsInfoAdater(this);
        // On KitKat and later, the statusBar view is sized to the system status bar height. Its
        // layout params are cast to LinearLayout.LayoutParams, so its parent must be a
        // LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(R.id.statusBar)
                    .getLayoutParams();
            lp.height = tintManager.getConfig().getStatusBarHeight();
            findViewById(R.id.statusBar).setLayoutParams(lp);
        }
        // getStringExtra gives null when an extra is absent, and that null reaches the dialog
        // unchanged.
        tzid = getIntent().getStringExtra("tzid");
        ftrid = getIntent().getStringExtra("ftrid");
        warkerWordDialog = new WarkerWordDialog(this);
        initView();
    }

    private void initView() {
        fanHui = (LinearLayout) findViewById(R.id.fan_hui);
        statusBar = findViewById(R.id.statusBar);
        wj = (TextView) findViewById(R.id.wj);
        yk = (TextView) findViewById(R.id.yk);
        wk = (TextView) findViewById(R.id.wk);
        sy = (TextView) findViewById(R.id.sy);
        es = (TextView) findViewById(R.id.es);
        ws = (TextView) findViewById(R.id.ws);
        dsInfo = (ListViewForKzsyScrollView) findViewById(R.id.ds_info);
        qtJe = (TextView) findViewById(R.id.qt_je);
        je = (EditText) findViewById(R.id.je);
        qd = (TextView) findViewById(R.id.qd);
        jeLayout = (RelativeLayout) findViewById(R.id.je_layout);
        dsFp = (TextView) findViewById(R.id.ds_fp);
        dsList = (LinearLayout) findViewById(R.id.ds_list);
        dsInfo.setAdapter(adater);
        // Every listener here is the activity itself, so all of these clicks go to onClick, which
        // switches on the view id.
        fanHui.setOnClickListener(this);
        wj.setOnClickListener(this);
        yk.setOnClickListener(this);
        wk.setOnClickListener(this);
        sy.setOnClickListener(this);
        es.setOnClickListener(this);
        ws.setOnClickListener(this);
        qtJe.setOnClickListener(this);
        qd.setOnClickListener(this);
        dsFp.setOnClickListener(this);
        // Typed text in je passes through CashierInputFilter before qd can read it as the amount.
        InputFilter[] filters = new InputFilter[] {new CashierInputFilter()};
        je.setFilters(filters);
        texts = (TextView) findViewById(R.id.texts);
        textx = (TextView) findViewById(R.id.textx);

        GetFactray.getDsInfo(this, new CallBack<List<DsInfoEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<DsInfoEntity> result) {
                adater.setData(result);
                // Each label is filled only if its index exists: one result sets only texts, and
                // none sets neither. For example, title A with brokerage 5 shows "A：5%".
                if(result.size() > 0) {
                    texts.setText(result.get(0).getTitle() + "："+result.get(0).getBrokerage()+"%");

                }
                if(result.size() > 1)
                    textx.setText(result.get(1).getTitle() + "："+result.get(1).getBrokerage()+"%");
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * This holds the toggle state for ds_list. At 0 the next ds_fp click makes the list visible
     * and sets 1, and at 1 it hides the list and sets 0.
     */
    private int type = 0;
    @Override
    public void onClick(View view) {
        // The base class sees every click first, then this switch handles the ids it knows.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fan_hui:
                finish();
                break;
            case R.id.wj:
                money = "0.5";
                getZf();

                break;
            case R.id.yk:
                money = "1";
                getZf();

                break;
            case R.id.wk:
                money = "5";
                getZf();

                break;
            case R.id.sy:
                money = "10";
                getZf();

                break;
            case R.id.es:
                money = "20";
                getZf();
                break;
            case R.id.ws:
                money = "50";
                getZf();

                break;
            // This only reveals the entry layout; no amount is taken until qd is clicked.
            case R.id.qt_je:
                jeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.qd:
                // The field's text is taken as-is, so an empty field gives an empty amount string.
                money = je.getText().toString();
                getZf();
                break;
            case R.id.ds_fp:
                if(type == 0){
                    type = 1;
                    dsList.setVisibility(View.VISIBLE);
                }else {
                    type = 0;
                    dsList.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void getZf() {
        LogUtil.e(" ++++++++++  "+money+"  "+tzid+"    "+ftrid);
        // The current money value and both extras go to the dialog in this order.
        warkerWordDialog.show(money, tzid, ftrid);

    }
    /**
     * 支付
     *
     * @param payEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity payEntity) {
        // Only PAY_SUCCESS acts; any other status leaves the screen open. The DS_CG event carries
        // an empty message.
        if (payEntity.getStatus() == PayEntity.Status.PAY_SUCCESS) {
            EventEntity event=new EventEntity(EventEntity.DS_CG,"");
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
