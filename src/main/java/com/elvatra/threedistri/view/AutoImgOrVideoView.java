/*
 * Shows one media item picked from a URL. setUrl clears the frame and pauses any current video,
 * then adds a single child: a Glide-loaded GIF, a VideoView for URLs naming a common video format,
 * or a Glide-loaded still image. startVideo and stopVideo act on the last VideoView created. setTp
 * adds a local drawable on top of whatever children are present without clearing them.
 */
package com.elvatra.threedistri.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.elvatra.threedistri.R;

import org.xutils.common.util.LogUtil;

public class AutoImgOrVideoView extends FrameLayout {
    private VideoView mVideoView;
    String url;
    ImageView mImageView;

    public AutoImgOrVideoView(@NonNull Context context) {
        super(context);

    }

    public AutoImgOrVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoImgOrVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null url gets past both removals and the pause, then throws NullPointerException at
     * toLowerCase.
     */
    public void setUrl(String url) {

        removeAllViews();
        if (mVideoView != null) {
            // mVideoView stays set after its view is removed, so startVideo and stopVideo keep
            // acting on it until a later video URL replaces it.
            mVideoView.pause();
        }


        this.url = url;

        removeAllViews();

        // The match is a substring test anywhere in the lowercased URL, checked in order. For
        // example, ".../clip.GIF.mp4" lowercases to contain "gif", so it loads as a GIF, not a
        // video.
        String urltemp = url.toLowerCase();
        if (urltemp.contains("gif")) {
            mImageView = new ImageView(getContext());
            // Both -1 values are MATCH_PARENT, so the child fills the frame.
            addView(mImageView, -1, -1);
            Glide.with(getContext()).load(url).asGif().centerCrop().into(mImageView);
        } else if (urltemp.contains("mp4") || urltemp.contains("rmvb") || urltemp.contains("flv") || urltemp.contains("mkv") || urltemp.contains("avi") || urltemp.contains("3gp")) {
            mVideoView = new VideoView(getContext());
            addView(mVideoView, -1, -1);
            // Only the source is set here, so playback waits for startVideo.
            mVideoView.setVideoURI(Uri.parse(url));


        } else {
            mImageView = new ImageView(getContext());
            addView(mImageView, -1, -1);
            Glide.with(getContext()).load(url).centerCrop().into(mImageView);
        }

        LogUtil.e("链接地址  === ==== ===  " + url);

    }

    /**
     * Index 1, 2 or 3 picks one of three drawables. Any other index still adds an empty
     * centre-cropped ImageView.
     */
    public void setTp(int index) {
        mImageView = new ImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (index == 1) {
            mImageView.setImageResource(R.drawable.a1_yindao);
        } else if (index == 2) {
            mImageView.setImageResource(R.drawable.a_yindao02);
        } else if (index == 3) {
            mImageView.setImageResource(R.drawable.a_yindao03);
        }
        addView(mImageView, -1, -1);
    }

    public void startVideo() {
        if (mVideoView != null) {
            // Seeking to 0 before start makes every call play from the beginning.
            mVideoView.seekTo(0);
            mVideoView.start();
        }
    }

    public void stopVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
            // Rewinding after the pause leaves the video on its first frame for the next start.
            mVideoView.seekTo(0);
        }
    }
}
