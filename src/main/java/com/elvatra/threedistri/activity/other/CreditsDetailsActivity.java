/*
 * Binds the credits detail layout and requests cell info through OtherFactray once per onCreate;
 * neither callback acts on the result, so the screen shows only what the layout itself contains.
 */
package com.elvatra.threedistri.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.CallBack;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityCreditsDetailsBinding;
import com.elvatra.threedistri.factray.OtherFactray;
import com.elvatra.threedistri.model.common.CellInfoEntity;

/**
 * desc   : 积分详情
 */
public class CreditsDetailsActivity extends BaseActivity {
    ActivityCreditsDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credits_details);
        super.onCreate(savedInstanceState);

        // This activity is passed as the request's context, and the returned CellInfoEntity is not
        // stored or displayed.
        OtherFactray.getCellInfo(this, new CallBack<CellInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, CellInfoEntity entity) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
