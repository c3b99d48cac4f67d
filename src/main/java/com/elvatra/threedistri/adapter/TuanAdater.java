/*
 * Lists open group-buy teams. For each team, the row shows the first member's avatar, name and
 * location, plus a join button, a link to more teams, and a per-second countdown to end_time.
 * Every row's TimerTask runs on one shared daemon Timer and posts to a Handler that updates the
 * row's views. Each row stores its TimerTask in its tag, so recycling the row cancels the old
 * countdown. stop() cancels the timer and sets a flag, so that rows bound afterwards cancel their
 * own tasks.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XDateUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.OfferedActivity;
import com.elvatra.threedistri.activity.shopping.PingTuanActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.TeamInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 拼团列表
 */
public class TuanAdater extends BaseAdapter {


    /**
     * One inner list per team; only element 0 is read, as the team leader.
     */
    private List<List<GoodInfoEntity.GroupInfoBean>> data;
    /**
     * 0 while countdowns run; stop() sets it to 1.
     */
    private int type = 0;
    private Activity activity;
    /**
     * The one timer of the rows' countdowns, made by the first bind that starts one; stop()
     * cancels it.
     */
    private Timer timer;

    public TuanAdater(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_tuan, null);
        }
        // A recycled row stops the countdown of the group it showed before.
        if (convertView.getTag() != null) {
            ((TimerTask) convertView.getTag()).cancel();
        }
        View qb = convertView.findViewById(R.id.qb);
        SimpleDraweeView image = (SimpleDraweeView) convertView.findViewById(R.id.image);
        final TextView qct = (TextView) convertView.findViewById(R.id.qct);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView ct_rs = (TextView) convertView.findViewById(R.id.ct_rs);
        TextView dd = (TextView) convertView.findViewById(R.id.dd);
        View geng_duo = convertView.findViewById(R.id.geng_duo);
        final TextView jsSj = (TextView) convertView.findViewById(R.id.js_sj);

        // A null or empty team binds nothing, so the row is returned as it was.
        if (data.get(postion) != null && data.get(postion).size() > 0) {//团
            final GoodInfoEntity.GroupInfoBean bean = data.get(postion).get(0);
            if (bean != null) {//团长
                image.setImageURI(XMetaUrl.getUrlAll(bean.getHead_pic()));
                name.setText(bean.getNickname());
                dd.setText(bean.getName());
                final long time = new Date().getTime();
                // end_time is in seconds and is scaled to milliseconds. Example: end_time 2000 and
                // now 1,990,000 ms give l = 10,000 ms left.
                final long l = bean.getEnd_time() * 1000L - time;

                LogUtil.e("时间 ============================  " + bean.getEnd_time() * 1000L + "  " + time + "     " + l);
                qb.setVisibility(View.VISIBLE);

                qct.setOnClickListener(new View.OnClickListener() {//去参团
                    @Override
                    public void onClick(View view) {
                        // Sends the join request for the leader's key_id with a loading dialog. On
                        // success it posts the TeamInfoEntity sticky and opens OfferedActivity
                        // with the group_id.
                        GetFactray.setTuan(activity, "" + bean.getKey_id(),
                                CustomDialogUtil.showLoadDialog(activity, "正在提交..."), new CallBack<TeamInfoEntity>() {//加入和购买团
                            @Override
                            public void onSuccess(int code, String msg, TeamInfoEntity data_) {
                                EventBus.getDefault().postSticky(data_);
                                activity.startActivity(new Intent(activity, OfferedActivity.class).putExtra("id", "" + bean.getGroup_id()));
                            }

                            @Override
                            public void onFinished() {
                            }
                        });

                    }
                });
                geng_duo.setOnClickListener(new View.OnClickListener() {//更多团列表
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, PingTuanActivity.class).putExtra("id", "" + bean.getGroup_id()));
                    }
                });


                // The no-argument Handler attaches to the looper of the thread running getView,
                // which is the UI thread, so view updates happen there.
                final Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                long time = new Date().getTime();
                                final long l = bean.getEnd_time() * 1000L - time;
                                // Reached by the tick after the end; the group is then marked
                                // expired.
                                if (l <= 0) {

                                    jsSj.setText("已过期");
                                    qct.setText("已过期");
                                    qct.setEnabled(false);
                                } else {
                                    // The remaining time is recomputed on each tick and not
                                    // decremented, so a late or skipped tick still shows the true
                                    // remainder.
                                    jsSj.setText("剩余" + XDateUtil.getDuration(l) + "结束");
                                }
                                break;
                        }
                    }
                };


                // Runs on the timer's background thread, so it only posts to the handler and never
                // touches views. The tick after the end shows the group expired and is the last.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        final long time = new Date().getTime();
                        final long l = bean.getEnd_time() * 1000L - time;
                        if (l <= 0) {// 过期后停止刷新
                            cancel();
                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                // Set before scheduling, so the next reuse of this row cancels the task even if it
                // was never scheduled.
                convertView.setTag(task);

                // A full team ("1") starts no countdown.
                if (TextUtils.equals(bean.getIs_end(), "1")) {// 成团完成
                    ct_rs.setText("成员已齐");
                    jsSj.setText("拼团完成");
                    qct.setText("团已满");
                    qct.setEnabled(false);
                } else {//团长  成团中

                    ct_rs.setText("还差1人成团");
                    // Has exactly 0 ms left counts as still open. The first tick comes after 1 s,
                    // so the countdown text is blank for that first second.
                    if (l >= 0) {
                        // A row recycled from a full or expired group can be joined again.
                        qct.setText("去参团");
                        qct.setEnabled(true);
                        if (timer == null) {
                            // The daemon thread does not keep the process alive; the timer is
                            // created lazily and recreated after stop() nulls it.
                            timer = new Timer(true);
                        }
                        timer.schedule(task, 1000, 1000); //延时1000ms后执行，1000ms执行一次
                    } else {
                        jsSj.setText("已过期");
                        qct.setText("已过期");
                        qct.setEnabled(false);
                    }
                }
                // After stop(), any row bound later cancels its fresh task and the timer at once,
                // so no countdown resumes.
                if (type == 1) {
                    task.cancel();//取消定时任务
                    if (timer != null) {
                        timer.cancel(); //退出计时器
                        timer = null;
                    }
                }
            }
        }
        return convertView;
    }


    /**
     * Replaces the teams and rebinds visible rows; each rebind cancels the row's old task through
     * its tag.
     */
    public void setData(List<List<GoodInfoEntity.GroupInfoBean>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Cancels the countdowns' timer and sets the stop flag, so that rows bound later cancel
     * theirs. Nothing ever resets the flag.
     */
    public void stop() {
        // The flag applies to later binds; notifyDataSetChanged rebinds the visible rows so each
        // cancels its task.
        type = 1;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        notifyDataSetChanged();
    }
}
