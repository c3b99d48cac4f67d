/*
 * Robolectric tests of the order screens reached from item 3 of MainActivity: tab badges, tab
 * lists, details, cancelling, urging, logistics, receipt, pickup, deletion and after-sales. my
 * logs a user in and shows that page, and orders taps an entry there by label and waits for a
 * named order. tab switches tabs and forces the pager's slide to end. waitForBadge polls a
 * counter, and confirm answers the newest dialog. PingJiaActivityTest reuses orders, my and
 * confirm. Each test acts on one order number and checks which tab or list holds it afterwards.
 */
package com.elvatra.threedistri.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.shopping.OrderDetailsActivity;
import com.elvatra.threedistri.activity.shopping.WlActivity;
import com.elvatra.threedistri.utils.KdniaoTrackQueryAPI;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyOrderActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The "my" page of the seeded user (password 123456). */
    public static MainActivity my(String mobile) throws Exception {
        Host.logIn(mobile, "123456");
        MainActivity main = (MainActivity) Host.launch();
        // Item 3 is the page holding the badges and the order entries.
        main.setCurrentItem(3);
        return main;
    }

    /** My orders, opened from the "my" page's entry with this label, once the order shows. */
    public static MyOrderActivity orders(String mobile, String entry, String order) throws Exception {
        // The entry is matched by its text, so any label there that opens MyOrderActivity works,
        // e.g. 待付款, 自提货 or 我的订单.
        Host.click(my(mobile), entry);
        MyOrderActivity orders = Host.next(MyOrderActivity.class);
        Host.waitForText(orders, order);
        return orders;
    }

    /** Shows the tab with this title, once the pager has slid to it. */
    static void tab(MyOrderActivity orders, String title) {
        Host.click(orders, title);
        // Idling the main looper for one second runs the pager's timed scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = orders.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888))); // the frame that ends the slide
        // A last idle runs work that the drawn frame posted, before any texts are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the "my" page's counter badge to show this count. */
    static void waitForBadge(MainActivity main, int badge, final int count) {
        final TextView view = (TextView) main.findViewById(badge);
        Host.waitUntil("the badge " + count, new Callable<Boolean>() {
            public Boolean call() {
                // Visibility and text must both match; a hidden badge with the right number does
                // not count.
                return view.getVisibility() == View.VISIBLE && view.getText().toString().equals(String.valueOf(count));
            }
        });
    }

    /** Confirms the dialog that the tap opened, once it shows this title, after touching the reason if one is given. */
    static void confirm(String title, String... reason) {
        // Takes the newest dialog, so it must be called after the tap that opened it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.waitForText(dialog, title);
        // With no reason given the loop does nothing, as for the receipt and deletion prompts.
        for (String r : reason) Host.touch(dialog, r);
        Host.click(dialog, "确定");
    }

    @Test
    public void theCountersMatchTheStoreAndEachTabListsItsOrders() throws Exception {
        MainActivity main = my("13500000100");
        // All five badges, from pending payment to after-sales, must read 1 for this user.
        for (int badge : new int[]{R.id.dfk, R.id.dfh, R.id.dsh, R.id.dpj, R.id.tk_sh}) waitForBadge(main, badge, 1);
        Host.click(main, "我的订单");
        MyOrderActivity orders = Host.next(MyOrderActivity.class);
        Host.waitForText(orders, "202406110000");
        // Each pair is a tab title and the single order expected under it.
        for (String[] tab : new String[][]{{"待付款", "202406110000"}, {"待发货", "202406110001"}, {"待收货", "202406110002"}, {"待评价", "202406110003"}}) {
            tab(orders, tab[0]);
            Host.waitForText(orders, tab[1]);
            Host.settle();
            int shown = 0;
            // The pattern matches only this user's order numbers, with two varying final digits,
            // so other texts in a row are not counted. Exactly one must show per tab.
            for (String text : Host.texts(orders)) if (text.matches("2024061100\\d\\d")) shown++;
            assertEquals(tab[0], 1, shown);
        }
    }

    /** Waits for user 1's after-sales badge on the "my" page to show this count, then checks the after-sales list that it opens has as many rows. */
    private static void afterSalesBadgeAndList(int rows) throws Exception {
        MainActivity main = my("13800000000");
        waitForBadge(main, R.id.tk_sh, rows);
        Host.click(main, "退款/售后");
        ARefundAfterActivity after = Host.next(ARefundAfterActivity.class);
        Host.waitForText(after, "退款中");
        Host.settle();
        // Rows are counted by their refunding status label, which must equal the badge's number.
        assertEquals(rows, Collections.frequency(Host.texts(after), "退款中"));
    }

    @Test
    public void theAfterSalesBadgeCountsTheListsRowsBeforeAndAfterARefundOfOneRow() throws Exception {
        // One refund exists at first. A refund with a reason on ...0104, made from its details,
        // raises both the badge and the row count to 2.
        afterSalesBadgeAndList(1);
        Host.click(orders("13800000000", "待收货", "202406090104"), "202406090104");
        OrderDetailsActivity details = Host.next(OrderDetailsActivity.class);
        Host.waitForText(details, "收货人:张敏");
        Host.click(details, "可退款");
        confirm("请选择退款原因", "不想要了");
        Host.waitForToast("退款申请已提交");
        afterSalesBadgeAndList(2);
    }

    @Test
    public void theSelfPickupEntryListsTheOrdersAwaitingPickup() throws Exception {
        // Self-pickup lists ...0005 and must not list ...0003, which the counters test finds under
        // the to-review tab.
        MyOrderActivity orders = orders("13500000100", "自提货", "202406110005");
        Host.settle();
        assertFalse(Host.texts(orders).contains("202406110003"));
    }

    @Test
    public void anEmptyTabShowsItsNoDataRow() throws Exception {
        // This user has nothing to receive, so the tab shows the no-data row.
        Host.click(my("13500000109"), "待收货");
        Host.waitForText(Host.next(MyOrderActivity.class), "暂无数据");
    }

    @Test
    public void detailsShowTheGoodsAddressAndTotals() throws Exception {
        Host.click(orders("13500000100", "待收货", "202406110002"), "202406110002");
        OrderDetailsActivity details = Host.next(OrderDetailsActivity.class);
        Host.waitForText(details, "收货人:孙丽");
        List<String> texts = Host.texts(details);
        // The expected texts hold the goods, the address split over two views, an added 8.00 and
        // the 137.00 total. The full text list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("日本大王纸尿裤 M64片", "收货地址:重庆市重庆市渝北区", "金开大道100号", "+￥8.00", "￥137.00")));
    }

    @Test
    public void cancellingWithAReasonMovesTheOrderToCancelled() throws Exception {
        MyOrderActivity orders = orders("13500000101", "待付款", "202406110010");
        // Cancelling needs a reason. The order leaves the pending payment tab at once, and the all
        // tab then shows it closed.
        Host.click(orders, "取消订单");
        confirm("请选择取消原因", "不想要了");
        Host.waitForToast("订单已取消");
        assertFalse(Host.texts(orders).contains("202406110010"));
        tab(orders, "全部");
        Host.waitForText(orders, "已关闭");
    }

    @Test
    public void urgingAnswersWithTheServersMessage() throws Exception {
        // Urging ...0020 from the to-ship tab must end in this toast.
        Host.click(orders("13500000102", "待发货", "202406110020"), "催单");
        Host.waitForToast("已提醒卖家尽快发货");
    }

    @Test
    public void logisticsShowTheStoredTrace() throws Exception {
        Host.click(orders("13500000100", "待收货", "202406110002"), "查看物流");
        WlActivity wl = Host.next(WlActivity.class);
        // The screen shows the trace stored for waybill 12345678. The query API is then called
        // directly with carrier code YTO for the same waybill, and its JSON must report success
        // and hold the pickup step.
        Host.waitForText(wl, "承运快递：圆通速递");
        List<String> texts = Host.texts(wl);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("运输中", "运单编号：12345678", "【重庆市】渝北区公司派件员 正在为您派件")));
        String traces = new KdniaoTrackQueryAPI().getOrderTracesByJson("YTO", "12345678");
        assertTrue(traces, traces.contains("\"Success\":true") && traces.contains("【重庆市】圆通速递渝北区公司 已揽收"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToReview() throws Exception {
        MyOrderActivity orders = orders("13500000103", "待收货", "202406110030");
        // Receipt needs only confirmation, and the order then appears under the to-review tab.
        Host.click(orders, "确认收货");
        confirm("请确认已收到货");
        Host.waitForToast("请留下您的宝贵意见或建议");
        tab(orders, "待评价");
        Host.waitForText(orders, "202406110030");
    }

    @Test
    public void confirmingPickupMovesTheOrderToReview() throws Exception {
        MyOrderActivity orders = orders("13500000107", "我的订单", "202406110070");
        // Confirming a pickup turns the row's action into 评价.
        Host.click(orders, "确认已提");
        confirm("请确认已收到货");
        Host.waitForToast("提货成功");
        Host.waitForText(orders, "评价");
    }

    @Test
    public void deletingAClosedOrderRemovesIt() throws Exception {
        MyOrderActivity orders = orders("13500000106", "我的订单", "202406110060");
        Host.click(orders, "删除订单");
        // This user's only order goes, leaving the no-data row. Switching to another tab and back
        // reloads the all tab, which must still lack it.
        confirm("确认要删除订单?");
        Host.waitForText(orders, "暂无数据");
        tab(orders, "待付款");
        tab(orders, "全部");
        Host.settle();
        assertFalse(Host.texts(orders).contains("202406110060"));
    }
}
