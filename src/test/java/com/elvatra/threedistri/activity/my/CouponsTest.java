/*
 * Exercises the coupon screens with seeded users: listing and deleting in YhqActivity, the delete
 * icon in DiscountCouponActivity, restoring YhqActivity from saved state, and claiming a red
 * packet into the coupon list. Each test logs in first. The After method destroys the screens a
 * test leaves open.
 */
package com.elvatra.threedistri.activity.my;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.elvatra.framework.http.CallBack;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.SfKlEntity;

import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CouponsTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    @Test
    public void myCouponsListTheUsersCouponsAndALongPressDeletesOne() throws Exception {
        Host.logIn("13500000114", "123456");
        MainActivity main = (MainActivity) Host.launch();
        main.setCurrentItem(3);
        // The coupon button is tapped by its id; the next screen is then built from the intent it
        // started.
        main.findViewById(R.id.btn_youhuiquan).performClick();
        final YhqActivity coupons = Host.next(YhqActivity.class);
        Host.waitForText(coupons, "满60减10");
        assertTrue(Host.texts(coupons).contains("满30减5"));

        // near climbs from the coupon's text to the nearest group holding the row's layout; a long
        // press on it asks for confirmation in a dialog.
        Host.near(coupons, "满60减10", R.id.yhq_layout).performLongClick();
        Host.click(Host.dialog("您确定要删除该优惠券吗？"), "确定");
        Host.waitForToast("删除成功");
        // The row goes only once the list reloads after the delete answer, so this waits rather
        // than checking at once.
        Host.waitUntil("the deleted coupon to go", new Callable<Boolean>() {
            public Boolean call() {
                return !Host.texts(coupons).contains("满60减10") && Host.texts(coupons).contains("满30减5");
            }
        });
    }

    /** The coupons of an order (DiscountCouponActivity, started directly): a coupon's delete icon neither picks it nor answers with its state. */
    @Test
    public void theDeleteIconOfAnOrdersCouponOnlyAsksToDeleteIt() throws Exception {
        Host.logIn("13500000114", "123456");
        OrderInfoEntity order = new OrderInfoEntity();
        order.setTotal_amount("100.00");
        // The order is posted sticky before setup so that a sticky subscriber registering during
        // creation receives it, and removed afterwards so no later screen does.
        EventBus.getDefault().postSticky(order);
        DiscountCouponActivity coupons = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        EventBus.getDefault().removeStickyEvent(order);
        Host.waitForText(coupons, "满30减5");
        // Clears earlier toasts, so the null check below sees only what the tap caused.
        ShadowToast.reset();
        Host.near(coupons, "满30减5", R.id.shan_chu).performClick();
        Host.dialog("确认删除该代金券?");
        // Lets any request started by the tap answer first, so a toast it would raise has already
        // appeared.
        Host.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCouponsShowAgainOnTheRecreatedScreen() throws Exception {
        Host.logIn("13500000114", "123456");
        YhqActivity coupons = Robolectric.buildActivity(YhqActivity.class).setup().get();
        Host.waitForText(coupons, "满30减5");
        Bundle state = new Bundle();
        // The saved bundle is passed to the new screen's setup, which must load the coupons again
        // on its own.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(coupons, state);
        coupons.finish();
        Host.waitForText(Robolectric.buildActivity(YhqActivity.class).setup(state).get(), "满30减5");
    }

    @Test
    public void aRedPacketStartedDirectlyIsClaimedIntoMyCoupons() throws Exception {
        Host.logIn("13500000119", "123456");
        final Activity main = Host.launch();
        // Asks for the red packet through the factory directly and shows its dialog on success,
        // without going through a screen.
        GetFactray.getSfLq(main, "1", new CallBack<SfKlEntity>() {
            public void onSuccess(int code, String msg, SfKlEntity data) {
                CommconDialog.getHb(main, "1", data);
            }

            public void onFinished() {
            }
        });
        // The dialog appears only after the answer, so this waits for one holding the claim
        // button.
        Host.waitUntil("the red packet", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lj_lq) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.lj_lq).performClick();
        Host.waitForToast("领取成功");
        // The second dialog's button opens the coupon list, where the claimed new-user coupon must
        // show.
        Host.dialog("恭喜获得20元优惠券，满99元可用").findViewById(R.id.jr_kb).performClick();
        Host.waitForText(Host.next(YhqActivity.class), "新人红包");
    }
}
