/*
 * Builds a customer service screen. onCreateView finds the views in initView, sizes a status bar
 * placeholder on KitKat and later, wires the feedback field's send action, and then calls
 * loadData. loadData fetches a CellInfoEntity through OtherFactray.getCellInfo, fills two text
 * views and the contact row, and keeps the entity in cellInfodata. A tap on the contact row reads
 * that stored entity to open a phone dialog, so the tap does nothing until the fetch has
 * succeeded. The keyboard send action and the submit button both pass the feedback EditText to
 * HomeFactray.submitopinion.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.HomeFactray;
import com.elvatra.threedistri.factray.OtherFactray;
import com.elvatra.threedistri.model.common.CellInfoEntity;

public class CallCenterFragment extends Fragment implements View.OnClickListener {
    Toolbar toolbar;
    protected TextView tvGsjj;
    protected TextView tvQcjj;
    protected ItemOptionView btnLxwm;
    protected ItemOptionView btnTsjy;
    protected EditText tvTsjy;
    protected TextView btnSubmit;
    /**
     * Set only by a successful loadData callback. It stays null before that, or if the fetch never
     * succeeds, which is why onClick checks it.
     */
    public CellInfoEntity cellInfodata;
    private  View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_call_center,container,false);
        // Must run before anything below, because toolbar and tvTsjy stay null until initView has
        // looked them up.
        initView(rootView);
        toolbar.setTitle("客服中心");
          // On API 19 and later, the placeholder view takes the system status bar's height, so the
          // layout reserves that strip at the top.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
              SystemBarTintManager tintManager = new SystemBarTintManager(
                      getActivity());
              // 状态栏占位高度
              LinearLayout.LayoutParams layoutParams =
                      (LinearLayout.LayoutParams) rootView.findViewById(R.id.statusBar).getLayoutParams();

                      layoutParams.height=tintManager.getConfig().getStatusBarHeight();

                      rootView.findViewById(R.id.statusBar) .setLayoutParams(layoutParams);
          }

        tvTsjy.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND submits and consumes the event by returning true. Any other
                // action returns false, so the editor's default handling still runs.
                switch (actionId) {

                    case EditorInfo.IME_ACTION_SEND:
                        HomeFactray.submitopinion(getActivity(),tvTsjy);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        loadData();
        return rootView;
    }

    private void loadData() {
        OtherFactray.getCellInfo(getActivity(), new CallBack<CellInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, CellInfoEntity data) {
                // Stored before the views are filled, so a later tap on the contact row dials the
                // same service number shown here.
                cellInfodata= data;
                 tvGsjj.setText(data.getContent());
                 tvQcjj.setText(data.getShop_intro());
                 btnLxwm.setContent(data.getService_call());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
        tvGsjj = rootView.findViewById(R.id.tv_gsjj);
        tvQcjj = rootView.findViewById(R.id.tv_qcjj);
        btnLxwm = rootView.findViewById(R.id.btn_lxwm);
        // The fragment itself is the listener for all three click targets, and onClick tells them
        // apart by view id.
        btnLxwm.setOnClickListener(this);
        btnTsjy = rootView.findViewById(R.id.btn_tsjy);
        btnTsjy.setOnClickListener(this);
        tvTsjy = rootView.findViewById(R.id.tv_tsjy);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Without data from loadData there is no number to call, so the tap is ignored.
        if (view.getId() == R.id.btn_lxwm) {
            if(cellInfodata!=null)
                CommconDialog.callPhoneDialog(getActivity(), cellInfodata.getService_call());

        } else if (view.getId() == R.id.btn_tsjy) {

        } else if (view.getId() == R.id.btn_submit) {
            // Does the same as the keyboard send action, so both ways of submitting behave alike.
            HomeFactray.submitopinion(getActivity(),tvTsjy);
        }
    }
}
