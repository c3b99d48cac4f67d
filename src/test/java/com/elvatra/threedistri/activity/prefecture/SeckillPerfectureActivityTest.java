/*
 * Checks the flash-sale list that the home page's icon opens for a logged-out user. The list must
 * show the running sales, each with its own countdown, and tapping one must open the goods details
 * at the sale price with its stock.
 */
package com.elvatra.threedistri.activity.prefecture;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SeckillPerfectureActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    @Test
    public void flashSalesListTheRunningSalesAndOpenTheirGoodsAtTheSalePrice() throws Exception {
        // Browsing flash sales needs no login.
        Host.loggedOut();
        Host.launch().findViewById(R.id.img_ms).performClick();
        SeckillPerfectureActivity list = Host.next(SeckillPerfectureActivity.class);
        Host.waitForText(list, "日本和光堂婴儿营养米粉 80g");
        assertTrue(Host.texts(list).contains("日本尤妮佳婴儿湿巾 80抽x3包"));
        // Every row has its own tv_djs countdown, so it is read from the view beside the named
        // goods.
        String left = ((TextView) Host.near(list, "美国费雪安抚海马 音乐版", R.id.tv_djs)).getText().toString();
        assertTrue(left, left.startsWith("29:")); // the sale ends in 30 hours
        Host.click(list, "日本和光堂婴儿营养米粉 80g");
        GoodsDetailsActivity details = Host.next(GoodsDetailsActivity.class);
        Host.waitForText(details, "日本和光堂婴儿营养米粉 80g");
        // The details must show the sale price rather than the regular one, along with the stock.
        assertTrue(Host.texts(details).containsAll(Arrays.asList("29.90", "库存：20")));
    }
}
