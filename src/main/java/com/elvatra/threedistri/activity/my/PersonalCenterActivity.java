/*
 * Shows the personal settings screen: avatar, nickname and points, with entry points to edit the
 * nickname, change the avatar, sign in for the day and view points. Views are filled from the user
 * info cached in x.user() and are refilled whenever a UserInfoEntity event arrives. The nickname
 * edit is a round trip: a sticky InputTextEntity is posted before InputTextActivity opens, and
 * onResume reads it back and sends the nickname to updateuserinfo. The avatar path goes through
 * CramUtils for picking and cropping; onActivityResult uploads the cropped file and saves the
 * returned value as head_pic. onResume also fetches fresh user info to update the points row.
 */
package com.elvatra.threedistri.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.ProgressCallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.input.InputTextActivity;
import com.elvatra.threedistri.activity.other.SignInActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.model.input.InputTextEntity;
import com.elvatra.threedistri.model.user.UserEntity;
import com.elvatra.threedistri.utils.CramUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 个人中心（设置）
 */
public class PersonalCenterActivity extends BaseActivity {

    /**
     * These views are looked up in initView, which must run before loadData writes to them.
     */
    protected RelativeLayout btnTouxiang;
    protected ItemOptionView btnUsername;
    protected ItemOptionView btnWodejifen;
    protected SimpleDraweeView mSimpleDraweeView;

    /**
     * Handles choosing and cropping the avatar; imgPath holds the cropped image file used for the
     * upload.
     */
    CramUtils cramUtils;

    private final int REQUEST_CODE_GALLERY = 1020;

    /**
     * Loading dialog shown during an avatar upload and dismissed in the upload's onFinished.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate so the views exist when initView runs.
        setContentView(R.layout.activity_personal_center);
        super.onCreate(savedInstanceState);
        cramUtils = new CramUtils(this);
        // Registered before the first load so updates posted later reach onEvent; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        loadData();
    }


    /**
     * 加载数据
     */
    private void loadData() {
        UserInfoEntity userInfo = x.user().getUserInfo();

        // head_pic is passed through XMetaUrl.getUrlAll to get the full address the image view
        // loads.
        String url = XMetaUrl.getUrlAll(userInfo.getHead_pic());
        mSimpleDraweeView.setImageURI(url);

        btnUsername.setContent(userInfo.nickname);
        btnWodejifen.setContent(userInfo.getPay_points());


    }


    /**
     * 监听EventBus事件
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity userInfo) {
        // The event's own value is not used; loadData reads the cached user info from x.user()
        // again.
        loadData();
    }

    /**
     * 监听点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the cases below cover this screen's own buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_touxiang:
                cramUtils.showDialog("选择头像");
                break;
            case R.id.btn_username:
                InputTextEntity inputText = new InputTextEntity();
                inputText.setContent(x.user().getUserInfo().nickname);
                inputText.setHint("更改昵称,给自己起一个喜欢的名字");
                inputText.setTitle("昵称");
                // Posted as sticky so InputTextActivity, started next, can read it after it
                // starts, and so onResume here can read it back on return.
                EventBus.getDefault().postSticky(inputText);
                startActivity(new Intent(this, InputTextActivity.class));
                break;
            case R.id.btn_meriqd:
                startActivity(new Intent(this, SignInActivity.class));
                break;
            case R.id.btn_wodejifen:
                startActivity(new Intent(this, IntegralActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * 请求API获取用户信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // When no InputTextEntity has been posted, this is null and no nickname update is sent.
        InputTextEntity inputText = EventBus.getDefault().getStickyEvent(InputTextEntity.class);
        if (inputText != null) {  // 修改昵称
            ParamsMap paramsMap = new ParamsMap();
            // The entity's content at return time is sent as the new nickname.
            paramsMap.put("nickname", inputText.getContent());
            UserFactray.updateuserinfo(this, paramsMap);
        }

        // Fetches user info from the server; only the points row is updated from the reply.
        GetFactray.getUserInfo(this, new CallBack<UserEntity>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, UserEntity data) {
                btnWodejifen.setContent(data.getPay_points());
            }
        });
    }

    /**
     * 裁剪完成后上传头像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns true only when this result is a finished crop; other results skip the upload.
        if (cramUtils.onResultCropImage(requestCode, resultCode, data)) {
            // A new dialog is made for each upload and kept in the field so onFinished can dismiss
            // it.
            dialog = CustomDialogUtil.showLoadDialog(this, "上传头像...");
            dialog.show();
            LogUtil.e("图片地址  ======= == = = == = 头像 " + cramUtils.imgPath);
            // No extra parameters are sent; the cropped file goes in the "files" form field, and
            // progress reports are ignored.
            x.http().upload(this, "index.php/app/yyapp/upload_file.html", null, "files", new File(cramUtils.imgPath), new ProgressCallBack() {
                @Override
                public void onProgress(long total, long current) {

                }
            }, new XCallback.XCallbackEntity<String>() {
                @Override
                public void onFinished() {
                    dialog.dismiss();
                }

                @Override
                public void onSuccess(int code, String msg, String data) {


                    // On code 0, the string the server returns for the upload is saved as the
                    // user's head_pic.
                    if (code == 0) {
                        ParamsMap paramsMap = new ParamsMap();
                        paramsMap.put("head_pic", data);
                        UserFactray.updateuserinfo(PersonalCenterActivity.this, paramsMap);
                    }
                }

                @Override
                public TypeReference<?> getTypeReference() {
                    // The upload reply is parsed as an XResult whose data is a single string.
                    return new TypeReference<XResult<String>>() {
                    };
                }
            });

        }
    }

    /**
     *         // 注册需要注销
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化
     */
    private void initView() {
        // Assigns the toolbar field inherited from BaseActivity, since this class does not declare
        // it.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnTouxiang = (RelativeLayout) findViewById(R.id.btn_touxiang);
        btnUsername = (ItemOptionView) findViewById(R.id.btn_username);
        btnWodejifen = (ItemOptionView) findViewById(R.id.btn_wodejifen);
        mSimpleDraweeView = (SimpleDraweeView) findViewById(R.id.mSimpleDraweeView);
    }
}
