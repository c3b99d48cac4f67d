/*
 * Drives the points features end to end through the app's screens: daily sign-in, the points
 * history, redeeming a points-mall coupon, and how the item screen behaves with no item. Each test
 * logs in as its own mobile, so one test's sign-ins and redemptions do not move the totals another
 * test waits for. The points and exchangeItem helpers rebuild the shared path from the home page,
 * and the @After hook closes every screen a test opened before the next one launches.
 */
package com.elvatra.threedistri.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.my.IntegralActivity;
import com.elvatra.threedistri.activity.my.YhqActivity;
import com.elvatra.threedistri.model.goods.CreditsExchangeEntity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PointsTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The points page that the home page's points icon opens, once it shows the user's points. */
    private static IntegralActivity points(Activity home, String total) {
        home.findViewById(R.id.img_jf).performClick();
        IntegralActivity points = Host.next(IntegralActivity.class);
        // Callers pass the total they expect, so this wait is where the balance is checked before
        // and after an exchange.
        Host.waitForText(points, total);
        return points;
    }

    /** The points-mall item 满99减15 opened from the points page of the user. */
    private static CreditsExchangeInfoActivity exchangeItem(String mobile, String total) throws Exception {
        Host.logIn(mobile, "123456");
        // The mall is reached from the points page, so the user's own total is confirmed before
        // any item is opened.
        Host.click(points(Host.launch(), total), "积分兑换");
        CreditsExchangeActivity mall = Host.next(CreditsExchangeActivity.class);
        Host.waitForText(mall, "满99减15");
        // Each mall row has its own redeem button, so the button is found by its place beside this
        // item's title.
        Host.near(mall, "满99减15", R.id.btn_dh).performClick();
        CreditsExchangeInfoActivity item = Host.next(CreditsExchangeInfoActivity.class);
        Host.waitForText(item, "美国强生婴儿洗发沐浴露 300ml");
        return item;
    }

    @Test
    public void signingInAddsItsPointsOnceADay() throws Exception {
        Host.logIn("13500000110", "123456");
        Activity home = Host.launch();
        // Both sign-in screens are opened before either is used, so the second one still offers
        // the button after the first has taken the day's sign-in.
        home.findViewById(R.id.img_td).performClick();
        SignInActivity first = Host.next(SignInActivity.class);
        home.findViewById(R.id.img_td).performClick();
        SignInActivity second = Host.next(SignInActivity.class);
        Host.waitForText(second, "签到");

        Host.click(first, "签到");
        Host.waitForToast("签到成功，获得10积分");
        Host.waitForText(first, "已签到天数1天");
        assertTrue(Host.texts(first).containsAll(Arrays.asList("已签到", "10", "明日可获+10积分")));

        // This tap comes after the day's sign-in, so it must get the refusal rather than a second
        // 10 points.
        Host.click(second, "签到");
        Host.waitForToast("今天已经签到过了");
    }

    @Test
    public void thePointsHistoryListsTheSignIn() throws Exception {
        Host.logIn("13500000111", "123456");
        IntegralActivity points = points(Host.launch(), "0");
        // On the points page the title bar's menu item opens the sign-in screen.
        shadowOf(points).clickMenuItem(R.id.titlebar_search);
        Host.click(Host.next(SignInActivity.class), "签到");
        Host.waitForToast("签到成功，获得10积分");
        // The points page is resumed after the sign-in so its history is loaded again and includes
        // the new 每日签到 entry.
        Host.resume(points);
        Host.waitForText(points, "每日签到");
        Host.settle();
        assertTrue(Host.texts(points).containsAll(Arrays.asList("10", "+10个")));
    }

    @Test
    public void redeemingTakesOffThePointsAndGivesTheCoupon() throws Exception {
        // This user starts at 500 points and the points page must show 400 afterwards, so the item
        // costs 100 points.
        Host.click(exchangeItem("13500000112", "500"), "立即兑换");
        // The dialog shown after the exchange leads to the exchange records through its 查看 button.
        Host.click(Host.dialog("查看"), "查看");
        RecordConversionActivity records = Host.next(RecordConversionActivity.class);
        Host.waitForText(records, "美国强生婴儿洗发沐浴露 300ml");
        Host.settle();
        // The record count is part of the title, so one exchange gives 兑换记录(1).
        assertEquals("兑换记录(1)", records.getTitle().toString());

        MainActivity main = (MainActivity) Host.launch();
        points(main, "400");
        // Tab 3 holds the coupon button, and the redeemed coupon must appear in the coupon list.
        main.setCurrentItem(3);
        main.findViewById(R.id.btn_youhuiquan).performClick();
        Host.waitForText(Host.next(YhqActivity.class), "满99减15");
    }

    /** The item screen restored without its item (gone with the process) has nothing to redeem, like or share. */
    @Test
    public void anItemScreenWithoutItsItemIgnoresRedeemLikeAndShare() throws Exception {
        Host.logIn("13500000113", "123456");
        // Without the sticky event that carries the item, the screen built directly here starts
        // with no item.
        EventBus.getDefault().removeStickyEvent(CreditsExchangeEntity.class);
        CreditsExchangeInfoActivity item = Robolectric.buildActivity(CreditsExchangeInfoActivity.class).setup().get();
        Host.click(item, "立即兑换");
        item.findViewById(R.id.btn_dianzan).performClick();
        shadowOf(item).clickMenuItem(R.id.titlebar_search);
        // None of the three taps may close the screen.
        assertFalse(item.isFinishing());
    }

    @Test
    public void redeemingWithTooFewPointsIsRefused() throws Exception {
        // This user has 20 points, fewer than the item's 100, so the exchange is refused.
        Host.click(exchangeItem("13500000113", "20"), "立即兑换");
        Host.waitForToast("积分不足");
    }
}
