/*
 * Opens today's new list through the home page's img_ckgd view. It checks which goods the list
 * holds and which it leaves out, and that tapping a row opens that goods' details.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TodayNewActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    @Test
    public void todaysNewListsTheNewGoodsAndOpensTheirDetails() throws Exception {
        Host.loggedOut();
        // The entry is clicked by id, because it is found by id rather than by a text.
        Host.launch().findViewById(R.id.img_ckgd).performClick();
        TodayNewActivity list = Host.next(TodayNewActivity.class);
        Host.waitForText(list, "德国喜宝有机婴儿奶粉3段 600g");
        assertTrue(Host.texts(list).contains("德国帮宝适拉拉裤 L44片"));
        assertFalse(Host.texts(list).contains("澳洲爱他美婴儿配方奶粉2段 800g"));
        Host.click(list, "德国喜宝有机婴儿奶粉3段 600g");
        // Checking the details screen for the row's own name shows that the row passed its goods
        // on.
        Host.waitForText(Host.next(GoodsDetailsActivity.class), "德国喜宝有机婴儿奶粉3段 600g");
    }
}
