/*
 * Shows a product's HTML description in a WebView and shares vertical drags with an enclosing
 * scrolling parent. setData and onCreateView can run in either order: whichever runs second finds
 * both the data and the WebView, and calls load. The touch listener keeps each gesture inside the
 * WebView, except a downward drag that starts with the page at its top, which is released to the
 * parent. ScrollEvent messages from the bus can scroll the page back to the top.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.WebViewUtils;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.ScrollEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsFragment extends Fragment {
    protected WebView mWebView;
    private View rootView;
    private GoodInfoEntity data;

    boolean isTouch=false;
    /**
     * The page's scroll offset and the finger position are recorded at ACTION_DOWN and compared
     * during ACTION_MOVE.
     */
    float y = 0;
    public float touchy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_doods_details, container, false);
        initView(rootView);
        WebViewUtils.seWebSettingst(mWebView);

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Every event first claims the gesture for the WebView; only the move case below
                // may hand it back to the parent.
                mWebView.requestDisallowInterceptTouchEvent(true);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = mWebView.getScrollY();
                        touchy = ev.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: the page is at scrollY 0 at touch-down and the finger moves
                        // from y=100 to y=140. The difference is +40, a downward pull at the top,
                        // so the parent may intercept. If the page was already scrolled at
                        // touch-down, y is non-zero and the WebView keeps the gesture.
                        if (y == 0 && (ev.getY() - touchy) > 0 && mWebView.getScrollY() == 0) {
                            mWebView.requestDisallowInterceptTouchEvent(false);
                        }

                        break;
                }
                // Returning false lets the WebView still handle the event, so its own scrolling
                // keeps working.
                return false;
            }
        });
        if (data != null)
            load();
        return rootView;
    }

    private void initView(View rootView) {
        mWebView = rootView.findViewById(R.id.mWebView);
    }

    public void setData(GoodInfoEntity goodInfoEntity) {
        data = goodInfoEntity;
        if (mWebView != null)
            load();
    }

    private void load() {
        // The host base URL lets relative paths in the description resolve. The inline style
        // removes margins and stretches images to the page width.
        mWebView.loadDataWithBaseURL(XMetaUrl.getHostUrl(), "<!DOCTYPE html><html>" +
                "<style>*{margin:0; padding:0}img{width:100%;margin：0px;vertical-align:top;}</style>" +
                "<body>" + data.getGoods_content() + "</body></html>",
                "text/html", "UTF-8", null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollEvent scrollEvent) {
      isTouch=scrollEvent.isScroll;
        if(scrollEvent.toTop){
            mWebView.scrollTo(0,0);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
