/*
 * Renders text as a QR code bitmap, optionally stamps a logo in its centre, and writes the result
 * as a PNG. createQRImage encodes with ZXing, copies the module matrix into an ARGB pixel array,
 * calls addLogo when a logo is given, then compresses to the file path. Encoding and I/O failures
 * are logged and return false; other exceptions reach the caller.
 */
package com.elvatra.threedistri.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 二维码图片生成
 */
public class QRCodeUtil {

    /**
     * 生成二维码并存成 png 文件
     *
     * @param content   二维码内容
     * @param widthPix  图片宽度（px）
     * @param heightPix 图片高度（px）
     * @param logoBm    中间的 logo，null 表示不加
     * @param filePath  图片保存路径
     * @return 生成并保存成功时返回 true
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别高，中间盖上 logo 也能识别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Quiet-zone width around the code, counted in modules.
            hints.put(EncodeHintType.MARGIN, 2);

            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Row-major index: with widthPix 300, point (10, 2) lands at 2 * 300 + 10 =
                    // 610. Set modules become opaque black and the rest opaque white.
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }

            FileOutputStream out = new FileOutputStream(filePath);
            try {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closed even when compress throws; an IOException from close is caught below and
                // also yields false.
                out.close();
            }
        } catch (WriterException e) {
            LogUtil.e("生成二维码失败", e);
        } catch (IOException e) {
            LogUtil.e("保存二维码失败", e);
        }
        return false;
    }

    /**
     * 在二维码中间画 logo，logo 宽度为二维码宽度的 1/5
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // Scale so the logo ends up one fifth of the QR width; for example, a 500 px QR with a 200
        // px logo gives 500 / 5 / 200 = 0.5.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre keeps the centred logo centred. A logo drawn from x 150 to 350
        // on a 500 px QR maps to 200 to 300, 100 px wide. Height uses the same factor, so the
        // aspect ratio holds.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
