/*
 * Hosts a web page inside a WebView and connects it to native screens and the device's image
 * picker. When the view is created, initView installs a chrome client that stores the page's
 * file-chooser callback and opens a camera-or-album dialog; setWebView then configures the
 * WebView, installs a URL-intercepting client and loads the page with the user's uid and token.
 * Camera or album results come back through onActivityResult, which answers the stored callback
 * with the picked file or with null. EventBus events, subscribed between onCreate and onDestroy,
 * open the reward screen, reload the page or rebuild the WebView after login.
 */
package com.elvatra.threedistri.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.dialog.ToLoginDialog;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.MarkerWordActivity;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.home.WorkerWordEntity;
import com.elvatra.threedistri.utils.CramUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class CloudFragment extends Fragment {

    private View rootView;
    protected WebView mWebView;
    private CramUtils cramUtils;
    /**
     * Callback from the older single-Uri chooser hook; it is answered only on API levels below
     * LOLLIPOP in handleCallback.
     */
    private ValueCallback<Uri> mFilePathCallback;
    /**
     * Callback from onShowFileChooser on newer WebViews; it is answered on LOLLIPOP and later in
     * handleCallback.
     */
    private ValueCallback<Uri[]> mFilePathCallbackArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for the two @Subscribe methods below; the matching unregister
        // happens in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cloud, container, false);
        // cramUtils must exist before initView, because the chooser dialog and onActivityResult
        // both call it.
        cramUtils = new CramUtils(getActivity());
        initView(rootView);
        // Runs after initView, so the WebViewClient set there is replaced by the one set here, and
        // only the WebChromeClient from initView stays in effect.
        setWebView();
        return rootView;
    }

    /**
     * 设置WebView
     */
    private void setWebView() {
        // setWebView also runs again on login, so the view is looked up again and all settings and
        // clients are applied anew.
        mWebView = null;
        mWebView = (WebView) rootView.findViewById(R.id.mWebView);
        WebSettings webseting = mWebView.getSettings();
        webseting.setDomStorageEnabled(true);
        // The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes (8 MB).
        webseting.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = mWebView.getContext().getApplicationContext().getDir("cache", 0).getPath();
        webseting.setAppCachePath(appCacheDir);
        webseting.setDefaultTextEncodingName("UTF-8");
        webseting.setAllowFileAccess(true);
        webseting.setAppCacheEnabled(true);
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //允许使用js
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        //允许加载JavaScript
        webseting.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        webseting.setSupportZoom(true);
        //设置此属性，可任意比例缩放
        webseting.setUseWideViewPort(true);
        // With wide viewport on, this fits the page to the screen width when it first loads.
        webseting.setLoadWithOverviewMode(true);
        //覆盖WebView默认使用第三方或系统默认的浏览器打开网页，保证webView在当前webView界面显示
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url ################################################ " + url);
                // Returning true below for every URL means the WebView never navigates by itself;
                // a login URL opens the native login flow instead of being loaded.
                if (url.indexOf("index.php/wap/member/login.html") != -1){
                    LogUtil.e("没有登陆 ##########################  去登陆");
                    ToLoginDialog.showToLoginNoDialog(getActivity());
                }else if (url.indexOf("index.php/wap/miaoquan/mqds") != -1){
                    LogUtil.e(" ##########################  去打赏");
                    WorkerWordEntity workerWordEntity = new WorkerWordEntity();
                    url.replace("//", "");
                    // Parses the reward link by path segment, for example
                    // ".../mqds/tz/7/ftr/9.html" gives split[len-3] = "7" as tzid and "9" as
                    // ftrid. The split(".html") argument is a regular expression, and a URL with
                    // fewer than three segments would throw ArrayIndexOutOfBoundsException.
                    String[] split = url.split("/");
                    LogUtil.e(" ##########################  数组长度 " + split.length);
                    String tzid = split[split.length -3];
                    workerWordEntity.setTzId(tzid);
                    String ftrId = split[split.length -1].split(".html")[0];
                    workerWordEntity.setFtrId(ftrId);
                    startActivity(new Intent(getActivity(), MarkerWordActivity.class).putExtra("tzid", workerWordEntity.getTzId()).putExtra("ftrid", workerWordEntity.getFtrId()));
                }else {
                    // Any other URL is loaded in this same WebView instead of an external browser.
                    view.loadUrl(url);
                }
                return true;
            }
        });

        LogUtil.e("网址 ********************************* index.php/wap/miaoquan/index.html?uid=" + x.user().getUserInfo().uid);
        //加载需要显示的网页
        mWebView.loadUrl(XMetaUrl.getUrlAll("index.php/wap/miaoquan/index.html") + "?uid=" + x.user().getUserInfo().uid + "&token=" + x.user().getUserInfo().token);
        // On KITKAT and later, the statusBar spacer view is sized to the status bar height so the
        // page sits below the system bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.findViewById(R.id.statusBar).getLayoutParams();
            layoutParams.height = tintManager.getConfig().getStatusBarHeight();
            rootView.findViewById(R.id.statusBar).setLayoutParams(layoutParams);
        }
    }

    private void initView(View rootView){
        mWebView = (WebView) rootView.findViewById(R.id.mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser request still pending is answered with null first, because the WebView
                // expects each callback to get exactly one answer before it stores the new one.
                if (mFilePathCallbackArray != null) {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = filePathCallback;
                scTp();
                // Returning true tells the WebView that the app will deliver the result through
                // filePathCallback later.
                return true;
            }

            // 旧版WebView使用的隐藏回调
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = uploadFile;
                scTp();
            }
        });
    }

    /**
     * Value 3 marks "no item chosen"; it is reset on each dialog so a dismiss without a pick can
     * be told apart from a camera or album pick.
     */
    int chooseIndex = 3;
    private void scTp(){
        chooseIndex = 3;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("图片选择");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An item click runs before the dialog's dismiss, so setting chooseIndex here
                // keeps onDismiss from cancelling the callback that the camera or album result
                // will answer.
                chooseIndex = which;
                switch (which) {
                    case 0: // 拍照获取
                        cramUtils.camera();
                        break;
                    case 1: // 从图库获取
                        cramUtils.album();
                        break;
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Still 3 means the dialog was closed without a choice, so both pending callbacks
                // get null, which lets the page request a file again.
                if(chooseIndex == 3){
                    LogUtil.e("点击了关闭 ###############################################   dolog");
                    if (mFilePathCallbackArray != null) {
                        mFilePathCallbackArray.onReceiveValue(null);
                        mFilePathCallbackArray = null;
                    }
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            }
        });
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity entity){
        // Type 23 only logs. DA_SHANG expects a WorkerWordEntity in msg. DS_CG reloads the page
        // after a reward.
        if (entity.getType() == 23) {
            LogUtil.e("接受关闭 ###############################################   dolog");
        }
        if (entity.getType() == EventEntity.DA_SHANG) {
            WorkerWordEntity workerWordEntity = (WorkerWordEntity)entity.getMsg();
            startActivity(new Intent(getActivity(), MarkerWordActivity.class).putExtra("tzid", workerWordEntity.getTzId()).putExtra("ftrid", workerWordEntity.getFtrId()));
        }
        if (entity.getType() == EventEntity.DS_CG) {
            LogUtil.e("打赏成功刷新页面  ++++++++++ ");
            // Reloads the same page so it shows the state after a successful reward.
            mWebView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity userInfoEntity){
        if (userInfoEntity.event_type == UserInfoEntity.Event.EVENT_LOGIN){
            // Rebuilding the WebView reloads the page with the newly signed-in user's uid and
            // token.
            setWebView();
        }
    }
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop gives a file path in cramUtils.imgPath, and the file is sent to the
        // page only if it exists on disk.
        if (cramUtils.onResultCropImage(requestCode, resultCode, data)) {
            LogUtil.e("图片地址 ++++++++++++++++++++++++++++++++++ " + cramUtils.imgPath);
            File file = new File(cramUtils.imgPath);
            LogUtil.e("文件是否存在 ++++++++++++++++++++++++++++++++++ " + file.exists());
            if (file != null && file.exists()) {
                handleCallback(Uri.fromFile(file));
            }
        }
        LogUtil.e("返回参数 111 ++++++++++++++++++++++++++++++++++ " + resultCode + "   0");
        // A result code of 0 is Activity.RESULT_CANCELED, so callbacks still pending after a
        // cancelled camera or album screen are answered with null.
        if (resultCode == 0) {
            if (mFilePathCallbackArray != null) {
                mFilePathCallbackArray.onReceiveValue(null);
                mFilePathCallbackArray = null;
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleCallback(Uri uri) {
        // The API level picks which callback to answer. On LOLLIPOP and later, a uri is wrapped in
        // a one-element array; below it, the uri goes out as is. In both cases the field is
        // cleared so it is answered only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mFilePathCallbackArray != null) {
                if (uri != null) {
                    mFilePathCallbackArray.onReceiveValue(new Uri[]{uri});
                } else {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = null;
            }
        } else {
            if (mFilePathCallback != null) {
                if (uri != null) {
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
