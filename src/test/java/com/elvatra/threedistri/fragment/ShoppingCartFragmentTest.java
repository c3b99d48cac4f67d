/*
 * Robolectric tests of the shopping cart tab, driven through the real screens: each test logs in
 * its own account, fills or opens the cart, then checks the texts, toasts and follow-on screens
 * that result. The goods details screen is opened by posting a GoodInfoEntity sticky on EventBus
 * before the activity is built. Its spec sheet is found as the latest dialog shown, and details
 * and sheet are public static so other tests can reuse them. Calling cart a second time in one
 * test opens the main screen again, which is how the tests check what the cart kept rather than
 * what one screen shows. Cleanup after every test is left to Host.closeScreens.
 */
package com.elvatra.threedistri.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.input.AreaActivity;
import com.elvatra.threedistri.activity.setting.AddAddressActivity;
import com.elvatra.threedistri.activity.shopping.ConfirmOrderActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShoppingCartFragmentTest {

    /**
     * JUnit runs this after every test, failed ones too.
     */
    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The goods details, opened as the cart and the goods lists open them: the goods posted sticky first. */
    public static GoodsDetailsActivity details(String goodsId, String name) {
        GoodInfoEntity goods = new GoodInfoEntity();
        goods.setKey_id(goodsId);
        // A sticky post stays in EventBus after delivery, so a subscriber that registers later, as
        // the activity built next can, still receives it; the goods carry only their id.
        EventBus.getDefault().postSticky(goods);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class).setup().get();
        // Returns only once the goods name appears, so the details for goodsId are shown before
        // any button is tapped.
        Host.waitForText(details, name);
        return details;
    }

    /** The spec sheet that the button opens, with the spec chosen. */
    public static View sheet(GoodsDetailsActivity details, String button, String spec) {
        Host.click(details, button);
        // The sheet is a dialog, outside the activity's view tree, so its texts are searched in
        // the latest dialog's decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.waitForText(sheet, spec);
        Host.click(sheet, spec);
        return sheet;
    }

    /** The cart tab of the signed-in user, once its two loads (on start and on showing) are in and it shows the given text. */
    private static MainActivity cart(String shows) throws Exception {
        MainActivity main = (MainActivity) Host.launch();
        // Tab index 2 is the cart; settle lets pending work run before waiting for the expected
        // text.
        main.setCurrentItem(2);
        Host.settle();
        Host.waitForText(main, shows);
        return main;
    }

    @Test
    public void goodsAddedWithTheirSpecsShowInTheCartAtTheirSpecsPrices() throws Exception {
        Host.logIn("13500000090", "123456");
        GoodsDetailsActivity details = details("9001", "宝宝硅胶辅食碗");
        View sheet = sheet(details, "加入购物车", "蓝色");
        Host.waitForText(sheet, "42.00");
        // One tap on + makes this goods' quantity 2, the "2" checked in the cart below.
        Host.click(sheet, "+");
        Host.click(sheet, "确定");
        Host.waitForToast("加入购物车成功");
        details = details("9002", "宝宝吸管学饮杯");
        // Clears the toasts Robolectric recorded, among them the first success message, whose text
        // the second add shows again.
        ShadowToast.reset();
        Host.click(sheet(details, "加入购物车", "300ml"), "确定");
        Host.waitForToast("加入购物车成功");

        MainActivity main = cart("宝宝吸管学饮杯");
        Host.click(main, "全选");
        List<String> texts = Host.texts(main);
        // The worked total: 2 × 42.0 for the blue bowl + 1 × 65.0 for the 300ml cup = 149.00, and
        // 结算(2) counts the two selected rows.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("颜色:蓝色", "¥42.0", "2", "容量:300ml", "¥65.0", "合计：¥149.00", "结算(2)")));
    }

    @Test
    public void aTotalWhoseFloatLiesAboveItsCentsShowsThoseCents() throws Exception {
        Host.logIn("13500000082", "123456");
        Host.click(details("6", "美国亨氏婴儿营养米粉 225g"), "加入购物车");
        // No spec is clicked for this goods: 确定 is pressed on whatever dialog the button showed
        // last.
        Host.click(ShadowDialog.getLatestDialog(), "确定");
        Host.waitForToast("加入购物车成功");
        MainActivity main = cart("美国亨氏婴儿营养米粉 225g");
        Host.click(main, "全选");
        // The expected total has exactly two decimals, 39.90.
        assertTrue(Host.texts(main).toString(), Host.texts(main).contains("合计：¥39.90"));
    }

    @Test
    public void aChangedQuantityIsStoredAndTheTotalFollowsIt() throws Exception {
        Host.logIn("13500000091", "123456");
        // Nothing is added first: this account's cart already holds the bowl when the test starts.
        MainActivity main = cart("宝宝硅胶辅食碗");
        Host.click(main, "全选");
        assertTrue(Host.texts(main).contains("合计：¥172.00"));
        Host.near(main, "宝宝硅胶辅食碗", R.id.jia).performClick();
        // 214.00 − 172.00 = 42.00, the price of one more bowl, so the total follows the new
        // quantity.
        Host.waitForText(main, "合计：¥214.00");

        // Opening the cart again reloads it, so "2" here is the quantity as kept, not just the row
        // the tap changed.
        main = cart("宝宝硅胶辅食碗");
        assertEquals("2", ((TextView) Host.near(main, "宝宝硅胶辅食碗", R.id.tv_num)).getText().toString());
    }

    /** A row's count shown after two taps on "+" that both went out before the first answer. */
    @Test
    public void twoQuickTapsOnPlusShowTheCountTheCartKeeps() throws Exception {
        Host.logIn("13700000000", "abc123");
        MainActivity main = cart("新西兰康维他儿童麦卢卡蜂蜜 250g");
        View plus = Host.near(main, "新西兰康维他儿童麦卢卡蜂蜜 250g", R.id.jia);
        plus.performClick();
        plus.performClick(); // before the first answer: both ask for 2
        // Once both answers are in, the row must read 2, not 3.
        Host.settle();
        assertEquals("2", ((TextView) Host.near(main, "新西兰康维他儿童麦卢卡蜂蜜 250g", R.id.tv_num)).getText().toString());
        // A reloaded cart must agree with the 2 shown on screen.
        main = cart("新西兰康维他儿童麦卢卡蜂蜜 250g");
        assertEquals("2", ((TextView) Host.near(main, "新西兰康维他儿童麦卢卡蜂蜜 250g", R.id.tv_num)).getText().toString());
    }

    @Test
    public void aRemovedRowLeavesTheCart() throws Exception {
        Host.logIn("13500000092", "123456");
        MainActivity main = cart("宝宝硅胶辅食碗");
        Host.click(main, "编辑");
        // In edit mode the row's check box marks it for deletion.
        Host.near(main, "宝宝硅胶辅食碗", R.id.mCheckBox).performClick();
        Host.click(main, "删除");
        // The dialog's positive button carries out the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The header count drops to 1 once the row is gone.
        Host.waitForText(main, "购物车(1)");
        assertFalse(Host.texts(main).contains("宝宝硅胶辅食碗"));

        // After a reload the other row is still there and the removed one stays gone.
        main = cart("宝宝吸管学饮杯");
        assertFalse(Host.texts(main).contains("宝宝硅胶辅食碗"));
    }

    @Test
    public void rowsMovedToFavoritesAreTheUsersFavorites() throws Exception {
        Host.logIn("13500000093", "123456");
        MainActivity cart = cart("宝宝吸管学饮杯");
        Host.click(cart, "编辑");
        // Selecting all in edit mode puts every row into the move to favourites.
        Host.click(cart, "全选");
        Host.click(cart, "收藏宝贝");
        Host.waitForToast("收藏成功");
        // A fresh main screen on tab 3, the my page, is polled until its favourites count reads 1.
        final MainActivity main = (MainActivity) Host.launch();
        main.setCurrentItem(3);
        Host.waitUntil("one favourite on the my page", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.collection_number)).getText().toString().equals("1");
            }
        });
    }

    @Test
    public void checkingOutWithoutAnAddressAsksForOneAndThenOrdersTheRowsUnpaid() throws Exception {
        Host.logIn("13500000094", "123456");
        final MainActivity main = cart("宝宝硅胶辅食碗");
        Host.click(main, "全选");
        // 137.00 is the sum of this account's two rows, the two counted in 结算(2).
        assertTrue(Host.texts(main).contains("合计：¥137.00"));
        Host.click(main, "结算(2)");
        // With no address yet, checkout shows this toast and the add-address screen taken next.
        Host.waitForToast("请添加收货地址");

        AddAddressActivity add = Host.next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_consignee)).setText("张三");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13500000094");
        ((EditText) add.findViewById(R.id.et_identity_num)).setText("440106199505050035");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路9号");
        Host.click(add, "所在地区");
        // Each pick chooses one level in an AreaActivity: province, then city, then district.
        for (String area : new String[]{"广东省", "广州市", "天河区"}) {
            Host.pick(AreaActivity.class, area);
        }
        // Resuming the add screen lets it show the chosen area joined into one text.
        Host.resume(add);
        assertTrue(Host.texts(add).contains("广东省广州市天河区"));
        Host.click(add, "保存");
        // The address must be saved and the screen finished before checkout is tapped again.
        Host.waitForFinish(add);

        // With an address on file, the same button now opens the order confirmation instead of the
        // toast.
        Host.click(main, "结算(2)");
        ConfirmOrderActivity confirm = Host.next(ConfirmOrderActivity.class);
        Host.waitForText(confirm, "收货人:张三");
        List<String> texts = Host.texts(confirm);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收货地址:广东省广州市天河区", "天河路9号", "宝宝硅胶辅食碗", "宝宝吸管学饮杯")));
        // The pay row shows the cart total, 137.00, carried into the order.
        assertEquals("¥137.00", ((TextView) confirm.findViewById(R.id.btn_hxzf).findViewById(R.id.x_iov_content)).getText().toString());

        // The cart now shows its empty text, so the ordered rows left it.
        final MainActivity after = cart("购物车还是空的");
        // The my page is polled until the unpaid count reads 1: both rows went into one order.
        after.setCurrentItem(3);
        Host.waitUntil("one unpaid order on the my page", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) after.findViewById(R.id.dfk)).getText().toString().equals("1");
            }
        });
    }
}
