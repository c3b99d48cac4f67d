/*
 * Starts the promoter screen directly for a logged-in account and pays its 5.00 fee through the
 * pay dialog, with ShadowPayTask applied for this one test. It then checks for the success toast
 * and the move to the main screen.
 */
package com.elvatra.threedistri.activity.user;

import android.view.View;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.ShadowPayTask;
import com.elvatra.threedistri.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PromoterActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    @Test
    @Config(shadows = ShadowPayTask.class)
    public void thePromoterFeeStartedDirectlyIsPaidAndLeadsToTheShop() {
        Host.logIn("13500000119", "123456");
        PromoterActivity promoter = Robolectric.buildActivity(PromoterActivity.class).setup().get();
        Host.waitForText(promoter, "支付5.00元成为推广员");
        Host.click(promoter, "支付5.00元成为推广员");
        // Host.dialog finds the pay dialog by its amount text. The payment method and confirm
        // buttons are then clicked inside it.
        View pay = Host.dialog("¥5.00");
        Host.click(pay, "支付宝支付");
        Host.click(pay, "确认支付");
        Host.waitForToast("支付成功");
        Host.next(MainActivity.class);
    }
}
