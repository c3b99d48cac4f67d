/*
 * Runs the referral-earnings screen. On creation it loads two server-configured images; on every
 * resume it refetches the user record to show the current balance. Clicks share the download link,
 * open an explanation dialog, show a QR code of the link, or open MyMoneyActivity. Views are
 * looked up in initView with findViewById, and the binding field is never assigned. Results from
 * other activities are passed on to UMShareAPI so share flows started here can complete.
 */
package com.elvatra.threedistri.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.StatusBarUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.MyMoneyActivity;
import com.elvatra.threedistri.databinding.ActivityShareMoneyBinding;
import com.elvatra.threedistri.dialog.QRCodeDialog;
import com.elvatra.threedistri.dialog.TestDialog;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.FenXiangEntity;
import com.elvatra.threedistri.model.user.UserEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.soexample.FxUrl;

public class ShareMoneyActivity extends BaseActivity {

    ActivityShareMoneyBinding binding;
    protected SimpleDraweeView image;
    protected LinearLayout code;
    protected TextView money;
    protected TextView tvYe;
    protected LinearLayout yuan;
    protected RelativeLayout btnSubmit;
    protected SimpleDraweeView imgBton;
    protected ImageView shuoMing;
    QRCodeDialog qrCodeDialog;
    protected TextView yqm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class already sees the
        // inflated views.
        super.setContentView(R.layout.activity_share_money);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary);
        qrCodeDialog = new QRCodeDialog(this);
        // initView must run before the getBj requests, because their callbacks write into image
        // and imgBton.
        initView();
        // The two requests differ only in the id passed and the view they fill. Each returned path
        // is resolved through XMetaUrl.getUrlAll before it is loaded into the Fresco view.
        GetFactray.getBj(this, "7", new CallBack<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                image.setImageURI(XMetaUrl.getUrlAll( data));
            }

            @Override
            public void onFinished() {

            }
        });
        GetFactray.getBj(this, "8", new CallBack<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                imgBton.setImageURI(XMetaUrl.getUrlAll( data));
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.titlebar_share) {

            // The uid is read at click time, so the link always matches whoever is logged in now.
            qrCodeDialog.setContent(XMetaUrl.getUrlAll("index.php/app/Yyapp/down?uid=" + x.user().getUserInfo().uid));
            qrCodeDialog.show();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // This is the same flow as the invite button in ShareActivity: share data is
                // fetched first, then the uid-based link and the returned picture go to FxUrl.fx.
                GetFactray.getFx(this, new CallBack<FenXiangEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, FenXiangEntity data) {
                        FxUrl.fx(ShareMoneyActivity.this, XMetaUrl.getUrlAll("index.php/app/Yyapp/down?uid=" + x.user().getUserInfo().uid), data.getPic(), "喵海购应用下载");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.shuo_ming:
                TestDialog.getFxSm(this);
                break;
            // initView does not attach this listener to code or yuan, so this case and the next
            // fire only if a listener is attached to them some other way.
            case R.id.code:
                qrCodeDialog.setContent(XMetaUrl.getUrlAll("index.php/app/Yyapp/down?uid=" + x.user().getUserInfo().uid));
                qrCodeDialog.show();
                break;
            case R.id.yuan:
                Intent intent = new Intent(this, MyMoneyActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only on creation, so the balance refreshes after
        // returning from MyMoneyActivity or from a share.
        GetFactray.getUserInfo(this, new CallBack<UserEntity>() {
            @Override
            public void onSuccess(int code, String msg, UserEntity data) {
                money.setText(data.getUser_money());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        image = (SimpleDraweeView) findViewById(R.id.image);
        code = (LinearLayout) findViewById(R.id.code);
        money = (TextView) findViewById(R.id.money);
        tvYe = (TextView) findViewById(R.id.tv_ye);
        yuan = (LinearLayout) findViewById(R.id.yuan);
        btnSubmit = (RelativeLayout) findViewById(R.id.btn_submit);
        imgBton = (SimpleDraweeView) findViewById(R.id.img_bton);
        // Only btnSubmit and shuoMing are given this activity as their click listener here.
        btnSubmit.setOnClickListener(this);
        shuoMing = (ImageView) findViewById(R.id.shuo_ming);
        yqm = (TextView) findViewById(R.id.yqm);
        shuoMing.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded after super so the UMeng SDK receives results from screens it
        // opened during sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
