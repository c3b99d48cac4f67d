/*
 * Extends the gallery's MediaBean with the state of one upload. upload() gets a fresh OnUpload
 * from MultipleChoiceConfig and hands it this entity and a ProgressCallback. That callback updates
 * progress, url and isUploading, and drives the overlay view set with setProgressRootView.
 * stopUpload forwards to that same OnUpload instance.
 */
package com.elvatra.widget;

import android.view.View;
import android.widget.ProgressBar;

import com.elvatra.widget.multiplechoice.R;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * 选中的一张图片及其上传状态
 */
public class ImageEntity extends MediaBean {
    /** 上传后的地址 */
    private String url;
    /** 上传进度 0~100 */
    private int progress;
    private boolean isUploading;
    private OnFinished onFinished;
    /** 显示上传进度的浮层 */
    private View progressRootView;
    private OnUpload onUpload;

    public ImageEntity() {
    }

    public String getUrl() {
        return url;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isUploading() {
        return isUploading;
    }

    /**
     * 上传结束时回调
     */
    public void setProgressCallback(OnFinished onFinished) {
        this.onFinished = onFinished;
    }

    public void setProgressRootView(View progressRootView) {
        this.progressRootView = progressRootView;
    }

    /**
     * 开始上传（未配置上传时不做任何事）
     */
    public void upload() {
        onUpload = MultipleChoiceConfig.newOnUpload();
        if (onUpload == null) {
            return;
        }
        isUploading = true;
        progress = 0;
        onUpload.onUpload(this, new ProgressCallback() {
            @Override
            public void onProgress(int percent) {
                progress = percent;
                if (progressRootView != null) {
                    // The overlay set by setProgressRootView must contain a ProgressBar with the
                    // id myProgressBar.
                    ProgressBar progressBar = (ProgressBar) progressRootView.findViewById(R.id.myProgressBar);
                    progressBar.setProgress(percent);
                }
            }

            @Override
            public void onSuccess(String url) {
                // isUploading stays true until onFinished is called; onSuccess alone does not
                // clear it.
                ImageEntity.this.url = url;
                progress = 100;
                if (progressRootView != null) {
                    progressRootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
                isUploading = false;
                if (onFinished != null) {
                    onFinished.onFinished();
                }
            }
        });
    }

    /**
     * 停止上传
     */
    public void stopUpload() {
        // Does nothing before the first upload() or when no uploader is configured, because
        // onUpload is then null.
        if (onUpload != null) {
            onUpload.onStop();
        }
    }
}
