/*
 * Drives the main screen's four tabs through Host against the server's seeded data: home,
 * category, cart and my page. Each test first sets the login state with loggedOut or logIn, then
 * launches the app, and waits for texts rather than assuming answers have arrived. Tabs are
 * switched with setCurrentItem or by tapping a chip. The After method destroys every screen and
 * window a test opened, including the first screen left behind when a test launches twice.
 */
package com.elvatra.threedistri.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.viewPager.XSlidingPlayView;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The first view of this class shown on screen. */
    private static <T extends View> T shown(View view, Class<T> type) {
        // Uses the same filter as Host's text search: a hidden view or one with no visible
        // rectangle, such as a page beside the current one, prunes its whole subtree. The search
        // is depth-first, so the first match in child order wins.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the texts as the list's toString gives them, so a check can match part of a longer
     * text.
     */
    private static String joined(Activity activity) {
        return Host.texts(activity).toString();
    }

    @Test
    public void homePageShowsTheStoresBannersCategoriesAndGoods() throws Exception {
        Host.loggedOut();
        Activity activity = Host.launch();
        List<String> texts = Host.texts(activity);
        assertTrue(texts.containsAll(java.util.Arrays.asList("奶粉辅食", "纸尿裤", "洗护用品")));
        XSlidingPlayView banner = shown(activity.getWindow().getDecorView(), XSlidingPlayView.class);
        // The banner's first child is cast to a ViewPager; the seeded home data has three banners.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        final XRecyclerEntityView home = shown(activity.getWindow().getDecorView(), XRecyclerEntityView.class);
        final XRecyclerViewAdapter adapter = home.getXRecyclerViewAdapter();
        // The goods rows come from their own request, so the adapter's data can still be empty
        // after the categories show.
        Host.waitUntil("guess-you-like goods", new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return !adapter.getData().isEmpty();
            }
        });
        // Waits until no request is left and the main looper is idle, so no late answer reloads
        // the list and moves it after the scroll.
        Host.settle();
        ((LinearLayoutManager) home.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(2, 0);
        // Position 2 with offset 0 puts the list's third row at the top, which brings the
        // flash-sale section into view.
        Host.waitForText(activity, "限时秒杀");
        // A count of exactly one shows the group-buy section was not added twice by a second load.
        assertEquals(1, java.util.Collections.frequency(Host.texts(activity), "拼团专区"));
        ((LinearLayoutManager) home.getRecyclerView().getLayoutManager())
                .scrollToPositionWithOffset(adapter.getItemCount() - adapter.getData().size(), 0);
        // The scroll above targets itemCount minus the data size, the first goods row after the
        // rows that precede the data: with 7 items and 4 goods that is position 3.
        Host.waitForText(activity, "29.90");
        assertTrue(joined(activity).contains("日本尤妮佳婴儿湿巾 80抽x3包"));
    }

    @Test
    public void homeCategoryChipOpensTheCategoryPageOnThatCategory() throws Exception {
        Host.loggedOut();
        Activity activity = Host.launch();
        // The chip is found by its text on the home page and tapped through its nearest clickable
        // parent.
        Host.click(activity, "纸尿裤");
        Host.waitForText(activity, "拉拉裤");
        // The bottom radio group now has the category button checked, so the tap switched tabs.
        assertEquals(R.id.rb_classify, ((RadioGroup) activity.findViewById(R.id.mRadioGroup)).getCheckedRadioButtonId());
        // The infant-formula child belongs to another category; its absence shows the page opened
        // on the tapped category, not on the first.
        assertFalse(Host.texts(activity).contains("婴儿奶粉"));
    }

    @Test
    public void categoryPageShowsTheCategoriesAndTheChosenOnesChildren() throws Exception {
        Host.loggedOut();
        MainActivity activity = (MainActivity) Host.launch();
        // Index 1 is the category tab.
        activity.setCurrentItem(1);
        Host.waitForText(activity, "婴儿奶粉");
        assertTrue(Host.texts(activity).containsAll(java.util.Arrays.asList("益智玩具", "营养保健", "米粉辅食")));
        Host.click(activity, "益智玩具");
        Host.waitForText(activity, "积木早教");
        assertFalse(Host.texts(activity).contains("婴儿奶粉"));
    }

    @Test
    public void cartPageShowsTheUsersRowsAndTheirTotal() throws Exception {
        // This seeded user has three cart rows.
        Host.logIn("13800000000", "123456");
        MainActivity activity = (MainActivity) Host.launch();
        activity.setCurrentItem(2);
        Host.settle();
        Host.waitForText(activity, "德国施巴婴儿面霜 50ml");
        assertTrue(Host.texts(activity).contains("购物车(3)"));
        // Selecting all rows updates the total and the checkout count: 782.00 over 3 rows.
        Host.click(activity, "全选");
        assertTrue(Host.texts(activity).contains("合计：¥782.00"));
        assertTrue(Host.texts(activity).contains("结算(3)"));
    }

    @Test
    public void cartPageOfAnEmptyCartShowsItsNoDataRow() throws Exception {
        // This seeded user has no cart rows, so the page shows its no-data row.
        Host.logIn("13900000000", "654321");
        MainActivity activity = (MainActivity) Host.launch();
        activity.setCurrentItem(2);
        Host.waitForText(activity, "购物车还是空的");
        assertTrue(Host.texts(activity).contains("去逛逛"));
    }

    @Test
    public void myPageOffersLoginWhenLoggedOutAndShowsTheUserWhenLoggedIn() throws Exception {
        Host.loggedOut();
        MainActivity activity = (MainActivity) Host.launch();
        activity.setCurrentItem(3);
        Host.waitForText(activity, "登录/注册");

        // The first screen stays open; a fresh launch is needed for the my page to read the new
        // login.
        Host.logIn("13800000000", "123456");
        activity = (MainActivity) Host.launch();
        activity.setCurrentItem(3);
        Host.waitForText(activity, "小喵妈妈");
        // The unpaid badge must be visible and show the seeded user's 2 unpaid orders.
        View unpaid = activity.findViewById(R.id.dfk);
        assertEquals(View.VISIBLE, unpaid.getVisibility());
        assertEquals("2", ((android.widget.TextView) unpaid).getText().toString());
    }
}
