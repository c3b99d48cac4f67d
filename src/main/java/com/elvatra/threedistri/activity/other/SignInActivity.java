/*
 * Manages the daily sign-in page. It loads the current month's sign status and points, fetches an
 * HTML rules article, and on a button press calls the sign-in endpoint and then reloads the
 * month's status. The type field records whether today is already signed; either the status reply
 * or a successful sign-in can set it, and once set it blocks further sign-in requests. Server
 * replies update views through binding, not through the fields filled by initView.
 */
package com.elvatra.threedistri.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivitySignInBinding;
import com.elvatra.threedistri.factray.HomeFactray;
import com.elvatra.threedistri.model.JifenEntity;
import com.elvatra.threedistri.model.SignEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends BaseActivity {

    ActivitySignInBinding binding;
    protected TextView tvJf;
    protected Button btnSing;
    protected FrameLayout fl;
    protected TextView tvYqd;
    protected TextView tvQdts;
    protected TextView guizhe;
    /**
     * 0 means not yet signed as far as this screen knows, and 1 means signed; nothing sets it back
     * to 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        super.onCreate(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so a MONTH value of 2 is sent as month 3.
        getSign(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        loadData();
        // Calling this after the requests is harmless, since their callbacks write through binding
        // rather than these fields.
        initView();
    }

    private void loadData() {
        ParamsMap map = new ParamsMap();
        map.put("type", "5");
        x.http().get(this, "index.php/app/yyarticle/getarticleinfo.html", map, new XCallback.XCallbackEntity<JifenEntity>() {
            @Override
            public void onFinished() {

            }


            @Override
            public void onSuccess(int code, String msg, JifenEntity data) {
                if (data != null) {
                    // The content is parsed as HTML so its markup shows as styled text; a null
                    // reply leaves the rules view unchanged.
                    Spanned spanned = Html.fromHtml(data.getContent());
                    binding.guizhe.setText(spanned);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the generic argument, so Jackson can parse the
                // reply as an XResult wrapping a JifenEntity.
                return new TypeReference<XResult< JifenEntity>>(){
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sing:
                // Once type is 1, further taps send no request.
                if (type != 1) {
                    HomeFactray.signIn(this, new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            binding.btnSing.setText("已签到");
                            Calendar calendar = Calendar.getInstance();
                            // The current month is reloaded so the points, the signed-day count
                            // and tomorrow's reward reflect the new sign-in.
                            getSign(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                            type = 1;
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                break;
        }
    }

    private void getSign(int year, int month) {
        // The month is not zero-padded, so month 3 gives "-3", not "-03".
        String ym = year + "-" + month;
        Map<String, String> map = new HashMap<String, String>();
        map.put(ym, ym);

        HomeFactray.getSignin(this, ym, new CallBack<SignEntity>() {
            @Override
            public void onSuccess(int code, String msg, SignEntity data) {
                if (data != null) {
                    // Any value other than "1" only resets the label and leaves type as it is, so
                    // a later reply cannot clear an earlier sign-in.
                    if (data.getIs_sign().equals("1")) {
                        binding.btnSing.setText("已签到");
                        type = 1;
                    } else {
                        binding.btnSing.setText("签到");
                    }
                    binding.tvJf.setText(data.getPay_points());
                    binding.tvYqd.setText("已签到天数" + data.getSign_num() + "天");
                    binding.tvQdts.setText("明日可获+" + data.getTomorrow_point() + "积分");
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * The sign-in logic never reads these fields; toolbar is the inherited field from
     * BaseActivity.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvJf = (TextView) findViewById(R.id.tv_jf);
        btnSing = (Button) findViewById(R.id.btn_sing);
        fl = (FrameLayout) findViewById(R.id.fl);
        tvYqd = (TextView) findViewById(R.id.tv_yqd);
        tvQdts = (TextView) findViewById(R.id.tv_qdts);
        guizhe = (TextView) findViewById(R.id.guizhe);
    }
}
