/*
 * Robolectric tests of three lists reached from item 3 of MainActivity: favourites, browsing
 * footprints and messages. Each test logs in its own user, opens a list through fromMyPage and
 * reads rows through Host. headers rebuilds the sticky date header of each adapter position from
 * the list's decoration, so the grouping can be compared as strings. waitUntilGone polls until a
 * text has left a screen. The favourites deletion is checked again on a freshly opened screen, so
 * it must have reached the stored data.
 */
package com.elvatra.threedistri.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.setting.NoticeActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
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
public class MyListsTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The screen that a tap on the "my" page's entry starts. */
    private static <T extends Activity> T fromMyPage(MainActivity main, int entry, Class<T> screen) {
        // Takes a MainActivity that is already launched, so the favourites test can reopen the
        // entry without logging in again.
        main.setCurrentItem(3);
        main.findViewById(entry).performClick();
        return Host.next(screen);
    }

    /** The date header drawn over each row. */
    private static List<String> headers(Activity screen) {
        // The decorations are attached to the RecyclerView inside XRecyclerEntityView, not to the
        // wrapper.
        RecyclerView list = ((XRecyclerEntityView) screen.findViewById(R.id.mXRecyclerEntityView)).getRecyclerView();
        StickyRecyclerHeadersDecoration decoration = null;
        // The list must carry a StickyRecyclerHeadersDecoration; if it carries several, the last
        // one is used.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof StickyRecyclerHeadersDecoration) {
                decoration = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(i);
            }
        }
        List<String> headers = new ArrayList<>();
        // One string per adapter position, read from the header view's tv_text, so rows that share
        // a date give equal strings.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            headers.add(((TextView) decoration.getHeaderView(list, i).findViewById(R.id.tv_text)).getText().toString());
        }
        return headers;
    }

    private static void waitUntilGone(final Activity screen, final String text) {
        // The first argument only labels the wait; the condition is rechecked until no text on the
        // screen equals the given one.
        Host.waitUntil("\"" + text + "\" gone", new Callable<Boolean>() {
            public Boolean call() {
                return !Host.texts(screen).contains(text);
            }
        });
    }

    /** J68: the favourites, newest first under their dates; one deleted in edit mode stays deleted. */
    @Test
    public void favoritesListByDateAndADeletedOneIsGone() throws Exception {
        Host.logIn("13500000130", "123456");
        MainActivity main = (MainActivity) Host.launch();
        CollectActivity collect = fromMyPage(main, R.id.collection_layout, CollectActivity.class);
        Host.waitForText(collect, "美国强生婴儿洗发沐浴露 300ml");
        assertTrue(Host.texts(collect).containsAll(Arrays.asList("丹麦乐高得宝大颗粒积木 60粒", "新西兰康维他儿童麦卢卡蜂蜜 250g", "¥128.00")));
        // Three rows: the first under its own date and the other two sharing one date.
        assertEquals(Arrays.asList("2024-06-15", "2024-06-12", "2024-06-12"), headers(collect));

        // In edit mode, tapping a row marks it for the delete instead of opening it.
        Host.click(collect, "编辑");
        Host.click(collect, "新西兰康维他儿童麦卢卡蜂蜜 250g");
        Host.click(collect, "删除");
        Host.waitForToast("删除成功");
        // The title count falls from three favourites to two.
        Host.waitForText(collect, "全部收藏(2)");
        assertFalse(Host.texts(collect).contains("新西兰康维他儿童麦卢卡蜂蜜 250g"));

        // A new CollectActivity loads the list again, so the deleted row must be absent there too.
        collect = fromMyPage(main, R.id.collection_layout, CollectActivity.class);
        Host.waitForText(collect, "美国强生婴儿洗发沐浴露 300ml");
        assertFalse(Host.texts(collect).contains("新西兰康维他儿童麦卢卡蜂蜜 250g"));
    }

    /** J69: opened goods join the footprints by day; a row is deleted, then all are cleared. */
    @Test
    public void footprintsListOpenedGoodsAndAreDeleted() throws Exception {
        Host.logIn("13500000131", "123456");
        // Opening a goods page first adds it to this user's footprints. It becomes row 0, the row
        // deleted below.
        GoodsDetailsActivityTest.open();
        FootprintActivity footprints = fromMyPage((MainActivity) Host.launch(), R.id.zj_layout, FootprintActivity.class);
        Host.waitForText(footprints, "宝宝米饼磨牙棒 50g");
        assertTrue(Host.texts(footprints).containsAll(Arrays.asList("日本花王妙而舒纸尿裤 NB90片", "日本和光堂婴儿营养米粉 80g")));
        // Only rows 1 and 2, the footprints on two different days, are compared; row 0's header is
        // left out.
        assertEquals(Arrays.asList("2024-06-12", "2024-06-02"), headers(footprints).subList(1, 3));

        RecyclerView list = ((XRecyclerEntityView) footprints.findViewById(R.id.mXRecyclerEntityView)).getRecyclerView();
        // Child 0 is the first row on screen, the goods opened above.
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        Host.waitForToast("删除成功");
        waitUntilGone(footprints, "宝宝米饼磨牙棒 50g");

        // The title bar's clear action asks for confirmation in the latest dialog. Once confirmed,
        // the list shows its empty message.
        shadowOf(footprints).clickMenuItem(R.id.titlebar_del);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.waitForText(confirm, "确定清空我的足迹吗？");
        Host.click(confirm, "确定");
        Host.waitForText(footprints, "亲,您还没有浏览过宝贝");
        assertFalse(Host.texts(footprints).contains("日本花王妙而舒纸尿裤 NB90片"));
    }

    /** J71: the unread count, the store's messages, and a notice with its own title and content that opens its goods. */
    @Test
    public void messagesListTheStoresAndANoticeShowsItsOwn() throws Exception {
        Host.logIn("13500000132", "123456");
        MainActivity main = (MainActivity) Host.launch();
        main.setCurrentItem(3);
        final TextView unread = (TextView) main.findViewById(R.id.wd_xx);
        // The badge on the my page is polled until it is shown and reads 2.
        Host.waitUntil("2 unread messages", new Callable<Boolean>() {
            public Boolean call() {
                return unread.isShown() && unread.getText().toString().equals("2");
            }
        });
        MyMsgActivity messages = fromMyPage(main, R.id.btnMyMsg, MyMsgActivity.class);
        Host.waitForText(messages, "签到积分到账");
        assertTrue(Host.texts(messages).containsAll(Arrays.asList("宝宝零食上新", "连续签到奖励的 50 积分已存入您的账户。")));

        Host.click(messages, "签到积分到账");
        NoticeActivity notice = Host.next(NoticeActivity.class);
        // Each notice shows only its own title and content, never those of the other message.
        assertTrue(Host.texts(notice).containsAll(Arrays.asList("签到积分到账", "连续签到奖励的 50 积分已存入您的账户。")));
        assertFalse(Host.texts(notice).contains("宝宝零食上新"));

        // The message list stays open beneath the notice, so the second message is tapped on it
        // directly.
        Host.click(messages, "宝宝零食上新");
        notice = Host.next(NoticeActivity.class);
        // The notice's link text opens GoodsDetailsActivity, whose price is awaited.
        Host.click(notice, "宝宝米饼磨牙棒到货了，点击查看。");
        Host.waitForText(Host.next(GoodsDetailsActivity.class), "25.00");
    }
}
