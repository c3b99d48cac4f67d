/*
 * Shows the first TuanEntity of a bound list and keeps its countdown and the qct view current. The
 * constructor starts a daemon Timer whose task posts message 1 to handler every second, and
 * handler then calls showDjs to read tuandui, which each non-empty bind replaces. Clicking qct
 * shows a loading dialog and calls GetFactray.setTuan. On success it posts the TeamInfoEntity
 * sticky on EventBus and opens OfferedActivity. stop ends the ticks and may be called only once.
 */
package com.elvatra.threedistri.holder.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XDateUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.OfferedActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.home.TeamInfoEntity;
import com.elvatra.threedistri.model.home.TuanEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class HolderGengDuoPt extends XViewHolder<List<TuanEntity>> {
    protected SimpleDraweeView image;
    protected TextView qct;
    protected TextView name;
    protected TextView ctRs;
    protected TextView dd;
    protected TextView jsSj;
    protected RelativeLayout qb;
    protected View rootView;
    protected SimpleDraweeView mSimpleDraweeView;
    private String rs;
    /**
     * Starts as a fresh entity so showDjs has an object to read on ticks before the first bind.
     */
    private TuanEntity tuandui = new TuanEntity();

    /**
     * Created with no Looper argument, so it uses the constructing thread's looper, and showDjs
     * touches the views there rather than on the timer thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showDjs();
                    break;
            }
        }
    };
    /**
     * This runs on the timer's own thread. It only posts message 1, on every tick, so showDjs also
     * shows the group expired once its end time passes.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    private Timer timer;


    public HolderGengDuoPt(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_tuan_list, adapter);
        initView(itemView);
        // One daemon timer per holder: the first tick comes 1000 ms after construction, then one
        // every 1000 ms, whether or not an item is bound.
        timer = new Timer(true);
        timer.schedule(task, 1000, 1000);
    }

    @Override
    public void onBindViewHolder(List<TuanEntity> itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        // This is the only place that enables qct again. It comes first so that the branches below
        // can still disable it for a full or expired group.
        qct.setEnabled(true);
        // With an empty list nothing below runs, so the views, tuandui and the click listener keep
        // the previous group.
        if (itemData.size() > 0)
            tuandui = itemData.get(0);
        if (itemData.size() > 0){
            final TuanEntity tuanEntity = itemData.get(0);
            image.setImageURI(XMetaUrl.getUrlAll(tuanEntity.getHead_pic()));
            name.setText(tuanEntity.getNickname());
            dd.setText(tuanEntity.getName());
            long timeIntervalMillis = new Date().getTime();
            // End time is in seconds: with end 1700000100 and now 1700000000000 ms, die is 100000
            // ms. The L suffix keeps the product in long.
            long die = tuandui.getEnd_time() * 1000L - timeIntervalMillis;
            LogUtil.e("时间 = ***************************** " + tuandui.getEnd_time() * 1000L + "     " + timeIntervalMillis);
            rs = tuanEntity.getJoin_num() ;
            // TextUtils.equals also accepts null, which counts as not full. A full group keeps
            // these texts because showDjs returns early for it.
            if (TextUtils.equals(tuanEntity.getIs_end(), "1")) {
                ctRs.setText("成员已齐");
                jsSj.setText("拼团完成");
                qct.setText("团已满");
                qct.setEnabled(false);
            } else {
                ctRs.setText("还差" + 1 + "人成团");
                // An unexpired group gets its remaining-time text only on the next tick, up to a
                // second later.
                if (die <= 0) {
                    jsSj.setText("已过期");
                    qct.setText("已过期");
                    qct.setEnabled(false);
                }
            }
            // Set again on each bind so that the click uses this bind's tuanEntity; a disabled qct
            // delivers no clicks.
            qct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog loadDialog = CustomDialogUtil.showLoadDialog(mContext,
                            "正在提交...");
                    // The key_id is sent as a string. Nothing in this callback dismisses
                    // loadDialog, and only onSuccess opens the next screen.
                    GetFactray.setTuan(mContext, "" + tuanEntity.getKey_id(), loadDialog, new CallBack<TeamInfoEntity>() {
                        @Override
                        public void onSuccess(int code, String msg, TeamInfoEntity data) {
                            // Posted sticky before startActivity, so OfferedActivity can still
                            // receive the TeamInfoEntity after it subscribes. group_id goes as the
                            // "id" extra.
                            EventBus.getDefault().postSticky(data);
                            mContext.startActivity(new Intent(mContext, OfferedActivity.class).putExtra("id", ""+tuanEntity.getGroup_id()));
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Runs every tick and leaves a full group as bound. Once qct is disabled, it stays expired
     * until the next bind enables it again.
     */
    private void showDjs() {
        if (TextUtils.equals(tuandui.getIs_end(), "1")) return;
        long timeIntervalMillis = new Date().getTime();
        long die = tuandui.getEnd_time() * 1000L - timeIntervalMillis;
        if (die > 0  && qct.isEnabled()) {
            jsSj.setText("剩余" + XDateUtil.getDuration(die) + "结束");
            qct.setText("去参团");
            qct.setEnabled(true);
        } else {
            jsSj.setText("已过期");
            qct.setText("已过期");
            qct.setEnabled(false);
        }
    }

    private void initView(View rootView) {
        image = (SimpleDraweeView) rootView.findViewById(R.id.image);
        qct = (TextView) rootView.findViewById(R.id.qct);
        name = (TextView) rootView.findViewById(R.id.name);
        ctRs = (TextView) rootView.findViewById(R.id.ct_rs);
        dd = (TextView) rootView.findViewById(R.id.dd);
        jsSj = (TextView) rootView.findViewById(R.id.js_sj);
        qb = (RelativeLayout) rootView.findViewById(R.id.qb);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Cancels the task and timer so that no more messages are posted. A second call throws
     * NullPointerException on the nulled task.
     */
    public void stop() {
        task.cancel();
        timer.cancel();

        task = null;
        timer = null;
    }
}
