/*
 * Checks the default-address rule on the shipping address list of a user with two addresses:
 * exactly one row carries the default mark while the default is set, moved and its row deleted,
 * and again after the list reloads. The OLDER and NEWER texts identify the two rows, both to find
 * them and to find the buttons beside them.
 */
package com.elvatra.threedistri.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShippingAddressActivityTest {
    /**
     * Each row's text is the name, two spaces, then the mobile.
     */
    private static final String OLDER = "周敏  13500000097", NEWER = "吴刚  13600000097";

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** Taps a row's button and waits for the server's answer. */
    private static void tap(ShippingAddressActivity list, String row, int button, String answer) {
        // Clearing earlier toasts means the wait is for this tap's answer, not an earlier
        // identical 设置成功.
        ShadowToast.reset();
        Host.near(list, row, button).performClick();
        Host.waitForToast(answer);
    }

    private static int shown(ShippingAddressActivity list, String row) {
        // VISIBLE marks the row as the default, GONE as not.
        return Host.near(list, row, R.id.tv_default).getVisibility();
    }

    @Test
    public void aDefaultSetThenDeletedLeavesTheOtherAddressTheOneDefault() {
        Host.logIn("13500000097", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Host.click(settings, "收货地址");
        ShippingAddressActivity list = Host.next(ShippingAddressActivity.class);
        Host.waitForText(list, NEWER);
        // OLDER starts as the default, and setting it again keeps it.
        assertEquals(View.VISIBLE, shown(list, OLDER));
        tap(list, OLDER, R.id.btn_setdef, "设置成功");
        assertEquals(View.VISIBLE, shown(list, OLDER));

        tap(list, NEWER, R.id.btn_setdef, "设置成功");
        assertEquals(View.VISIBLE, shown(list, NEWER));
        // Setting NEWER moves the mark, clearing it from OLDER.
        assertEquals(View.GONE, shown(list, OLDER));
        Host.near(list, NEWER, R.id.btn_del).performClick();
        // The delete is waited on by its row leaving the list.
        Host.waitUntil("the row to go", new Callable<Boolean>() {
            public Boolean call() {
                return !Host.texts(list).contains(NEWER);
            }
        });
        tap(list, OLDER, R.id.btn_setdef, "设置成功");
        assertEquals(View.VISIBLE, shown(list, OLDER));

        // After a reload the deleted row stays gone and exactly one 默认 remains.
        Host.resume(list);
        Host.waitForText(list, OLDER);
        assertFalse(Host.texts(list).contains(NEWER));
        assertEquals(1, Collections.frequency(Host.texts(list), "默认"));
    }
}
