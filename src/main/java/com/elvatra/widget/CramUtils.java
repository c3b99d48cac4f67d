/*
 * Lets the user take a photo or pick one from the gallery, then saves it as a square JPEG in the
 * app cache. showDialog calls camera or album, and each of these starts an activity for result on
 * the Activity given to the constructor. That Activity must pass its onActivityResult arguments to
 * onResultCropImage, which finds the image Uri and hands it to cropImage. mCameraUri carries the
 * camera target from camera to the result, and imgPath holds the output once a call returns true.
 */
package com.elvatra.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.elvatra.framework.utils.PermissionUtil;
import com.elvatra.widget.multiplechoice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xutils.common.util.LogUtil;

/**
 * 拍照/相册选图并裁剪：camera() 或 album() 打开系统相机或相册，结果交给 onResultCropImage，
 * 它从图片中间裁出正方形、缩放后存成 jpg，返回 true 时 imgPath 就是这张图片的路径。
 * 结果回到构造时传入的 Activity 的 onActivityResult。
 */
public class CramUtils {

    /**
     * onResultCropImage compares against these request codes to tell its own results from the
     * Activity's other requests, so they must differ from any other code that Activity uses.
     */
    private static final int REQUEST_CAMERA = 0x3001;
    private static final int REQUEST_ALBUM = 0x3002;
    /**
     * 裁剪后图片的边长（px）
     */
    private static final int CROP_SIZE = 300;

    private Activity mActivity;
    /**
     * 拍照时照片的保存位置
     */
    private Uri mCameraUri;
    /**
     * 裁剪好的图片路径，onResultCropImage 返回 true 后可用
     */
    public String imgPath;

    public CramUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 选择拍照还是从相册选
     *
     * @param title 弹框标题
     */
    public void showDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        // Item index 0 starts the camera and index 1 the gallery, so the order of
        // R.array.photo_arr must match these cases; any other index does nothing.
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: // 拍照获取
                        camera();
                        break;
                    case 1: // 从图库获取
                        album();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * 拍照。照片先写进系统相册，Android 10 以下写入要存储权限
     */
    public void camera() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 29) {
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // When the check fails, the method returns without launching anything, so no result
        // arrives for this attempt.
        if (!PermissionUtil.isPermission(mActivity, permissions, "相机")) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // An empty gallery entry is created first and passed as EXTRA_OUTPUT, so the camera app
        // writes the full-size photo there; the write grant lets it write to this Uri.
        mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选一张图片
     */
    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 在 onActivityResult 里调用：拍照或选图成功并裁剪好时返回 true，之后读 imgPath；
     * 不是本类发起的请求、取消或图片读不出来时返回 false
     */
    public boolean onResultCropImage(int requestCode, int resultCode, Intent data) {
        Uri source;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode != Activity.RESULT_OK) {
                // 取消拍照：删掉预先建好的空相册条目
                if (mCameraUri != null) {
                    mActivity.getContentResolver().delete(mCameraUri, null, null);
                    mCameraUri = null;
                }
                return false;
            }
            // A successful capture puts no image in data, so the photo is read back from the Uri
            // made in camera; if that insert failed the Uri is null and the check below returns
            // false.
            source = mCameraUri;
        } else if (requestCode == REQUEST_ALBUM) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return false;
            }
            source = data.getData();
        } else {
            return false;
        }
        if (source == null) {
            return false;
        }
        return cropImage(source);
    }

    /**
     * 从图片中间裁出正方形，缩放到 CROP_SIZE，存到缓存目录
     */
    private boolean cropImage(Uri source) {
        ContentResolver resolver = mActivity.getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(resolver, source, options);
            // A bounds-only decode fills outWidth and outHeight without loading pixels; input that
            // cannot be decoded leaves them at -1, which fails the side check.
            int side = Math.min(options.outWidth, options.outHeight);
            if (side <= 0) {
                return false;
            }
            // 按 2 的倍数缩小读入，读入后短边仍不小于 CROP_SIZE
            options.inSampleSize = 1;
            // Example: a 2000x1500 image has side 1500. 1500/2=750 and 1500/4=375 are at least
            // 300, but 1500/8=187 is not, so inSampleSize ends at 4 and the decode is about
            // 500x375.
            while (side / (options.inSampleSize * 2) >= CROP_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(resolver, source, options);
            if (bitmap == null) {
                return false;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int s = Math.min(w, h);
            // Centre crop: for 500x375, s is 375 and the square starts at x=(500-375)/2=62, y=0;
            // the square is then scaled to CROP_SIZE on each side, up or down.
            Bitmap square = Bitmap.createBitmap(bitmap, (w - s) / 2, (h - s) / 2, s, s);
            Bitmap cropped = Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true);

            // Every crop writes to the same cache file, so a new crop replaces the image that an
            // earlier imgPath points to.
            File file = new File(mActivity.getCacheDir(), "crop_image.jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            imgPath = file.getAbsolutePath();
            return true;
        } catch (IOException e) {
            LogUtil.e("裁剪图片失败", e);
            return false;
        }
    }

    /**
     * A new stream is opened for each decode, because the bounds pass has already consumed the
     * first one.
     */
    private Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
