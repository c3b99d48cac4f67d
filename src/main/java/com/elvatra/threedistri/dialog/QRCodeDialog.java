/*
 * Shows a QR code image in a dialog and lets the user save its container to external storage.
 * setContent renders the given text as a QR image with width and height 400 into a fixed cache
 * file, then evicts that file's URI from Fresco. show then points the image view at the same file,
 * so setContent must run before show for a new code to appear. A long press on the container asks
 * for confirmation. On confirm, viewSaveToImage draws the container onto a white bitmap, writes it
 * as fx.png in the external storage root, and reports the outcome by toast.
 */
package com.elvatra.threedistri.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.elvatra.framework.utils.XFileUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.utils.QRCodeUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;

import org.xutils.common.util.LogUtil;

public class QRCodeDialog extends Dialog {

    protected LinearLayout bcTp;

    private Context context;

    private final View rootView;

    private String content;
    /**
     * Absolute path of the QR image in the download cache directory; setContent writes this file
     * and show reads it, so both always refer to the same file.
     */
    private String paht;

    SimpleDraweeView imgView;

    public QRCodeDialog(final Context context) {
        super(context, R.style.Theme_RecorderDialog);
        setContentView(R.layout.dialog_qrcode);
        rootView = this.getWindow().getDecorView();
        this.context = context;
        initView(rootView);
        imgView = (SimpleDraweeView) rootView.findViewById(R.id.imgView);
        paht = XFileUtil.getCacheDownloadDir(getContext()) + "/qrcode.jpg";
        bcTp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("保存图片");
                builder.setMessage("是否保存图片？");
                builder.setNegativeButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the whole bcTp container as currently rendered, children included,
                        // not just the image view.
                        viewSaveToImage(bcTp);
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }


    /**
     * Draws the view into a bitmap and compresses it to a file; each outcome, including unmounted
     * storage, ends in a toast, and the drawing cache is released afterwards.
     */
    public void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // 加载数据
        Bitmap cachebmp = loadBitmapFromView(view);
        FileOutputStream fos;
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            // When storage is not mounted, the thrown exception jumps to the catch below, so the
            // failure toast shows and no file is written.
            if (isHasSDCard) {
                // SD卡根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                File file = new File(sdRoot, "fx.png");
                fos = new FileOutputStream(file);
            } else
                throw new Exception("创建文件失败!");

            // PNG is lossless, so Bitmap.compress ignores the quality value 90 here.
            cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            XToastUtil.showToast(context, "保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(context, "保存失败");
        }
        // Runs after both success and failure, undoing the drawing cache enabled at the top.
        view.destroyDrawingCache();
    }


    /**
     * Builds an ARGB_8888 bitmap at the view's current size, e.g. a 600 by 800 view gives 600x800
     * pixels, about 1.9 MB at 4 bytes each; layout with that same size puts the view at the canvas
     * origin before draw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * Regenerates the QR file for content at the fixed path, replacing the earlier image.
     */
    public void setContent(String content) {
        this.content = content;
        QRCodeUtil.createQRImage(content, 400, 400, null, paht);
        // The address stays the same, so the picture of an earlier content (another user's link)
        // is dropped from the image cache.
        Fresco.getImagePipeline().evictFromCache(Uri.parse("file://" + paht));
    }


    /**
     * The URI is set on every show, so an image written by setContent between two shows is loaded
     * again.
     */
    @Override
    public void show() {
        super.show();
        imgView.setImageURI("file://" + paht);
        LogUtil.d("file://" + paht);
    }

    private void initView(View rootView) {
        imgView = (SimpleDraweeView) rootView.findViewById(R.id.imgView);
        bcTp = (LinearLayout) rootView.findViewById(R.id.bc_tp);
    }
}
