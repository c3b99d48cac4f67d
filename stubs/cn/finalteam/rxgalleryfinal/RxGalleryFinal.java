// Stand-in for RxGalleryFinal's picker: no gallery UI here; openGallery delivers the result set with setPickedResult (the user's picks on this device), and nothing (no callback) when none is set.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 */
public class RxGalleryFinal {
    /** 本机上用户会选中的图片，null 表示什么都不选 */
    private static List<MediaBean> sPickedResult;

    private final Context mContext;
    /**
     * mContext, image, multiple, crop, cropMaxBitmapSize, selected, cropOvalDimmedLayer and
     * imageLoaderType are only stored in this stub and never change what openGallery delivers,
     * unlike RxGalleryFinal, where they configure its picker.
     */
    private boolean image;
    private boolean multiple;
    private boolean crop;
    private int cropMaxBitmapSize;
    private int maxSize;
    private List<MediaBean> selected;
    private boolean cropOvalDimmedLayer;
    private ImageLoaderType imageLoaderType;
    private RxBusResultSubscriber<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.mContext = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /**
     * 设置用户在选择器里选中的图片
     */
    public static void setPickedResult(List<MediaBean> pickedResult) {
        sPickedResult = pickedResult;
    }

    public RxGalleryFinal image() {
        this.image = true;
        return this;
    }

    public RxGalleryFinal multiple() {
        this.multiple = true;
        return this;
    }

    public RxGalleryFinal crop() {
        this.crop = true;
        return this;
    }

    public RxGalleryFinal cropMaxBitmapSize(int cropMaxBitmapSize) {
        this.cropMaxBitmapSize = cropMaxBitmapSize;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal selected(List<MediaBean> selected) {
        this.selected = selected;
        return this;
    }

    public RxGalleryFinal cropOvalDimmedLayer(boolean cropOvalDimmedLayer) {
        this.cropOvalDimmedLayer = cropOvalDimmedLayer;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultSubscriber<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /**
     * 打开选择器；选中的图片（最多 maxSize 张）稍后在主线程交给订阅者
     */
    public void openGallery() {
        if (sPickedResult == null || subscriber == null) {
            return;
        }
        List<MediaBean> result = new ArrayList<>(sPickedResult);
        if (maxSize > 0 && result.size() > maxSize) {
            result = new ArrayList<>(result.subList(0, maxSize));
        }
        final ImageMultipleResultEvent event = new ImageMultipleResultEvent(result);
        final RxBusResultSubscriber<ImageMultipleResultEvent> s = subscriber;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                s.onNext(event);
            }
        });
    }
}
