/*
 * Shows the invite screen for the logged-in user. The toolbar share item pops up a QR code of the
 * user's download link. The invite button fetches share data from the server and hands that same
 * link, plus the returned picture, to FxUrl.fx. The shopping button goes back home. The link is
 * rebuilt from the current uid on every use rather than stored.
 */
package com.elvatra.threedistri.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityShareBinding;
import com.elvatra.threedistri.dialog.QRCodeDialog;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.FenXiangEntity;
import com.umeng.soexample.FxUrl;

import org.xutils.common.util.LogUtil;

public class ShareActivity extends BaseActivity {

    ActivityShareBinding binding;
    QRCodeDialog qrCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so the views already exist when
        // BaseActivity.onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        super.onCreate(savedInstanceState);
        // A single dialog is created once and reused; each show first replaces its content.
        qrCodeDialog = new QRCodeDialog(this);
        LogUtil.e("uid = " + x.user().getUserInfo().uid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.titlebar_share) {

            // For uid 42 the path is "index.php/app/Yyapp/down?uid=42", which XMetaUrl.getUrlAll
            // then resolves before it is encoded as a QR code.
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
            case R.id.yao_qing:
                // Sharing starts only after the server returns share data; the picture comes from
                // that response, while the link is built locally from the uid.
                GetFactray.getFx(this, new CallBack<FenXiangEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, FenXiangEntity data) {
                        FxUrl.fx(ShareActivity.this, XMetaUrl.getUrlAll("index.php/app/Yyapp/down?uid=" + x.user().getUserInfo().uid), data.getPic(), "喵海购应用下载");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.gou_wu:
                toHome();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu containing titlebar_share, which onOptionsItemSelected
        // handles.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

}
