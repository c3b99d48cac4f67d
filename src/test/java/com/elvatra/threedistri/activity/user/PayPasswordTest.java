/*
 * Tests the pay-password flows for logged-in accounts. The first sets a password on the way to
 * adding a bank card, the second resets it from the withdrawal prompt with an SMS code, and the
 * third runs the real-name step before adding a card. The card list and the real-name screen are
 * built directly with Robolectric. Each flow is checked by the next screen opening and by the
 * current screen finishing.
 */
package com.elvatra.threedistri.activity.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elvatra.framework.x;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.activity.my.bank.MyBankCardActivity;
import com.elvatra.threedistri.dialog.WithdrawDepositDialog;
import com.elvatra.threedistri.model.WithdrawDepositEntity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PayPasswordTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** J08: without a pay password, adding a bank card first sets one, then goes on to the card. */
    @Test
    public void addingACardFirstSetsThePayPassword() throws Exception {
        Host.logIn("13500000074", "700074");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        // Menu item 1 is the add-card action. For an account without a pay password, it leads to
        // the set-password screen first.
        shadowOf(cards).clickMenuItem(1);
        SetPayPwdActivity set = Host.next(SetPayPwdActivity.class);
        // The six digits go straight into the password view, and "确定" submits them.
        set.binding.passwordInputView.setText("135790");
        Host.click(set, "确定");
        Host.next(AddCardActivity.class);
        assertTrue(set.isFinishing());
        // The user info is fetched again, and the wait ends once getIs_paypass() reads "1".
        x.user().refreshUserInfo();
        Host.waitUntil("the pay password set", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(x.user().getUserInfo().getIs_paypass());
            }
        });
    }

    /** J10: the withdrawal prompt's "forgot" link resets the pay password with an SMS code. */
    @Test
    public void forgottenPayPasswordIsResetWithTheIssuedCode() throws Exception {
        Host.logIn("13500000076", "700076");
        WithdrawDepositDialog prompt = new WithdrawDepositDialog(Host.launch());
        // An empty WithdrawDepositEntity is enough to show the prompt, whose "忘记密码？" link opens
        // the reset screen.
        prompt.show(new WithdrawDepositEntity());
        Host.click(prompt, "忘记密码？");
        XgZfMmActivity reset = Host.next(XgZfMmActivity.class);
        Host.type(reset, "请输入手机号码", "13500000076");
        Host.typeSmsCode(reset, "13500000076", "请输入验证码");
        Host.type(reset, "请输入6位数字支付密码", "975310");
        Host.type(reset, "请再次输入支付密码", "975310");
        Host.click(reset, "提交");
        // Success shows only as the reset screen finishing, so the test polls isFinishing().
        Host.waitUntil("the reset screen to close", new Callable<Boolean>() {
            public Boolean call() {
                return reset.isFinishing();
            }
        });
    }

    /** J11: the real-name screen, which nothing opens, stores the name and goes on to adding a card. */
    @Test
    public void realNameIsStoredThenACardIsAdded() throws Exception {
        Host.logIn("13500000078", "700078");
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        Host.type(identity, "请输入真实姓名", "张三");
        Host.type(identity, "请输入身份证号码", "500101199001011234");
        // "下一步" submits the name and ID number. The card screen opening and this screen finishing
        // show they were accepted.
        Host.click(identity, "下一步");
        Host.next(AddCardActivity.class);
        assertTrue(identity.isFinishing());
    }
}
