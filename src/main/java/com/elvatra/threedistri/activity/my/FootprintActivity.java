/*
 * Shows the user's browsing footprints in a list grouped under sticky headers keyed by each item's
 * date_day text, and lets checked items be deleted. Loading goes through
 * UserFactray.getmyfootprint. Deleting sends the checked key ids to UserFactray.deleteZhuJi, and
 * on success remove() prunes the list locally. The title-bar delete item opens CommconDialog.scZj,
 * and an SC_ZJ event on EventBus reloads the list. The EventBus registration lasts from onCreate
 * to onDestroy.
 */
package com.elvatra.threedistri.activity.my;

import android.content.Context;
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
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XNoDataTipsHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.BottomAnim;
import com.elvatra.threedistri.databinding.ActivityFootprintBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.holder.HolderFootprint;
import com.elvatra.threedistri.holder.HolderNoFootPrint;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.FootPrintEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class FootprintActivity extends BaseActivity {
    ActivityFootprintBinding binding;
    /**
     * In this class it is only set, to false, by the cancel button, and a full redraw follows so
     * bound rows pick up the change.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_footprint);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The anonymous subclass keeps the full generic type, so Jackson can parse each response
        // as XResult<XPage<FootPrintEntity>>.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<FootPrintEntity>>>() {
        });
        adapter.bindHolder(FootPrintEntity.class, HolderFootprint.class);
        adapter.bindHolder(XNoDataTipsHolder.class, HolderNoFootPrint.class);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yymember/getmyfootprint.html");
        // Replaces the view's own request, so loading goes through UserFactray.getmyfootprint,
        // which also receives the adapter.
        binding.mXRecyclerEntityView.setOnHttpRequest(new XRecyclerEntityView.OnHttpRequest() {
            @Override
            public void onHttpRequest(Context context, String url, ParamsMap params, XCallback.XCallbackEntity callback) {
                UserFactray.getmyfootprint(context, adapter, url, params, callback);
            }
        });
        // Sticky date headers grouping the footprints by day
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(new StickyRecyclerHeadersAdapter() {

            @Override
            public long getHeaderId(int position) {
                FootPrintEntity printEntity = (FootPrintEntity) adapter.getData().get(position);
                // The id is the hash of the whole date_day. TextUtils.isEmpty also covers null, which
                // maps to 0. Every item is cast to FootPrintEntity.
                return !TextUtils.isEmpty(printEntity.getDate_day()) ? printEntity.getDate_day().hashCode() : 0;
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
                FootPrintEntity printEntity = (FootPrintEntity) adapter.getData().get(position);
                // The header prints date_day exactly as given, so adjacent items with the same
                // text sit under one header.
                textView.setText(printEntity.getDate_day());

            }

            @Override
            public int getItemCount() {

                // Reports the adapter's full size, so header positions map one to one onto adapter
                // positions.
                return adapter.getData().size();
            }
        });
        binding.mXRecyclerEntityView.getRecyclerView().addItemDecoration(headersDecor);
        // notifyDataSetChanged, as sent by the cancel button, arrives here and makes the
        // decoration drop its cached headers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, which also covers the first display after
        // onCreate.
        binding.mXRecyclerEntityView.onRefresh();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.titlebar_del) {
            // The title-bar delete item opens a dialog through CommconDialog.scZj instead of
            // deleting anything here.
            CommconDialog.scZj(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                bottomAnim.hide();
                isEdit = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:
                LogUtil.e("足迹id = " + getSelectIds());
                // getSelectIds rebuilds the string on each call, and an empty result means no
                // request is sent.
                if (!TextUtils.isEmpty(getSelectIds()))
                    UserFactray.deleteZhuJi(this, getSelectIds(), new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // Prunes locally from the same checked flags instead of reloading the
                            // list.
                            remove();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                break;
        }
    }

    /**
     * Joins the key ids of all checked footprints with commas and drops the trailing comma, so
     * checked ids 3 and 7 give "3,7". With nothing checked it returns an empty string.
     */
    private String getSelectIds() {
        keys = "";
        for (Object o : adapter.getData()) {
            if (o instanceof FootPrintEntity) {
                FootPrintEntity printEntity = (FootPrintEntity) o;
                if (printEntity.isChecked()) {
                    keys += printEntity.getKey_id() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(keys)) {
            keys = keys.substring(0, keys.length() - 1);
        }
        return keys;
    }

    /**
     * Drops checked footprints, walking from the end so that removing index i leaves every lower
     * index valid. Any other item stays only if an unchecked footprint follows it before the next
     * such item, and add tracks this. Example [X, a checked, Y, b]: b stays and sets add false, Y
     * stays, a goes, and X goes because add is true again, leaving [Y, b].
     */
    private void remove() {
        int count = 0;
        boolean add = true;
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i) instanceof FootPrintEntity) {
                FootPrintEntity printEntity = (FootPrintEntity) adapter.getData().get(i);
                if (printEntity.isChecked()) {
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
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuBuilder m = (MenuBuilder) menu;
        // The MenuBuilder cast exposes setOptionalIconsVisible, so menu_footmark items keep their
        // icons in the overflow menu.
        m.setOptionalIconsVisible(true);
        getMenuInflater().inflate(R.menu.menu_footmark, menu);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        // Runs on the main thread, so the refresh can touch views directly; any other event type
        // is ignored.
        if (eventEntity.getType() == EventEntity.SC_ZJ) {
            binding.mXRecyclerEntityView.onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
