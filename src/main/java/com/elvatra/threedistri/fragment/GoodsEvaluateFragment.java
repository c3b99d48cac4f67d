/*
 * Lists a product's reviews, filtered by a rating type chosen in a radio group, and shows a count
 * for each rating on three of the buttons. The product comes from the sticky GoodInfoEntity on
 * EventBus, read once in onCreateView. Its key_id goes into the list request as kid and into a
 * separate grade request that fills the button labels. The list starts with type "0", reloads
 * whenever another button is checked, and reloads again on every onResume. A touch listener on the
 * inner RecyclerView uses the flag from ScrollEvent messages to decide when the enclosing parent
 * may take over a vertical drag.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.MyRecyclerView;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.holder.HolderGoodsComment;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.GoodsCommentEntity;
import com.elvatra.threedistri.model.GradeEntity;
import com.elvatra.threedistri.model.ScrollEvent;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsEvaluateFragment extends Fragment {
    protected RadioButton rb0;
    protected RadioButton rb1;
    protected RadioButton rb2;
    protected RadioButton rb3;
    protected RadioGroup mRadioGroup;
    protected XRecyclerEntityView xRecyclerEntityView;
    private View rootView;
    private GoodInfoEntity goodInfo;
    private XRecyclerViewAdapter adapter;
    /**
     * Set from each ScrollEvent. While it is true, every touch on the list first asks the parent
     * not to intercept.
     */
    boolean isTouch=false;
    /**
     * The scroll offset and finger position at ACTION_DOWN, compared on ACTION_MOVE.
     */
    float y ;
    float touchy;
    private MyRecyclerView recycler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_doods_evaluate, container, false);
        initView(rootView);
        // Sticky, so a product posted before this fragment existed is still returned. If none was
        // posted, kid and the grade labels are never set.
        goodInfo = EventBus.getDefault().getStickyEvent(GoodInfoEntity.class);
        adapter = xRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodsCommentEntity>>>() {
        });
        adapter.bindHolder(GoodsCommentEntity.class, HolderGoodsComment.class);
        xRecyclerEntityView.setEnabled(false);
        // The inner view must be a MyRecyclerView, or this cast throws.
        recycler =(MyRecyclerView)xRecyclerEntityView.getRecyclerView();
        recycler.setIstp(true);
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                // The parent's right to intercept starts from the last ScrollEvent flag, and the
                // move case below may grant it back.
                recycler.requestDisallowInterceptTouchEvent(isTouch);
                // Stays 0 when the layout manager is not a LinearLayoutManager, so the top-of-list
                // test then rests only on the scroll offset and the drag direction.
                int firstVisibleItemPosition=0;
                RecyclerView.LayoutManager manager =  recycler.getLayoutManager();
                if(manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                    firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                }
                switch (ev.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        y = recycler.getScrollY();
                        touchy = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The parent gets the drag only when it is a downward pull with item 0
                        // first visible. For example, touch at y=200, move to 230 with item 0
                        // first visible gives +30 and releases the gesture. If item 5 is first
                        // visible, the list keeps it.
                        if (y==0&&(ev.getY() - touchy)>0&& recycler.getScrollY()==0&&firstVisibleItemPosition==0)
                            recycler.requestDisallowInterceptTouchEvent(false);
                         break;
                }
                return false;
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each button's layout tag holds its type value. The checked id i finds that
                // button in rootView, and string concatenation turns the tag into a String.
                xRecyclerEntityView.put("type", rootView.findViewById(i).getTag() + "");
                xRecyclerEntityView.setRefreshing(true);
                xRecyclerEntityView.onRefresh();
            }
        });

        xRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodscomment.html");

        if (goodInfo != null) {
            // Put before the first refresh in onResume, so every list request carries the product
            // id.
            xRecyclerEntityView.put("kid", goodInfo.getKey_id());
            // Fills only rb1 to rb3; for example, a good_reputation of 12 gives the label 好评(12).
            // rb0 keeps its layout text.
            GoodsFactray.getGoodsGrade(getActivity(), goodInfo.getKey_id(), new CallBack<GradeEntity>() {
                @Override
                public void onSuccess(int code, String msg, GradeEntity data) {
                    rb1.setText("好评(" + data.getGood_reputation() + ")");
                    rb2.setText("中评(" + data.getOrdinary_reputation() + ")");
                    rb3.setText("差评(" + data.getBad_reputation() + ")");
                }

                @Override
                public void onFinished() {

                }
            });
        }
        // The default filter for the first load. The radio listener puts a new type value when
        // another button is checked.
        xRecyclerEntityView.put("type", "0");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment reloads the list with the current
        // kid and type.
        xRecyclerEntityView.autoRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollEvent scrollEvent) {
       // Stored for the next touch on the list. toTop also scrolls the list back to the first
       // item.
       isTouch=scrollEvent.isScroll;
        if(scrollEvent.toTop){
            recycler.smoothScrollToPosition(0);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initView(View rootView) {
        rb0 = rootView.findViewById(R.id.rb0);
        rb1 = rootView.findViewById(R.id.rb1);
        rb2 = rootView.findViewById(R.id.rb2);
        rb3 = rootView.findViewById(R.id.rb3);
        mRadioGroup = rootView.findViewById(R.id.mRadioGroup);
        xRecyclerEntityView = rootView.findViewById(R.id.xRecyclerEntityView);
    }
}
