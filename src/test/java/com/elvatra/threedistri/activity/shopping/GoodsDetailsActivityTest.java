/*
 * Drives the goods details screen under Robolectric. open() reaches it through the search screen's
 * hot-word search and result row, and the tests then read its texts, picture pager, review tabs
 * and spec sheet, or press its like and favourite buttons. specSheet wraps the dialog lookup and
 * waitForLikes wraps the like-count poll, both shared by several tests. Each test first sets the
 * login state through Host. The @After hook closes the screens a test left open, so the next test
 * starts from a fresh launch.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.view.viewPager.XSlidingPlayView;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The qualifiers fix a 360x640 dp screen at xxhdpi, so every run lays the screens out at the same
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GoodsDetailsActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The details of the goods with specs and reviews, opened from a search for it. */
    public static GoodsDetailsActivity open() throws Exception {
        // Chains from the search screen: tap the hot word, search, wait for the result row to
        // show, then tap it. The row text must be the same name the details screen shows.
        SearchActivity search = SearchActivityTest.open();
        Host.click(search, "磨牙棒");
        Host.click(search, "搜索");
        Host.waitForText(search, "宝宝米饼磨牙棒 50g");
        Host.click(search, "宝宝米饼磨牙棒 50g");
        // Host.next picks up the screen that the row click started. Waiting for "25.00" means
        // callers get the loaded details rather than an empty layout.
        GoodsDetailsActivity details = Host.next(GoodsDetailsActivity.class);
        Host.waitForText(details, "25.00");
        return details;
    }

    /** The spec sheet of "加入购物车", once its choices show. */
    private static View specSheet(GoodsDetailsActivity details) {
        Host.click(details, "加入购物车");
        // The sheet is a dialog, so its texts are read from the latest dialog's decor view, not
        // from the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waiting for a choice text makes sure the spec options are loaded before a caller clicks
        // them.
        Host.waitForText(sheet, "三盒装");
        return sheet;
    }

    /**
     * Polls the like counter's text until it equals likes. The description passed to waitUntil
     * names what was awaited.
     */
    private static void waitForLikes(final GoodsDetailsActivity details, final String likes) {
        Host.waitUntil(likes + " likes", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) details.findViewById(R.id.tv_zhan)).getText().toString().equals(likes);
            }
        });
    }

    @Test
    public void detailsShowTheStoredGoodsPicturesSpecsAndReviews() throws Exception {
        Host.loggedOut();
        GoodsDetailsActivity details = open();
        List<String> texts = Host.texts(details);
        // Passing texts.toString() as the message prints every text on screen when an expected
        // value is missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("宝宝米饼磨牙棒 50g", "¥32.00", "库存：91", "邮费：免邮费")));
        XSlidingPlayView pictures = (XSlidingPlayView) details.findViewById(R.id.xSlidingPlayView);
        // The slider's first child is its ViewPager, whose adapter count is the number of stored
        // pictures: three for this goods.
        assertEquals(3, ((ViewPager) pictures.getChildAt(0)).getAdapter().getCount());

        ((RecyclerView) details.findViewById(R.id.mXRecyclerEntityView)).scrollToPosition(1);
        ((ViewPager) details.findViewById(R.id.mXViewPager)).setCurrentItem(1, false);
        // The two lines above bring the reviews page into view: the outer list scrolls to row 1
        // and the inner pager moves to page 1 without animation. Then the tab count "好评(2)" is
        // awaited.
        Host.waitForText(details, "好评(2)");
        Host.waitForText(details, "宝宝很爱吃，入口即化");
        texts = Host.texts(details);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("中评(0)", "差评(1)", "王**", "宝宝很爱吃，入口即化")));
        Host.click(details, "差评(1)");
        // Host.settle() lets the tab switch finish before the wait for the filtered list. The
        // earlier review must then be gone, leaving only the one review under "差评(1)".
        Host.settle();
        Host.waitForText(details, "有几根碎了");
        assertFalse(Host.texts(details).contains("宝宝很爱吃，入口即化"));

        // Opening the spec sheet last checks that its option groups and values come from the
        // stored specs.
        assertTrue(Host.texts(specSheet(details)).containsAll(Arrays.asList("口味", "原味", "苹果味", "包装", "单盒")));
    }

    /** The chosen spec's price and stock stay when the sheet is closed and opened again. */
    @Test
    public void choosingASpecShowsThatSpecsStoredPriceAndStock() throws Exception {
        Host.loggedOut();
        GoodsDetailsActivity details = open();
        View sheet = specSheet(details);
        // Before any choice, the sheet shows the goods-wide stock of 91, the same figure as the
        // details page.
        assertTrue(Host.texts(sheet).contains("库存91件"));
        Host.click(sheet, "苹果味");
        Host.click(sheet, "三盒装");
        // Choosing "苹果味" and then "三盒装" selects one spec combination, whose price 72.00 and stock
        // of 9 the sheet must show.
        Host.waitForText(sheet, "72.00");
        assertTrue(Host.texts(sheet).contains("库存9件"));
        // Changing only the taste keeps "三盒装", so the combination becomes "原味" with "三盒装": price
        // 69.00 and 12 in stock.
        Host.click(sheet, "原味");
        Host.waitForText(sheet, "69.00");
        assertTrue(Host.texts(sheet).contains("库存12件"));
        // Dismissing and reopening the sheet checks that it shows the last choice again, not the
        // default one.
        ShadowDialog.getLatestDialog().dismiss();
        sheet = specSheet(details);
        assertTrue(Host.texts(sheet).containsAll(Arrays.asList("69.00", "库存12件")));
    }

    @Test
    public void aLikeCountsOncePerUser() throws Exception {
        // An account used only by this test keeps the count at 0 before the first press.
        Host.logIn("13500000080", "123456");
        GoodsDetailsActivity details = open();
        waitForLikes(details, "0");
        details.findViewById(R.id.btn_dianzan).performClick();
        waitForLikes(details, "1");

        // Reopening fetches the count again, so "1" here shows the like was stored, not just drawn
        // on screen.
        details = open();
        waitForLikes(details, "1");
        // A second press by the same user takes the like back, so the count returns to 0 rather
        // than reaching 2.
        details.findViewById(R.id.btn_dianzan).performClick();
        waitForLikes(details, "0");
        details = open();
        waitForLikes(details, "0");
    }

    @Test
    public void favoritingTwiceStoresTheGoodsOnce() throws Exception {
        Host.logIn("13500000081", "123456");
        GoodsDetailsActivity details = open();
        // Two presses in a row; the my page must still count only one stored favourite.
        Host.click(details, "收藏");
        Host.click(details, "收藏");
        final MainActivity main = (MainActivity) Host.launch();
        // Tab 3 is the my page, where collection_number holds the favourite count being polled.
        main.setCurrentItem(3);
        Host.waitUntil("one favourite on the my page", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.collection_number)).getText().toString().equals("1");
            }
        });
    }
}
