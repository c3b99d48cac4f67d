/*
 * Builds and shows a dialog from dialog_ts that explains how sharing earns commission, with one
 * button that closes it. Nothing is returned, and the dialog stays open until that button
 * dismisses it.
 */
package com.elvatra.threedistri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elvatra.threedistri.R;

/**
 * 说明类弹框
 */
public class TestDialog {

    /**
     * 分享赚钱说明
     */
    public static void getFxSm(Activity context) {
        final Dialog dialog = new Dialog(context, R.style.Theme_RecorderDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_ts, null);
        // Color 0 is fully transparent, so the window shows only what the inflated layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        //说明内容
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        //确定
        TextView bt_sure = (TextView) view.findViewById(R.id.bt_sure);

        // 多行说明左对齐
        tv_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv_title.setText("分享赚钱说明\n"
                + "1. 点击“立即分享”或出示二维码，把应用下载链接分享给好友；\n"
                + "2. 好友通过你的链接下载并注册，或注册时填写你的邀请码，即成为你的团队成员；\n"
                + "3. 团队成员在商城购物，你可获得相应佣金，佣金计入账户余额，可在余额中查看和提现。");
        // The listener captures the final dialog, so a tap on the confirm text closes this same
        // instance.
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
