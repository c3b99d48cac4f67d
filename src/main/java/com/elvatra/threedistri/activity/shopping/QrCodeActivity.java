package com.elvatra.threedistri.activity.shopping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.user.YhWebActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import camera.CameraFrame;

/**
 * 扫一扫：从相机取一帧识别二维码，内容是网址就打开网页，否则提示内容
 */
public class QrCodeActivity extends BaseActivity {
    protected ImageView ivFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_qr_code);
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        ivFrame = (ImageView) findViewById(R.id.iv_frame);
        scan();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_ok://重新扫描
                scan();
                break;
        }
    }

    private void scan() {
        // A null frame is treated as no camera access and ends the scan before anything is shown.
        Bitmap frame = CameraFrame.take();
        if (frame == null) {
            XToastUtil.showToast(this, "无法打开相机");
            return;
        }
        ivFrame.setImageBitmap(frame);
        int width = frame.getWidth(), height = frame.getHeight();
        // One int per pixel, so a 640x480 frame needs 307200 entries; getPixels fills them row by
        // row with a stride equal to the width.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // The pixels go through a luminance source and a hybrid binarizer into a
            // black-and-white bitmap; decode throws ReaderException when it finds no readable
            // code.
            onResult(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText());
        } catch (ReaderException e) {
            XToastUtil.showToast(this, "未发现二维码");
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
