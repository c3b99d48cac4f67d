/*
 * Tests the confirm-order screen reached by buying the pink bowl at once: choosing the address,
 * coupon and pickup point, recreation from saved state, the coupon threshold, and payment
 * outcomes. The helpers chain together, since boughtNow reaches the screen, address, coupon and
 * area picks return to it, and submitted opens the pay sheet whose view the tests then click
 * through. The last test runs with ShadowPayTask installed, and only there does a payment reach
 * the success screen.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.ShadowPayTask;
import com.elvatra.threedistri.activity.input.AreaActivity;
import com.elvatra.threedistri.activity.input.PickupActivity;
import com.elvatra.threedistri.activity.my.YhqActivity;
import com.elvatra.threedistri.activity.setting.ShippingAddressActivity;
import com.elvatra.threedistri.dialog.PayDialog;
import com.elvatra.threedistri.fragment.ShoppingCartFragmentTest;

import java.util.Arrays;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ConfirmOrderActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The confirm screen of a pink 辅食碗 bought now by the user. */
    private static ConfirmOrderActivity boughtNow(String mobile) {
        Host.logIn(mobile, "123456");
        // The spec sheet opened by 立即购买 has the colour 粉色 chosen and is confirmed.
        Host.click(ShoppingCartFragmentTest.sheet(ShoppingCartFragmentTest.details("9001", "宝宝硅胶辅食碗"), "立即购买", "粉色"), "确定");
        ConfirmOrderActivity confirm = Host.next(ConfirmOrderActivity.class);
        Host.waitForText(confirm, "宝宝硅胶辅食碗");
        return confirm;
    }

    private static void waitForContent(final ConfirmOrderActivity confirm, final int row, final String content) {
        Host.waitUntil(content + " on the confirm screen", new Callable<Boolean>() {
            public Boolean call() {
                // Every row has its own x_iov_content view, so the value is read inside the given
                // row and must match exactly.
                return ((TextView) confirm.findViewById(row).findViewById(R.id.x_iov_content)).getText().toString().equals(content);
            }
        });
    }

    /** The pay sheet that submitting the order opens. */
    private static View submitted(ConfirmOrderActivity confirm) {
        Host.click(confirm, "提交订单");
        // The pay sheet appears only after the order is submitted, so the latest dialog is polled
        // until it is a PayDialog.
        Host.waitUntil("the pay sheet", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof PayDialog;
            }
        });
        // The dialog's decor view is returned so that tests can find its texts and buttons by
        // their labels.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The coupon screen that the confirm screen opens, with this coupon tapped. */
    private static YhqActivity coupon(ConfirmOrderActivity confirm, String name) {
        Host.click(confirm, "优惠券");
        // The coupon screen is returned so a caller can check whether it closed (coupon accepted)
        // or stayed open (refused).
        return Host.pick(YhqActivity.class, name);
    }

    @Test
    public void buyNowConfirmsThatOneItemToTheChosenAddressWithTheChosenCoupon() {
        ConfirmOrderActivity confirm = boughtNow("13500000095");
        assertTrue(Host.texts(confirm).containsAll(Arrays.asList("收货人:王芳", "x1", "颜色:粉色")));
        // The btn_hxzf row holds the total, 39.00 before any coupon.
        waitForContent(confirm, R.id.btn_hxzf, "¥39.00");

        Host.click(confirm, "收货人:王芳");
        Host.pick(ShippingAddressActivity.class, "李强  13600000095");
        // After the address list returns, the confirm screen is resumed so it shows the new
        // address.
        Host.resume(confirm);
        Host.waitForText(confirm, "收货人:李强");
        assertTrue(Host.texts(confirm).contains("收货地址:重庆市重庆市渝北区"));

        // 满30减10 applies because 39.00 reaches 30, taking the total to 39.00 - 10.00 = 29.00, and
        // an accepted coupon closes the coupon screen.
        Host.waitForFinish(coupon(confirm, "满30减10"));
        Host.resume(confirm);
        Host.settle();
        waitForContent(confirm, R.id.btn_hxzf, "¥29.00");

        View pay = submitted(confirm);
        assertTrue(Host.texts(pay).contains("¥29.00"));
        Host.click(pay, "支付宝支付");
        Host.click(pay, "确认支付");
        // 重新支付 reopens the pay sheet with the same 29.00.
        Host.click(Host.next(PayFailedActivity.class), "重新支付");
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥29.00"));
    }

    @Test
    public void aRecreatedConfirmScreenKeepsItsOrder() {
        ConfirmOrderActivity confirm = boughtNow("13500000096");
        Bundle state = new Bundle();
        // The state is saved, the screen finished and rebuilt from the same intent and bundle, and
        // the new screen must show the same item and total.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(confirm, state);
        confirm.finish();
        confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm.getIntent()).setup(state).get();
        Host.waitForText(confirm, "宝宝硅胶辅食碗");
        waitForContent(confirm, R.id.btn_hxzf, "¥39.00");
    }

    @Test
    public void aCouponIsRefusedWhileTheOrderIsBelowItsThreshold() {
        YhqActivity coupons = coupon(boughtNow("13500000095"), "满500减50");
        // 39.00 is below the 500.00 threshold, so the coupon is refused and its screen stays open.
        Host.waitForToast("订单金额未满500.00元，不能使用该优惠券");
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void aPickupPointChosenByCityTakesThePlaceOfTheAddress() {
        ConfirmOrderActivity confirm = boughtNow("13500000096");
        Host.click(confirm, "选择自提点");
        // A province and then a city are picked, and the confirm screen is resumed after each
        // return before the pickup point is chosen.
        Host.pick(AreaActivity.class, "广东省");
        Host.pick(AreaActivity.class, "广州市");
        Host.resume(confirm);
        Host.pick(PickupActivity.class, "天河自提点");
        Host.resume(confirm);
        Host.waitForText(confirm, "收货地址:天河自提点");
        assertTrue(Host.texts(confirm).contains("广州市天河区天河路100号"));
    }

    @Test
    public void theStandInsAnswerUnpaidAndThePaymentFailedScreenShows() {
        View pay = submitted(boughtNow("13500000096"));
        Host.click(pay, "支付宝支付");
        Host.click(pay, "确认支付");
        // Without ShadowPayTask, paying with 支付宝支付 ends on the failed screen, which says the order
        // was submitted but not paid.
        Host.waitForText(Host.next(PayFailedActivity.class), "订单已提交，请尽快完成支付");
    }

    @Test
    @Config(shadows = ShadowPayTask.class)
    public void paidOnASecondTryTheSuccessScreenShowsTheOrder() {
        View pay = submitted(boughtNow("13500000096"));
        Host.click(pay, "银联支付");
        Host.click(pay, "确认支付");
        PayFailedActivity failed = Host.next(PayFailedActivity.class);
        Host.click(failed, "重新支付");
        pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(pay).contains("¥39.00"));
        Host.click(pay, "支付宝支付");
        Host.click(pay, "确认支付");
        PaySuccessActivity paid = Host.next(PaySuccessActivity.class);
        // No coupon was used, so the success screen shows the full 39.00 with this user's address.
        Host.waitForText(paid, "收货人：陈静");
        assertTrue(Host.texts(paid).containsAll(Arrays.asList("收货地址：重庆市重庆市江北区", "￥39.00")));
    }
}
