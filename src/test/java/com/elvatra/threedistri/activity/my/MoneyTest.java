/*
 * Robolectric tests that log a seeded user in, open a screen from item 3 of MainActivity and drive
 * it through Host, checking the funds, withdrawal, bank card, share, team and distribution order
 * screens. Most tests log in as a user of their own, so each balance, card list and order list
 * starts from its own data. Withdrawals and the added card change that data, and later checks in
 * the same test read it back. fromMyPage, withdraw and payPassword form the shared path: launch,
 * tap an entry, type an amount, confirm, then fill the pay password prompt that names the amount.
 */
package com.elvatra.threedistri.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.elvatra.framework.utils.XFileUtil;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.input.TiXianActivity;
import com.elvatra.threedistri.activity.my.bank.MyBankCardActivity;
import com.elvatra.threedistri.activity.other.ShareMoneyActivity;
import com.elvatra.threedistri.activity.user.AddCardActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MoneyTest {

    /**
     * Runs after each test so screens left open by one test do not carry into the next.
     */
    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The screen that the "my" page's button opens for the logged-in user. */
    private static <T extends Activity> T fromMyPage(String mobile, int button, Class<T> type) throws Exception {
        Host.logIn(mobile, "123456");
        MainActivity main = (MainActivity) Host.launch();
        // The button is tapped only after switching to item 3, the page it sits on.
        main.setCurrentItem(3);
        main.findViewById(button).performClick();
        return Host.next(type);
    }

    /** The pay password prompt of a withdrawal of this amount, once it shows. */
    private static EditText payPassword(String amount) {
        // The prompt is found by a title that embeds the amount, so amount "100" needs a dialog
        // titled 提现100元. Tests submit by setting six digits on the returned field and then only
        // wait for the outcome.
        return (EditText) Host.dialog("提现" + amount + "元").findViewById(R.id.passwordInputView);
    }

    /** Types the amount on the withdrawal screen and confirms it: the pay password prompt. */
    private static EditText withdraw(WithdrawDepositActivity screen, String amount) {
        // The amount field is located by the hint given here, so it must be empty when withdraw is
        // called.
        Host.type(screen, "请输入提现金额", amount);
        Host.click(screen, "确认提现");
        return payPassword(amount);
    }

    @Test
    public void myFundsListIncomeAndExpenseAndFilterThem() throws Exception {
        MyMoneyActivity funds = fromMyPage("13500000127", R.id.btn_zhijing, MyMoneyActivity.class);
        Host.waitForText(funds, "分销佣金");
        // The list must hold an income row of +50.00 and a balance payment of -20.00, along with
        // 30.00, which is 50.00 minus 20.00.
        assertTrue(Host.texts(funds).containsAll(Arrays.asList("30.00", "+50.00元", "余额支付", "-20.00元")));

        Host.click(funds, "筛选");
        // The filter opens a popup window, not a dialog, so its content view comes from the
        // application's shadow and the expense option is tapped there.
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "支出");
        Host.settle();
        // After filtering, the balance payment expense row stays and the commission income row is
        // gone.
        assertTrue(Host.texts(funds).contains("余额支付"));
        assertFalse(Host.texts(funds).contains("分销佣金"));
    }

    @Test
    public void aWithdrawalToAChosenCardLowersTheBalanceAndIsInTheHistory() throws Exception {
        WithdrawDepositActivity screen = fromMyPage("13500000124", R.id.btn_Tixiang, WithdrawDepositActivity.class);
        screen.findViewById(R.id.btn_bank).performClick();
        Host.pick(MyBankCardActivity.class, "中国工商银行");
        // After the card is picked in MyBankCardActivity, the withdrawal screen is resumed so it
        // shows that card by its last four digits.
        Host.resume(screen);
        Host.waitForText(screen, "尾号5678");
        screen.findViewById(R.id.rb1).performClick();
        // First withdrawal: 100 to the chosen card, confirmed with the pay password.
        withdraw(screen, "100").setText("135790");
        Host.waitForToast("提现申请已提交");

        Host.click(screen, "微信");
        // The second withdrawal goes to WeChat, and the amount is set through the binding.
        // Confirming opens TiXianActivity for the account before any password prompt.
        screen.binding.etTxje.setText("50");
        Host.click(screen, "确认提现");
        TiXianActivity wechat = Host.next(TiXianActivity.class);
        Host.type(wechat, "请输入微信账号", "wx0124");
        Host.click(wechat, "确认提现");
        // The prompt for 50 shows over the account screen, which must close once the password is
        // taken.
        payPassword("50").setText("135790");
        Host.waitForFinish(wechat);

        Host.resume(screen);
        // 350.00 remains after 100 and 50 leave the balance, so this user starts with 500.00.
        Host.waitForText(screen, "可用余额：¥350.00");
        Host.click(screen, "明细");
        TxActivity history = Host.next(TxActivity.class);
        Host.waitForText(history, "中国工商银行(5678)");
        Host.settle();
        // History labels each withdrawal by its channel and tail digits: the card's 5678, then the
        // WeChat account's 0124. Each row also carries its amount and the minimum notice.
        assertTrue(Host.texts(history).containsAll(Arrays.asList("+100.00", "微信(0124)", "+50.00", "小喵提示：提现金额最低为10.00元，两个工作日内到账")));
    }

    @Test
    public void aWithdrawalIsRefusedAboveTheBalanceUnderTheMinimumOrWithAWrongPayPassword() throws Exception {
        WithdrawDepositActivity screen = fromMyPage("13500000125", R.id.btn_Tixiang, WithdrawDepositActivity.class);
        Host.settle();
        screen.findViewById(R.id.rb1).performClick();
        // This user's balance is 50.00, so 60 must be refused before any password prompt.
        Host.type(screen, "请输入提现金额", "60");
        Host.click(screen, "确认提现");
        Host.waitForToast("输入金额大于余额");
        // 5 passes the balance check but is under the 10.0 minimum.
        screen.binding.etTxje.setText("5");
        Host.click(screen, "确认提现");
        Host.waitForToast("提现金额不能低于10.0元");

        // Clearing the field lets withdraw type the next amount by its hint again.
        screen.binding.etTxje.setText("");
        // 20 passes both checks, so the prompt shows, but the wrong password must be refused.
        withdraw(screen, "20").setText("000000");
        Host.waitForToast("支付密码错误");
        Host.resume(screen);
        // The balance is still 50.00 because no withdrawal went through.
        Host.waitForText(screen, "可用余额：¥50.00");
    }

    @Test
    public void aCardAddedIsListedThenDeleted() throws Exception {
        WithdrawDepositActivity screen = fromMyPage("13500000126", R.id.btn_Tixiang, WithdrawDepositActivity.class);
        screen.findViewById(R.id.btn_bank).performClick();
        MyBankCardActivity cards = Host.next(MyBankCardActivity.class);
        Host.settle();
        // Menu item 1 of the card list opens AddCardActivity.
        shadowOf(cards).clickMenuItem(1);
        AddCardActivity add = Host.next(AddCardActivity.class);
        Host.type(add, "持卡人姓名", "张三");
        // The form takes only the holder and the number. The list later names the bank and shows
        // tail 8901, the last four digits of this number.
        Host.type(add, "银行卡号", "6228480012345678901");
        Host.click(add, "提交");
        Host.waitForToast("添加成功");
        Host.waitForFinish(add);

        Host.resume(cards);
        Host.waitForText(cards, "中国农业银行");
        assertTrue(Host.texts(cards).contains("尾号8901"));
        // The delete button is taken from the row holding the bank name, and deleting is confirmed
        // in a dialog first.
        Host.near(cards, "中国农业银行", R.id.btn_del).performClick();
        Host.click(Host.dialog("确认要删除该银行卡?"), "删除");
        Host.waitForToast("删除成功");
        assertFalse(Host.texts(cards).contains("中国农业银行"));
    }

    @Test
    public void theSharePageShowsTheInviteLinksQrCodeAndTheBoardSharesIt() throws Exception {
        ShareMoneyActivity share = fromMyPage("13500000128", R.id.btn_fengxiang, ShareMoneyActivity.class);
        Host.click(share, "我的二维码");
        Host.dialog("长按保存图片");
        BufferedImage image = ImageIO.read(new File(XFileUtil.getCacheDownloadDir(share), "qrcode.jpg"));
        // A scansize equal to the width packs the rows back to back, the layout RGBLuminanceSource
        // reads. HybridBinarizer then thresholds the luminance for QRCodeReader.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The port comes from the server.port system property, defaulting to 18765, so the check
        // follows whichever port the test server uses.
        assertEquals("http://127.0.0.1:" + Integer.getInteger("server.port", 18765) + "/index.php/app/Yyapp/down?uid=128", link);
        // The \A delimiter makes Scanner return the whole body as one token. That body must carry
        // the invite code 128, the same value as the link's uid.
        assertTrue(new Scanner(new URL(link).openStream(), "UTF-8").useDelimiter("\\A").next().contains("分享用户 邀请你注册，邀请码：128"));

        Host.click(share, "立即分享");
        // The share board's moments target must end in a success toast.
        Host.click(Host.dialog("微信朋友圈"), "微信朋友圈");
        Host.waitForToast("分享成功");
    }

    @Test
    public void myTeamListsTheUsersReferredAtEachLevelWithTheirCommission() throws Exception {
        MyTeamActivity team = fromMyPage("13500000120", R.id.btn_mytuandui, MyTeamActivity.class);
        Host.waitForText(team, "推荐会员甲");
        // The level tabs carry counts: two members on the second level and one on the third. Rows
        // show each member's commission and status.
        assertTrue(Host.texts(team).containsAll(Arrays.asList("第二团队(2)", "第三团队(1)", "王小明", "+19.80", "已完成", "推荐会员乙", "+9.90")));

        // Switching to the third level replaces the list: its member's 4.90 shows and the
        // second-level name goes.
        Host.click(team, "第三团队(1)");
        Host.waitForText(team, "三级会员");
        assertTrue(Host.texts(team).contains("+4.90"));
        assertFalse(Host.texts(team).contains("推荐会员甲"));
    }

    @Test
    public void distributionOrdersListTheirCommissionsAndOpenTheirGoods() throws Exception {
        MyFxActivity orders = fromMyPage("13500000120", R.id.btn_fxdd, MyFxActivity.class);
        Host.waitForText(orders, "202406120000");
        // The summary adds up: 19.80 + 9.90 + 4.90 = 34.60 over three orders, two on the second
        // level and one on the third. The first tab lists ...0000 and ...0001, and ...0003 appears
        // only under the third-level tab.
        assertTrue(Host.texts(orders).containsAll(Arrays.asList("共3笔订单,分销总收入34.60元;二级2笔,三级1笔", "19.80", "202406120001", "9.90")));
        assertFalse(Host.texts(orders).contains("202406120002"));
        // Tapping an order number shows its goods and two user labels on this same screen, not a
        // new activity.
        Host.click(orders, "202406120000");
        Host.waitForText(orders, "荷兰牛栏婴儿配方奶粉1段 900g");
        assertTrue(Host.texts(orders).containsAll(Arrays.asList("团队长", "推荐会员甲")));

        Host.click(orders, "三级订单(1)");
        Host.waitForText(orders, "202406120003");
        assertTrue(Host.texts(orders).contains("4.90"));

        orders.finish();
        Host.closeScreens();
        // After finish and closeScreens the activity must no longer be registered on the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(orders));
    }
}
