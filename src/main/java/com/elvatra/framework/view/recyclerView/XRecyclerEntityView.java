/*
 * Pull-to-refresh list that fills itself from an HTTP endpoint one page at a time. onRefresh and
 * autoRefresh request page 1. A scroll listener notices when the last row is visible and posts a
 * runnable that calls loadMore for the next page. request copies the caller's parameters, adds the
 * page fields and sends them through OnHttpRequest, x.http().get or x.http().post, each time with
 * a new EntityCallback. That callback shares mRequestId, mLoading and mCancelable with the view,
 * drops responses from superseded requests, and for the current one updates the adapter, mPage and
 * mHasMore.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.xutils.common.Callback;

/**
 * 网络数据列表：按 url 和参数分页加载，滑到底部自动加载下一页
 */
public class XRecyclerEntityView extends XRecyclerView {
    /**
     * 分页参数名
     */
    private static final String KEY_PAGE = "page";
    /**
     * Both page keys are put after the caller's parameters in request, so they override any
     * same-named value passed to put.
     */
    private static final String KEY_PAGE_SIZE = "pageSize";
    /**
     * Fixed number of rows asked for per page; paging stops on the server's totalPages, not on a
     * short page.
     */
    private static final int PAGE_SIZE = 10;

    private String mUrl;
    /**
     * Compared case-insensitively with "GET" in request; any other value, including null, sends a
     * POST.
     */
    private String mMethod = "POST";
    /**
     * Handed to the HTTP layer through EntityCallback.getTypeReference; the type of the parsed
     * result picks the branch in onSuccess.
     */
    private TypeReference mTypeReference;
    private final ParamsMap mParams = new ParamsMap();
    /**
     * Gets onSuccess and onFinished only for the current request, and only after the list has been
     * updated.
     */
    private XCallback.XCallbackEntity mXCallbackEntity;
    /**
     * Used instead of x.http() when set; this path stores no Cancelable, so superseded responses
     * are filtered only by EntityCallback.isCurrent.
     */
    private OnHttpRequest mOnHttpRequest;

    /**
     * 已加载到的页码，0 表示还没有数据
     */
    private int mPage;
    /**
     * Stays false until a page reports that more pages exist; while it is false, isAtEnd and
     * loadMore do nothing.
     */
    private boolean mHasMore;
    /**
     * True from request until the current callback's onFinished; while it is true, no load-more
     * request can start.
     */
    private boolean mLoading;
    /**
     * Bumped by every request; a response whose id is not the current one is stale and ignored.
     */
    private int mRequestId;
    /**
     * Handle of the current x.http() request; request cancels it when a newer request starts.
     */
    private Callback.Cancelable mCancelable;

