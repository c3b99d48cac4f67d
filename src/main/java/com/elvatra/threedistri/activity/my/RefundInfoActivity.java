/*
 * Shows the refund detail screen by setting its layout before the base onCreate runs, with no
 * further behavior.
 */
package com.elvatra.threedistri.activity.my;

import android.os.Bundle;

import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;

/**
 * 退款详情界面
 */

public class RefundInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activitry_refund_info);
        super.onCreate(savedInstanceState);
    }
}
