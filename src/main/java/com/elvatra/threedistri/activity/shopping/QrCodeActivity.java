package com.elvatra.threedistri.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.user.YhWebActivity;

/**
 * 扫一扫：识别出的内容是网址就打开网页，否则提示内容
 */
public class QrCodeActivity extends BaseActivity {
    protected EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_qr_code);
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        // 这里没有相机和扫码库：二维码内容由输入框代替扫描结果
        etCode = (EditText) findViewById(R.id.et_code);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_ok:
                String result = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    XToastUtil.showToast(this, "请输入二维码内容");
                    return;
                }
                onResult(result);
                break;
        }
    }

    /**
     * 处理扫描结果
     */
    private void onResult(String result) {
        if (result.startsWith("http://") || result.startsWith("https://")) {
            startActivity(new Intent(this, YhWebActivity.class).putExtra("url", result));
            finish();
        } else {
            XToastUtil.showToast(this, result);
        }
    }
}