    /**
     * A single shared instance, so onScrolled can remove a pending post before posting again and
     * at most one check stays queued.
     */
    private final Runnable mLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            // With adapter changes pending, the next layout checks again.
            if (!mRecyclerView.hasPendingAdapterUpdates() && isAtEnd()) {
                loadMore();
            }
        }
    };

    /**
     * 自定义请求方式：代替 x.http() 发出请求，结果交给 callback
     */
    public interface OnHttpRequest {
        void onHttpRequest(Context context, String url, ParamsMap params, XCallback.XCallbackEntity callback);
    }

    public XRecyclerEntityView(Context context) {
        this(context, null);
    }

    public XRecyclerEntityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Safe to register here because the superclass constructor has already created
        // mRecyclerView.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also called with (0, 0) after a layout that changed the visible rows, so a page
                // that does not fill the screen still leads to the next one.
                if (isAtEnd()) {
                    // Posted, because this can run during a layout pass.
                    mRecyclerView.removeCallbacks(mLoadMoreRunnable);
                    mRecyclerView.post(mLoadMoreRunnable);
                }
            }
        });
    }

    /**
     * 设置接口地址（相对地址或完整地址）
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * 设置请求方式："GET" 或 "POST"（默认）
     */
    public void setMethod(String method) {
        mMethod = method;
    }

    /**
     * 设置返回数据的类型，data 为 XPage 时分页，为 List 时不分页
     */
    public void setTypeReference(TypeReference typeReference) {
        mTypeReference = typeReference;
    }

    /**
     * 添加请求参数，每次刷新都会带上；同名参数会被覆盖
     */
    public void put(String key, Object value) {
        mParams.put(key, value);
    }

    /**
     * 设置请求结果的监听，它自己的 getTypeReference 不会被使用
     */
    public void setxCallbackEntity(XCallback.XCallbackEntity xCallbackEntity) {
        mXCallbackEntity = xCallbackEntity;
    }

    public void setOnHttpRequest(OnHttpRequest onHttpRequest) {
        mOnHttpRequest = onHttpRequest;
    }

    /**
     * 显示刷新进度并刷新；没有设置 url 时返回 false
     */
    public boolean autoRefresh() {
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }
        // Shown by hand because setRefreshing does not call the refresh listener; onFinished hides
        // the spinner again.
        setRefreshing(true);
        onRefresh();
        return true;
    }

    /**
     * 重新加载第一页，正在进行的请求作废
     */
    @Override
    public void onRefresh() {
        // Without a URL this falls back to XRecyclerView, which only hides the spinner.
        if (TextUtils.isEmpty(mUrl)) {
            super.onRefresh();
            return;
        }
        request(1);
    }

    private void loadMore() {
        // Otherwise asks for the page after mPage; for example, once page 2 has loaded, page 3 is
        // requested.
        if (mLoading || !mHasMore || TextUtils.isEmpty(mUrl)) {
            return;
        }
        request(mPage + 1);
    }

    private void request(int page) {
        // Incrementing first makes every earlier EntityCallback fail isCurrent, so a refresh
        // during a load-more discards the older response.
        mRequestId++;
        if (mCancelable != null) {
            mCancelable.cancel();
            mCancelable = null;
        }
        mLoading = true;
        // A new map for each request, so the page keys never end up in mParams.
        ParamsMap params = new ParamsMap();
        params.putAll(mParams);
        params.put(KEY_PAGE, String.valueOf(page));
        params.put(KEY_PAGE_SIZE, String.valueOf(PAGE_SIZE));
        // Captures this request's id and page number; the page decides in onSuccess whether rows
        // are replaced or appended.
        EntityCallback callback = new EntityCallback(mRequestId, page);
        if (mOnHttpRequest != null) {
            mOnHttpRequest.onHttpRequest(getContext(), mUrl, params, callback);
        } else if ("GET".equalsIgnoreCase(mMethod)) {
            Callback.Cancelable cancelable = x.http().get(getContext(), mUrl, params, callback);
            // The callback may already have finished this request.
            if (callback.isCurrent()) {
                mCancelable = cancelable;
            }
        } else {
            Callback.Cancelable cancelable = x.http().post(getContext(), mUrl, params, callback);
            if (callback.isCurrent()) {
                mCancelable = cancelable;
            }
        }
    }

    /**
     * True when the last row is on screen and another page can be requested.
     */
    private boolean isAtEnd() {
        // Prevents a second request while one runs, and stops paging once the last page has been
        // reached.
        if (mLoading || !mHasMore) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // A list with no rows at all never triggers paging; the first page comes from a refresh.
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return false;
        }
        // Stays -1 for other layout managers that have no children or can still scroll down.
        int last = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Staggered grids report one last position per span; the largest one counts.
            for (int position : positions) {
                last = Math.max(last, position);
            }
        } else if (layoutManager.getChildCount() > 0 && !mRecyclerView.canScrollVertically(1)) {
            last = layoutManager.getItemCount() - 1;
        }
        // The item count includes the load-more row when it is bound. For example, 10 data rows
        // plus that row give 11 items, so the end is reached when position 10 is visible.
        return last >= 0 && last >= layoutManager.getItemCount() - 1;
    }

    /**
     * 一次请求的回调：只处理当前请求的结果
     */
    private class EntityCallback extends XCallback.XCallbackEntity<Object> {
        private final int mId;
        private final int mRequestPage;

        EntityCallback(int id, int requestPage) {
            mId = id;
            mRequestPage = requestPage;
        }

        /**
         * Current means the newest request that has not finished yet, so a late onSuccess or a
         * second onFinished for the same id is ignored as well.
         */
        boolean isCurrent() {
            return mId == mRequestId && mLoading;
        }

        @Override
        public TypeReference getTypeReference() {
            return mTypeReference;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(int code, String msg, Object data) {
            if (!isCurrent()) {
                return;
            }
            XRecyclerViewAdapter adapter = mXRecyclerViewAdapter;
            if (data instanceof XPage) {
                XPage xPage = (XPage) data;
                // Page 1 replaces the rows and later pages append. For example, with totalPages 3,
                // mHasMore is true after page 2 and false after page 3.
                if (mRequestPage == 1) {
                    adapter.setData(xPage.getData());
                } else {
                    adapter.addData(xPage.getData());
                }
                mPage = mRequestPage;
                mHasMore = mRequestPage < xPage.getTotalPages();
            } else if (data instanceof List) {
                // A plain list is treated as the whole result: one page, with nothing more to
                // load.
                adapter.setData((List) data);
                mPage = 1;
                mHasMore = false;
            } else {
                // No list in the response: a first page clears the old one.
                if (mRequestPage == 1) {
                    adapter.setData(null);
                    mPage = 1;
                }
                mHasMore = false;
            }
            // The adapter's load-more row follows mHasMore, and the outer listener runs only after
            // the adapter holds the new rows.
            adapter.setHasMore(mHasMore);
            if (mXCallbackEntity != null) {
                mXCallbackEntity.onSuccess(code, msg, data);
            }
        }

        @Override
        public void onFinished() {
            if (!isCurrent()) {
                return;
            }
            // Clears the loading flag so paging can resume, then hides the spinner. The no-data
            // row is enabled only here, so it cannot appear before the first request has finished.
            mLoading = false;
            mCancelable = null;
            setRefreshing(false);
            mXRecyclerViewAdapter.setShowNOData(true);
            if (mXCallbackEntity != null) {
                mXCallbackEntity.onFinished();
            }
        }
    }
}
