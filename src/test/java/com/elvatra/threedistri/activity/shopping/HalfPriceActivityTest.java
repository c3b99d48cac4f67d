/*
 * Starts the half-price list directly and checks two things: a goods at half its market price
 * shows while another goods is left out, and tapping a row opens that goods' details.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertFalse;

import com.elvatra.threedistri.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HalfPriceActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** Nothing in the app starts this screen, so the test starts it directly. */
    @Test
    public void halfPriceListsTheGoodsAtHalfTheMarketPriceOrLess() throws Exception {
        Host.loggedOut();
        // setup() takes the activity through create, start and resume, so the list begins loading
        // as it would on a real screen.
        HalfPriceActivity list = Robolectric.buildActivity(HalfPriceActivity.class).setup().get();
        Host.waitForText(list, "日本和光堂婴儿营养米粉 80g");
        assertFalse(Host.texts(list).contains("美国亨氏婴儿营养米粉 225g"));
        Host.click(list, "日本和光堂婴儿营养米粉 80g");
        Host.waitForText(Host.next(GoodsDetailsActivity.class), "日本和光堂婴儿营养米粉 80g");
    }
}
