/*
 * Drives bargains and group buys from the home page's icons across several users. A bargain is
 * started by one user, cut further by a helper and then bought at the cut price; a group is opened
 * by one user, joined by a second and seen full by a third. Each helper logs in first, so calling
 * a helper again is how a test switches user. Later steps read what earlier users left on the
 * server, so the order of steps within a test matters.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.fragment.ShoppingCartFragmentTest;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BargainAndGroupTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The bargain list that the home page's bargain icon opens, once it shows the goods of the store's bargains. */
    private static SeckillActivity bargains(String mobile) throws Exception {
        Host.logIn(mobile, "123456");
        Host.launch().findViewById(R.id.img_kj).performClick();
        SeckillActivity list = Host.next(SeckillActivity.class);
        // A known goods title shows that the list has loaded.
        Host.waitForText(list, "德国Hape木质串珠绕珠玩具");
        return list;
    }

    /** The bargain details opened from the list by the user, at the price shown, after a tap on "帮砍一刀" and its answer. */
    private static BargainInfoActivity helped(String mobile, String goods, String price, String answer) throws Exception {
        Host.click(bargains(mobile), goods);
        BargainInfoActivity info = Host.next(BargainInfoActivity.class);
        Host.waitForText(info, price);
        Host.click(info, "帮砍一刀");
        Host.waitForToast(answer);
        return info;
    }

    /** The details of a group buy opened from the group-buy list of the home page, scrolled down to its groups. */
    private static GroupBuyingDetailsActivity group(String mobile, String goods) throws Exception {
        Host.logIn(mobile, "123456");
        Host.launch().findViewById(R.id.img_px).performClick();
        Host.pick(SpellGroupActivity.class, goods);
        GroupBuyingDetailsActivity details = Host.next(GroupBuyingDetailsActivity.class);
        // After the page loads, the list is scrolled by the height of its slide view so the group
        // rows come into view.
        Host.waitForText(details, "拼团流程");
        ((RecyclerView) details.findViewById(R.id.mXRecyclerEntityView)).scrollBy(0, details.findViewById(R.id.xSlidingPlayView).getHeight());
        return details;
    }

    @Test
    public void aStartedBargainDropsSharesIsHelpedOncePerUserAndIsBoughtAtItsPriceByItsStarter() throws Exception {
        SeckillActivity list = bargains("13500000115");
        assertTrue(Host.texts(list).contains("法国妙思乐婴儿润肤乳 300ml"));
        // Starting the bargain makes the first cut: 10.00 off leaves 69.00, so the bargain began
        // at 79.00.
        Host.near(list, "德国Hape木质串珠绕珠玩具", R.id.start).performClick();
        Host.waitForToast("砍掉10.00元，现价69.00元");
        Host.waitForText(Host.next(BargainInfoActivity.class), "69.00");

        // Resuming the list makes it show the new price, ￥69.0.
        Host.resume(list);
        Host.waitForText(list, "￥69.0");
        // The row's bkj button shares the bargain through the dialog's 微信 choice.
        Host.near(list, "德国Hape木质串珠绕珠玩具", R.id.bkj).performClick();
        Host.click(Host.dialog("微信"), "微信");
        Host.waitForToast("分享成功");

        // A second user's help cuts another 10.00, from 69.00 to 59.00, and a second tap by that
        // user is refused.
        BargainInfoActivity info = helped("13500000116", "德国Hape木质串珠绕珠玩具", "69.00", "砍掉10.00元，现价59.00元");
        Host.waitForText(info, "59.00");
        Host.click(info, "帮砍一刀");
        Host.waitForToast("您已经砍过一刀了");

        // Back as the starter, the details show 59.00 and buying goes on to the confirm screen at
        // that price.
        Host.click(bargains("13500000115"), "德国Hape木质串珠绕珠玩具");
        info = Host.next(BargainInfoActivity.class);
        Host.waitForText(info, "59.00");
        Host.click(info, "立即购买");
        Host.waitForText(Host.next(ConfirmOrderActivity.class), "¥59.00");

        Host.logIn("13500000116", "123456");
        // The helper buying the same goods through its normal details pays 89.00, so the cut price
        // applies only to the starter.
        Host.click(ShoppingCartFragmentTest.details("17", "德国Hape木质串珠绕珠玩具"), "立即购买");
        Host.click(ShadowDialog.getLatestDialog(), "确定");
        Host.waitForText(Host.next(ConfirmOrderActivity.class), "¥89.00");
    }

    @Test
    public void aCutStopsAtTheFloorAndNoneGoesBelowIt() throws Exception {
        // The first cut takes 5.00 and reaches 15.00, which is the floor, so the next help is
        // refused with 已经砍到底价了.
        Host.near(bargains("13500000117"), "美国亨氏婴儿营养米粉 225g", R.id.start).performClick();
        Host.waitForToast("砍掉5.00元，现价15.00元");
        helped("13500000118", "美国亨氏婴儿营养米粉 225g", "15.00", "已经砍到底价了");
    }

    @Test
    public void theGroupBuyListOpensAGroupBuysDetails() throws Exception {
        GroupBuyingDetailsActivity details = group("13500000119", "美国强生婴儿洗发沐浴露 300ml");
        // Nobody has opened a group for these goods yet, and both prices are shown.
        Host.waitForText(details, "暂时没有小伙伴发起团购，您可以直接发起团购");
        assertTrue(Host.texts(details).containsAll(Arrays.asList("35.00", "￥49.00")));
    }

    @Test
    public void aGroupOpenedIsJoinedByASecondUserUntilItIsFull() throws Exception {
        // The opener becomes 团长 and the group still lacks one member, so it holds two people.
        Host.click(group("13500000117", "日本万代洗澡小黄鸭 3只装"), "发起拼团");
        OfferedActivity offered = Host.next(OfferedActivity.class);
        Host.waitForText(offered, "团长 开团团长");
        assertTrue(Host.texts(offered).contains("还差1人"));

        GroupBuyingDetailsActivity details = group("13500000118", "日本万代洗澡小黄鸭 3只装");
        Host.waitForText(details, "开团团长");
        // The second user joins, which fills the group.
        Host.click(details, "去参团");
        offered = Host.next(OfferedActivity.class);
        Host.waitForText(offered, "两人参团");
        assertTrue(Host.texts(offered).contains("参团用户"));

        details = group("13500000119", "日本万代洗澡小黄鸭 3只装");
        // A third user sees the group as full.
        Host.waitForText(details, "成员已齐");
        Host.click(details, "查看更多");
        PingTuanActivity more = Host.next(PingTuanActivity.class);
        Host.waitForText(more, "开团团长");
        Thread.sleep(1500); // the row's countdown ticks, and the full group stays full
        Host.settle();
        assertTrue(Host.texts(more).contains("团已满"));
        // A full row's join button is disabled, and a tap on it anyway gets 该团已满.
        assertFalse(Host.near(more, "开团团长", R.id.qct).isEnabled());
        Host.near(more, "开团团长", R.id.qct).performClick();
        Host.waitForToast("该团已满");
    }

    /** The countdown of an open group on the group buy's details stops once the details close. */
    @Test
    public void theGroupsCountdownStopsWhenTheDetailsClose() throws Exception {
        Host.click(group("13500000117", "丹麦乐高得宝大颗粒积木 60粒"), "发起拼团");
        Host.waitForText(Host.next(OfferedActivity.class), "团长 开团团长");
        GroupBuyingDetailsActivity details = group("13500000118", "丹麦乐高得宝大颗粒积木 60粒");
        Host.waitForText(details, "开团团长");
        // The view is final because the anonymous Callable below reads it.
        final TextView left = (TextView) Host.near(details, "开团团长", R.id.js_sj);
        Host.waitUntil("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                return left.getText().toString().startsWith("剩余");
            }
        });
        // Closing the screens and then running the main looper's pending work lets the countdown's
        // stop take effect before the text is sampled.
        Host.closeScreens();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = left.getText().toString();
        // After 1.5 s and another idle a running countdown would have ticked, so unchanged text
        // shows it stopped.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, left.getText().toString());
    }
}
