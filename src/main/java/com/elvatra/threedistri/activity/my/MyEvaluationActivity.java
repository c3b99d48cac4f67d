/*
 * Shows the user's own comments as a paged list of MyCommentEntity rows fetched by GET from
 * getmycomment, and writes the page's total into tvNum as "已评价(n)". All setup happens once in
 * onCreate, and onResume calls autoRefresh so the list reloads each time the screen is shown.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyEvaluationBinding;
import com.elvatra.threedistri.holder.HolderEvaluation;
import com.elvatra.threedistri.model.common.MyCommentEntity;
import com.fasterxml.jackson.core.type.TypeReference;

//我的评价
public class MyEvaluationActivity extends BaseActivity{
    ActivityMyEvaluationBinding binding;
    private XRecyclerViewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so the content view exists when the base
        // class initialises.
        binding=DataBindingUtil.setContentView(this, R.layout.activity_my_evaluation);
        super.onCreate(savedInstanceState);
        adapter=binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The response is an XPage of MyCommentEntity rather than a plain list, and that page is
        // what the callback below receives.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyCommentEntity>>>() {
        });
        adapter.bindHolder(MyCommentEntity.class, HolderEvaluation.class);
        binding.mXRecyclerEntityView.setMethod("GET");
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyorder/getmycomment.html");
        // The callback reads the page total; for example, a total of 3 shows "已评价(3)". Its
        // getTypeReference returns null, and the list's own type reference is the one set above.
        binding.mXRecyclerEntityView.setxCallbackEntity(new XCallback.XCallbackEntity<XPage>() {
            @Override
            public void onSuccess(int code, String msg, XPage result) {
                binding.tvNum.setText("已评价("+result.getTotal()+")");
            }
            @Override
            public TypeReference getTypeReference() {
                return null;
            }
            @Override
            public void onFinished() {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        binding.mXRecyclerEntityView.autoRefresh();
    }
}
