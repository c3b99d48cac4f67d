/*
 * Fills a holder_seckill_good card from a MiaoSaEntitiy and counts down to its end time. The
 * constructor starts a daemon Timer ticking every second. While time remains, each tick posts
 * message 1, and handler runs showDjs on the thread that built the holder. Binding fills the texts
 * and calls showDjs at once. A click posts a sticky GoodInfoEntity with goods_id and opens
 * GoodsDetailsActivity with type, ms and seckillid extras; stop cancels the ticking.
 */
package com.elvatra.threedistri.holder.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XDateUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.MiaoSaEntitiy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 秒杀专场
 */
public class HolderHomeSeckillPerfecture extends XViewHolder<MiaoSaEntitiy> {
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected TextView tvJiage;
    protected TextView tvYjg;
    protected TextView tvOldMoney;
    protected TextView tvDjs;
    protected TextView btJs;
    protected TextView btnZzqg;
    protected View rootView;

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
     * Runs on the timer thread and reads itemData there. After the end passes nothing is posted,
     * so tvDjs keeps whatever the last tick or bind wrote.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // 需要做的事:发送消息
            long timeIntervalMillis = new Date().getTime();
            // Seconds become milliseconds: end 1700000060 against now 1700000000000 gives 60000
            // ms, so a message is sent.
            long die = itemData.getEnd_time() * 1000L - timeIntervalMillis;
            if (die > 0) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    };
    private Timer timer;

    public HolderHomeSeckillPerfecture(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_seckill_good, adapter);
        initView(itemView);
        // Timer(true) runs as a daemon thread; the first tick comes 1000 ms after construction.
        timer = new Timer(true);
        timer.schedule(task, 1000, 1000);
    }


    @Override
    public void onBindViewHolder(MiaoSaEntitiy itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        tvTitle.setText(itemData.getTitle());
        tvJiage.setText(itemData.getPrice());
        tvYjg.setText("￥" + itemData.getMarket_price());
        // setFlags replaces the paint's flags with the strike-through flag alone, which draws a
        // line through the market price.
        tvYjg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        btJs.setText("剩余" + itemData.getGoods_num() + "件");

        long timeIntervalMillis = new Date().getTime();
        long die = itemData.getEnd_time() * 1000L - timeIntervalMillis;
        if (die <= 0) {
            tvDjs.setText("剩余00:00:00结束");
        }
        // Called right away so that a new bind shows its countdown without waiting up to a second
        // for the next tick.
        showDjs();
    }

    /**
     * Stops the ticks for good. Because task and timer are nulled, a second call throws
     * NullPointerException.
     */
    public void stop() {
        task.cancel();
        timer.cancel();

        task = null;
        timer = null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
        // The detail key is goods_id. key_id travels separately as the "seckillid" extra, along
        // with type "2" and ms 1.
        goodInfoEntity.setKey_id("" + itemData.getGoods_id());
        EventBus.getDefault().postSticky(goodInfoEntity);//传递参数
        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("type", "2").putExtra("ms", 1).putExtra("seckillid", "" + itemData.getKey_id()));
    }

    /**
     * The end time is in seconds and is turned into milliseconds. At or past the end it shows the
     * fixed all-zero text instead of a formatted remainder, whose hours run past 24.
     */
    private void showDjs() {
        long timeIntervalMillis = new Date().getTime();
        long mm = itemData.getEnd_time() * 1000L - timeIntervalMillis;

        if (mm <= 0) {
            tvDjs.setText("剩余00:00:00结束");
        } else {
            tvDjs.setText(XDateUtil.getDuration(mm));
        }
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvJiage = (TextView) rootView.findViewById(R.id.tv_jiage);
        tvYjg = (TextView) rootView.findViewById(R.id.tv_yjg);
        tvOldMoney = (TextView) rootView.findViewById(R.id.tv_oldMoney);
        tvDjs = (TextView) rootView.findViewById(R.id.tv_djs);
        btJs = (TextView) rootView.findViewById(R.id.bt_js);
        btnZzqg = (TextView) rootView.findViewById(R.id.btn_zzqg);
    }
}
