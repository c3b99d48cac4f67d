/*
 * Shows the app's version name and the region from MyLocationListener. It also handles an
 * update-check button, which initView hides.
 */
package com.elvatra.threedistri.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvatra.AutoUpdate;
import com.elvatra.UICheckUpdateCallback;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityAboutBinding;
import com.elvatra.threedistri.utils.MyLocationListener;

public class AboutActivity extends BaseActivity {
    protected TextView tvVersions;
    protected Button btnUpdate;
    ActivityAboutBinding binding;
    protected TextView szDq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
        initView();
        // The versionName from the package info is put into the app_versions string resource as
        // its format argument.
        tvVersions.setText(getString(R.string.app_versions, XAppUtil.getPackageInfo(this).versionName));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_update:
                // The callback's completion method is empty, so nothing further happens on this
                // screen after the check.
                AutoUpdate.uiUpdateAction(this, new UICheckUpdateCallback() {
                    @Override
                    public void onCheckComplete() {

                    }
                });
                break;
        }
    }

    private void initView() {
        // toolbar is not declared in this class; it is assigned to the field inherited from
        // BaseActivity.
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        tvVersions=(TextView)findViewById(R.id.tv_versions);
        btnUpdate=(Button)findViewById(R.id.btn_update);
        btnUpdate.setVisibility(View.GONE);
        szDq=(TextView)findViewById(R.id.sz_dq);
        // The city is read once when the view is set up and is shown after the fixed region label.
        szDq.setText("所在地区"+MyLocationListener.getCs());
    }
}
