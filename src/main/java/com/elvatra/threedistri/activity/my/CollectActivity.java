/*
 * Shows the user's saved items in a list grouped under sticky per-day headers, and lets the user
 * select and delete them. Loading goes through UserFactray.getmycollect with the view's url,
 * params and callback. Deleting sends the checked key ids to UserFactray.delmycollect, and on
 * success remove() prunes the list locally instead of reloading it. The edit button toggles isEdit
 * and slides the bottom bar in or out, redrawing every row after each change. The header
 * decoration reads positions from the same adapter data, and its cache is cleared whenever the
 * adapter reports a full change.
 */
package com.elvatra.threedistri.activity.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersAdapter;
import com.elvatra.framework.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XDateUtil;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XNoDataTipsHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.SearchActivity;
import com.elvatra.threedistri.commcon.BottomAnim;
import com.elvatra.threedistri.databinding.ActivityCollectBinding;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.holder.HolderCollect;
import com.elvatra.threedistri.holder.HolderNoCollect;
import com.elvatra.threedistri.model.user.CollectEntity;

import org.xutils.common.util.LogUtil;

public class CollectActivity extends BaseActivity {
    ActivityCollectBinding binding;
    /**
     * Switched only by the edit and cancel buttons, and each switch is followed by
     * notifyDataSetChanged so bound rows pick up the new state.
     */
    public boolean isEdit = false;
    private XRecyclerViewAdapter adapter;
    /**
     * Holds the last string built by getSelectIds, which resets it to empty at the start of each
     * build.
     */
    String keys = "";
    private BottomAnim bottomAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect);
        super.onCreate(savedInstanceState);

        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        adapter.bindHolder(CollectEntity.ContentBean.class, HolderCollect.class);
        adapter.bindHolder(XNoDataTipsHolder.class, HolderNoCollect.class);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yymember/getmycollect.html");
        // Replaces the view's own request, so loading goes through UserFactray.getmycollect, which
        // also receives the adapter.
        binding.mXRecyclerEntityView.setOnHttpRequest(new XRecyclerEntityView.OnHttpRequest() {
            @Override
            public void onHttpRequest(Context context, String url, ParamsMap params, XCallback.XCallbackEntity callback) {
                UserFactray.getmycollect(context, adapter, url, params, callback);
            }
        });
        // The first count comes from the cached user info; remove() later rewrites this label with
        // the count left in the local list.
        binding.tvAllCollect.setText("全部收藏(" + x.user().getUserInfo().getCollect_num() + ")");
        // While the bar is shown, the list gets bottom padding equal to the bar's measured height,
        // and the padding goes back to zero on hide.
        bottomAnim = new BottomAnim(binding.llBottom) {
            @Override
            public void onShow() {
                binding.mXRecyclerEntityView.setPadding(0, 0, 0, XViewUtil.getViewHeight(binding.llBottom));
            }

            @Override
            public void onHide() {
                binding.mXRecyclerEntityView.setPadding(0, 0, 0, 0);
            }
        };

        // Sticky date headers grouping the collected items by day
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(new StickyRecyclerHeadersAdapter() {

            @Override
            public long getHeaderId(int position) {
                CollectEntity.ContentBean contentBean = (CollectEntity.ContentBean) adapter.getData().get(position);
                // Every adapter item is cast to ContentBean here. The id is the date as a number,
                // e.g. 20240612. Adjacent items with equal ids share one header.
                return Long.parseLong(XDateUtil.getStringByFormat(contentBean.getAdd_time(), "yyyyMMdd"));
            }

            @Override
            public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_text, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_text);
                CollectEntity.ContentBean contentBean = (CollectEntity.ContentBean) adapter.getData().get(position);
                // The header shows the full date, the same date that the grouping above uses.
                textView.setText(XDateUtil.getStringByFormat(contentBean.getAdd_time(), "yyyy-MM-dd"));

            }

            @Override
            public int getItemCount() {

                // Reports the adapter's full size, so header positions map one to one onto adapter
                // positions.
                return adapter.getData().size();
            }
        });
        binding.mXRecyclerEntityView.getRecyclerView().addItemDecoration(headersDecor);
        // notifyDataSetChanged, sent when edit mode toggles, arrives here and makes the decoration
        // drop its cached headers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    /**
     * Drops checked ContentBean rows, walking from the end so that removing index i leaves every
     * lower index valid. Any other item stays only if an unchecked bean follows it before the next
     * such item, and add tracks this. Example [X, a checked, b checked, Y, c]: c stays (count 1,
     * add false), Y stays, b and a go, and X goes because add is true again. The result is [Y, c]
     * with the label showing 1.
     */
    private void remove() {
        int count = 0;
        boolean add = true;
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i) instanceof CollectEntity.ContentBean) {
                CollectEntity.ContentBean contentBean = (CollectEntity.ContentBean) adapter.getData().get(i);
                if (contentBean.isChecked()) {
                    // The removal is announced at the index the row still holds, and then the row
                    // is taken out of the data.
                    adapter.notifyItemRemoved(i);
                    adapter.getData().remove(i);
                } else {
                    add = false;
                    count++;
                }
            } else {
                if (add) {
                    adapter.notifyItemRemoved(i);
                    adapter.getData().remove(i);
                }
                add = true;
            }
        }
        // count holds only the unchecked beans that are left, so the label shows what remains
        // after deletion.
        binding.tvAllCollect.setText("全部收藏(" + count + ")");
    }

    /**
     * Joins the key ids of all checked beans with commas and drops the trailing comma, so checked
     * ids 3 and 7 give "3,7". With nothing checked it returns an empty string.
     */
    private String getSelectIds() {
        keys = "";
        for (Object o : adapter.getData()) {
            if (o instanceof CollectEntity.ContentBean) {
                CollectEntity.ContentBean contentBean = (CollectEntity.ContentBean) o;
                if (contentBean.isChecked()) {
                    keys += contentBean.getKey_id() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(keys)) {
            keys = keys.substring(0, keys.length() - 1);
        }
        return keys;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_edit:
                // Each toggle shows or hides the bottom action bar, and the full redraw lets every
                // row reflect the new mode.
                isEdit = !isEdit;
                if (isEdit) {
                    bottomAnim.show();
                } else {
                    bottomAnim.hide();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_cancel:
                bottomAnim.hide();
                isEdit = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:
                LogUtil.e("收藏id = " + getSelectIds());
                // getSelectIds rebuilds the string on each call, and with nothing selected no
                // request is sent.
                if (!TextUtils.isEmpty(getSelectIds()))
                    UserFactray.delmycollect(this, getSelectIds(), new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // The list is pruned locally from the same checked flags rather than
                            // reloaded.
                            remove();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list and its headers reload after the first
        // creation as well.
        binding.mXRecyclerEntityView.autoRefresh();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.titlebar_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The MenuBuilder cast exposes setOptionalIconsVisible, so menu_collect items keep their
        // icons in the overflow menu.
        MenuBuilder m = (MenuBuilder) menu;
        m.setOptionalIconsVisible(true);
        getMenuInflater().inflate(R.menu.menu_collect, menu);
        return true;
    }

}
