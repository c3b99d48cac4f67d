/*
 * Covers two ways into the categories for a logged-out user. The home page's dropdown popup leads
 * through 更多分类 to the category screen, where tapping a top category swaps the children shown. The
 * category tab opens a category's children, and choosing a child lists only that child's goods.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ClassifyActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    @Test
    public void theHomeDropdownsMoreCategoriesShowsEachCategorysChildren() throws Exception {
        Host.loggedOut();
        Activity home = Host.launch();
        home.findViewById(R.id.zk).performClick();
        // The main looper is idled so the popup opened by the click exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "更多分类");
        ClassifyActivity classify = Host.next(ClassifyActivity.class);
        Host.waitForText(classify, "婴儿奶粉");
        assertTrue(Host.texts(classify).contains("宝宝零食"));
        // Tapping another top category replaces the children shown, so the first category's child
        // must disappear.
        Host.click(classify, "益智玩具");
        Host.waitForText(classify, "积木早教");
        assertFalse(Host.texts(classify).contains("婴儿奶粉"));
    }

    @Test
    public void aCategoryWithChildrenOpensThemAndAChildListsOnlyItsOwnGoods() throws Exception {
        Host.loggedOut();
        MainActivity main = (MainActivity) Host.launch();
        // Tab 1 is the category list.
        main.setCurrentItem(1);
        Host.waitForText(main, "宝宝零食");
        Host.click(main, "宝宝零食");
        ClassFlActivity children = Host.next(ClassFlActivity.class);
        Host.waitForText(children, "果泥果汁");
        Host.click(children, "磨牙饼干");
        GoodsListActivity goods = Host.next(GoodsListActivity.class);
        Host.waitForText(goods, "宝宝米饼磨牙棒 50g");
        // Goods from a sibling child must not appear in this child's list.
        assertFalse(Host.texts(goods).contains("宝宝苹果果泥 90g"));
    }
}
