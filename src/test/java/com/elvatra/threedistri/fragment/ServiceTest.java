package com.elvatra.threedistri.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.helpdesk.Preferences;
import com.elvatra.helpdesk.ui.ChatActivity;
import com.elvatra.pay.PayEntity;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.my.MarkerWordActivity;
import com.elvatra.threedistri.activity.setting.AboutActivity;
import com.elvatra.threedistri.activity.setting.SettingActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivityTest;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ServiceTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** A chat SDK call's outcome: "ok" or the error code. */
    static class ChatResult implements Callback {
        String got;

        public void onSuccess() {
            got = "ok";
        }

        public void onError(int code, String error) {
            got = String.valueOf(code);
        }

        public void onProgress(int progress, String status) {
        }
    }

    /** The pay results posted to the app. */
    public static class PayResults {
        final List<PayEntity.Status> got = new ArrayList<>();

        @Subscribe
        public void onEvent(PayEntity pay) {
            got.add(pay.getStatus());
        }
    }

    /** The launched app on its community tab, with the page that its web view was given. */
    private static WebView community() throws Exception {
        MainActivity main = (MainActivity) Host.launch();
        main.setCurrentItem(4);
        return (WebView) main.findViewById(R.id.mWebView);
    }

    /** Follows the page's link with this text, as a tap on it in the web view does. */
    private static void tapLink(WebView web, String text) throws Exception {
        InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream();
        String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        in.close();
        Matcher link = Pattern.compile("href=\"/([^\"]*)\">" + text + "</a>").matcher(page);
        assertTrue(page, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, XMetaUrl.getHostUrl() + link.group(1));
    }

    /** J73: the community page comes from the stand-in; logged out, its login link opens the login prompt. */
    @Test
    public void communityLoginLinkPromptsTheLoginWhenLoggedOut() throws Exception {
        Host.loggedOut();
        WebView web = community();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(XMetaUrl.getHostUrl() + "index.php/wap/miaoquan/index.html?uid=0"));
        Host.loggedOut(); // past the "登录失效" prompt that the launch's own requests bring
        tapLink(web, "登录");
        Host.waitForText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "是否现在去登录?");
    }

    /** J74: a post's reward link opens the reward screen; a tier goes to pay, which answers unpaid. */
    @Test
    public void rewardTierGoesToPayWhichAnswersUnpaid() throws Exception {
        Host.logIn("13500000133", "123456");
        tapLink(community(), "打赏");
        MarkerWordActivity reward = Host.next(MarkerWordActivity.class);
        assertEquals(Arrays.asList("3", "2"), Arrays.asList(reward.getIntent().getStringExtra("tzid"), reward.getIntent().getStringExtra("ftrid")));
        Host.waitForText(reward, "帖子作者：80%");
        assertTrue(Host.texts(reward).contains("喵圈平台：20%"));

        Host.click(reward, "5元");
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(pay).contains("¥5"));
        Host.click(pay, "银联支付");
        final PayResults results = new PayResults();
        EventBus.getDefault().register(results);
        try {
            Host.click(pay, "确认支付");
            Host.waitUntil("the pay result", new Callable<Boolean>() {
                public Boolean call() {
                    return !results.got.isEmpty();
                }
            });
        } finally {
            EventBus.getDefault().unregister(results);
        }
        assertEquals(Arrays.asList(PayEntity.Status.PAY_CANCEL), results.got);
        assertFalse(reward.isFinishing());
    }

    /** J75, J50: the centre shows the stored company info; "联系我们" calls the stored number; feedback is sent, empty feedback refused. */
    @Test
    public void serviceCentreCallsTheStoredNumberAndSendsFeedback() throws Exception {
        Host.logIn("13500000134", "123456");
        MainActivity main = (MainActivity) Host.launch();
        main.setCurrentItem(5);
        Host.waitForText(main, "喵贝比是一家专注进口母婴用品的跨境商城，全球直采，正品保障。");
        assertTrue(Host.texts(main).containsAll(Arrays.asList("门店位于重庆市渝北区，支持到店自提，营业时间 9:00-21:00。", "400-800-6688")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.click(main, "联系我们");
        View call = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(call).contains("确认拨打客服电话?"));
        Host.click(call, "确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());

        Host.type(main, "请输入您的意见或建议", "希望多上些有机辅食");
        Host.click(main, "提交");
        Host.waitForToast("提交成功");
        assertTrue(Host.texts(main).contains("请输入您的意见或建议"));
        Host.click(main, "提交");
        Host.waitForToast("请输入投诉建议");
    }

    /** J76: the online service tab creates the user's chat account with the user's password and logs in. */
    @Test
    public void onlineServiceTabLogsTheUserIntoTheChat() throws Exception {
        Host.logIn("13500000135", "135135");
        ((MainActivity) Host.launch()).setCurrentItem(6);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        ChatResult login = new ChatResult();
        ChatClient.getInstance().login("13500000135", "135135", login);
        assertEquals("ok", login.got);
    }

    /**
     * J49: "客服" on a goods logs the chat in with the user's own password and opens the chat with the
     * service number; logged out, no chat account can be made and the wait ends with a message.
     */
    @Test
    public void customerServiceLogsInAndOpensTheChatWithTheGoods() throws Exception {
        Host.loggedOut();
        ChatClient.getInstance().logout(true, new ChatResult());
        Host.click(GoodsDetailsActivityTest.open(), "客服");
        Host.waitForToast("连接客服失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Host.logIn("13500000136", "136136");
        GoodsDetailsActivity details = GoodsDetailsActivityTest.open();
        ChatClient.getInstance().logout(true, new ChatResult());
        Host.click(details, "客服");
        ChatActivity chat = Host.next(ChatActivity.class);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertEquals(Preferences.getInstance().getCustomerAccount(), chat.getIntent().getStringExtra("im_number"));
        ChatResult shared = new ChatResult();
        ChatClient.getInstance().login("13500000136", "123456", shared);
        assertEquals("202", shared.got);
    }

    /** J77: about, from the settings, shows the version and the located area. */
    @Test
    public void aboutShowsTheVersionAndTheArea() throws Exception {
        Host.loggedOut();
        MainActivity main = (MainActivity) Host.launch();
        main.setCurrentItem(3);
        main.findViewById(R.id.btn_setting).performClick();
        Host.click(Host.next(SettingActivity.class), "关于我们");
        List<String> texts = Host.texts(Host.next(AboutActivity.class));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("当前版本：V1.0", "所在地区渝北区")));
    }
}
