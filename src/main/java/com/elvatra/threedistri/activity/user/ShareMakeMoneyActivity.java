/*
 * Sets up a share-to-earn page with its own heading text and routes taps. The shopping entry opens
 * MainActivity and the QR image opens a dialog from CommconDialog.
 */
package com.elvatra.threedistri.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.Toolbar;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareMakeMoneyActivity extends BaseActivity {
    protected SimpleDraweeView image;
    protected LinearLayout gouWu;
    protected TextView name;


    protected ImageView ewm;
    protected LinearLayout yaoQing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_make_monty);
        super.onCreate(savedInstanceState);
        // Clears the toolbar title, since the page heading is the name text set in initView.
        setTitle("");
        initView();
    }

    private void initView() {
        ewm = (ImageView) findViewById(R.id.ewm);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        image = (SimpleDraweeView) findViewById(R.id.image);
        yaoQing = (LinearLayout) findViewById(R.id.yao_qing);
        gouWu = (LinearLayout) findViewById(R.id.gou_wu);
        name = (TextView) findViewById(R.id.name);
        name.setText("分享赚钱");
        ewm.setOnClickListener(this);
        // yaoQing has a listener but no case in onClick, so its taps only reach super.onClick.
        yaoQing.setOnClickListener(this);
        gouWu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.gou_wu:
                // This screen stays on the back stack, unlike PromoterActivity, which finishes
                // after the same navigation.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.ewm:
                CommconDialog.getEwm(this);
                break;
            default:
                break;
        }
    }
}
