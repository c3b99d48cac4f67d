/*
 * Tests the search screen reached from the home page's search entry. open() waits for the hot
 * words so callers can tap them, and it is package-visible so GoodsDetailsActivityTest can reuse
 * it. One test searches by a hot word and one by a typed keyword, and both read the results.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The search screen opened from the home page, once its hot words show. */
    static SearchActivity open() throws Exception {
        Activity home = Host.launch();
        Host.click(home, "搜索商品");
        SearchActivity search = Host.next(SearchActivity.class);
        // The hot word "纸尿裤" serves both as the ready signal and as the word the first test taps.
        Host.waitForText(search, "纸尿裤");
        return search;
    }

    @Test
    public void aHotWordSearchListsOnlyTheGoodsWhoseNamesMatch() throws Exception {
        Host.loggedOut();
        SearchActivity search = open();
        // Tapping the hot word and then "搜索" searches for it. Both goods whose names contain it
        // must show, while no "拉拉裤" goods may.
        Host.click(search, "纸尿裤");
        Host.click(search, "搜索");
        Host.waitForText(search, "日本大王纸尿裤 M64片");
        String shown = Host.texts(search).toString();
        assertTrue(shown, shown.contains("韩国好奇金装纸尿裤 XL36片"));
        assertFalse(shown, shown.contains("拉拉裤"));
    }

    @Test
    public void aKeywordThatMatchesNothingShowsTheNoDataRow() throws Exception {
        Host.loggedOut();
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search)).setText("电视机");
        // The keyword is typed straight into et_search above, because no hot word would match
        // nothing. "没有找到相关商品" is the empty-result row.
        Host.click(search, "搜索");
        Host.waitForText(search, "没有找到相关商品");
    }
}
