/*
 * Covers the login, registration, password reset and account-binding flows, each starting logged
 * out from a launch. openLogin reaches the login screen through the my page's re-login alert, and
 * logIn fills and submits the form. waitForDialog polls until the latest dialog's title matches.
 * typeCheckCode waits for the check-code image before typing the code returned by Host.printed.
 * Outcomes are checked through toasts, screens finishing, and the user held by x.user().
 */
package com.elvatra.threedistri.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.x;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LoginTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** Logged out, the "my" page's code-5 prompt opens the login screen. */
    private static LoginActivity openLogin(MainActivity main) {
        // Tab 3 is the my page. Logged out, it shows "登录/注册" and raises the alert whose "重新登录"
        // button starts the login screen.
        main.setCurrentItem(3);
        Host.waitForText(main, "登录/注册");
        Host.click(ShadowAlertDialog.getLatestAlertDialog(), "重新登录");
        return Host.next(LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_submit).performClick(); // the title says 登录 too
    }

    private static Dialog waitForDialog(final String title) {
        Host.waitUntil("the dialog " + title, new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // The latest dialog may be null or an older one, so it counts only once it is
                // showing and its title view holds the wanted text.
                return d != null && d.isShowing() && d.findViewById(R.id.title) != null
                        && title.equals(((TextView) d.findViewById(R.id.title)).getText().toString());
            }
        });
        // Returns the dialog that met the condition, so callers can click inside it.
        return ShadowDialog.getLatestDialog();
    }

    /** Types the image check code once the screen has loaded it. */
    private static void typeCheckCode(Activity activity, String hint) {
        final ImageView image = (ImageView) activity.findViewById(R.id.jym_img);
        Host.waitUntil("the image check code", new Callable<Boolean>() {
            public Boolean call() {
                // The image has a drawable only after the check code has loaded, so this wait
                // keeps the typing from running ahead of the load.
                return image.getDrawable() != null;
            }
        });
        // Host.printed("校验码") supplies the code text, and the hint picks which field receives it.
        Host.type(activity, hint, Host.printed("校验码"));
    }

    /** J01, J15: the prompt's login screen refuses a wrong password with the server's message, then logs in. */
    @Test
    public void myPagePromptLogsInWithMobileAndPassword() throws Exception {
        Host.loggedOut();
        MainActivity main = (MainActivity) Host.launch();
        LoginActivity login = openLogin(main);
        // A wrong password must leave the screen open with the server's message, so the same
        // screen is reused for the right password.
        logIn(login, "13500000070", "wrong");
        Host.waitForToast("账号或密码错误");
        logIn(login, "13500000070", "700070");
        Host.waitForText(main, "登录测试");
        // A successful login finishes the login screen and shows the account's name on the my
        // page. The uid of 70 belongs to the mobile used.
        assertTrue(login.isFinishing());
        assertEquals(70, x.user().getUserInfo().uid);
    }

    /** J04, J16: a taken mobile and a wrong SMS code are refused; the new account then logs in. */
    @Test
    public void registerWithTheIssuedCodeThenLogIn() throws Exception {
        Host.loggedOut();
        MainActivity main = (MainActivity) Host.launch();
        LoginActivity login = openLogin(main);
        Host.click(login, "注册");
        RegisterActivity register = Host.next(RegisterActivity.class);
        Host.click(register, "《用户协议》");
        YhWebActivity agreement = Host.next(YhWebActivity.class);
        assertEquals("用户协议", agreement.getTitle());
        String url = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        InputStream page = new URL(url).openStream();
        // The agreement page is fetched from its last loaded URL. The \A delimiter makes Scanner
        // return the whole stream as one token, which must hold the agreement text.
        assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("用户注册协议"));

        // An already registered mobile must be refused at the SMS-code step.
        Host.type(register, "请输入手机号码", "13500000070");
        typeCheckCode(register, "请输入图形校验码");
        Host.click(register, "获取验证码");
        Host.waitForToast("该手机号已注册");
        // A fresh mobile then gets an issued code, which Host.typeSmsCode types into the field.
        register.binding.etNumber.setText("13500007001");
        Host.typeSmsCode(register, "13500007001", "请输入短信验证码");
        String code = register.binding.etCaptcha.getText().toString();
        // The wrong code is chosen to differ from the issued one: 111111 when the issued code is
        // 000000, and 000000 otherwise.
        register.binding.etCaptcha.setText(code.equals("000000") ? "111111" : "000000");
        Host.type(register, "请输入密码", "reg123");
        Host.type(register, "请再次输入密码", "reg123");
        register.binding.mCheckBox.setChecked(true);
        register.binding.btnSubmit.performClick();
        Host.waitForToast("验证码错误");
        // Putting the issued code back makes the same submission succeed, as the success dialog
        // shows.
        register.binding.etCaptcha.setText(code);
        register.binding.btnSubmit.performClick();
        waitForDialog("注册成功!");
        // Registration finishes the login screen that led to it.
        assertTrue(login.isFinishing());

        Host.loggedOut();
        login = openLogin((MainActivity) Host.launch());
        // The reopened login screen is prefilled with the new mobile. Submitting without typing
        // anything must still log in, and the wait ends once the uid is non-zero.
        assertEquals("13500007001", login.binding.getUser().mobile);
        login.findViewById(R.id.btn_submit).performClick();
        Host.waitUntil("the login", new Callable<Boolean>() {
            public Boolean call() {
                return x.user().getUserInfo().uid != 0;
            }
        });
        assertEquals("13500007001", x.user().getUserInfo().mobile);
    }

    /** J05: a forgotten password is reset with the SMS code; the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() throws Exception {
        Host.loggedOut();
        LoginActivity login = openLogin((MainActivity) Host.launch());
        // The forgotten-password screen uses its own check-code hint, "请输入图形验证码", which differs
        // from the register screen's hint.
        Host.click(login, "忘记密码");
        ForgotPasswordActivity forgot = Host.next(ForgotPasswordActivity.class);
        Host.type(forgot, "请输入手机号码", "13500000071");
        typeCheckCode(forgot, "请输入图形验证码");
        Host.typeSmsCode(forgot, "13500000071", "请输入短信验证码");
        Host.type(forgot, "请输入新密码", "new071");
        Host.type(forgot, "请再次输入新密码", "new071");
        Host.click(forgot, "提交");
        // The reset shows a toast and finishes its screen, which returns to the same login screen.
        // There the new password must log in as uid 71.
        Host.waitForToast("密码已重置");
        assertTrue(forgot.isFinishing());
        logIn(login, "13500000071", "new071");
        Host.waitUntil("the login", new Callable<Boolean>() {
            public Boolean call() {
                return x.user().getUserInfo().uid == 71;
            }
        });
    }

    /** J02, J03: an unbound WeChat account binds a new mobile, and is then a logged-in user. */
    @Test
    public void weChatLoginOfAnUnboundAccountBindsAMobile() throws Exception {
        Host.loggedOut();
        LoginActivity login = openLogin((MainActivity) Host.launch());
        Host.click(login, "微信登录");
        AccountNumberActivity bind = Host.next(AccountNumberActivity.class);
        Host.type(bind, "请输入手机号码", "13500007003");
        typeCheckCode(bind, "请输入图形校验码");
        Host.typeSmsCode(bind, "13500007003", "请输入短信验证码");
        bind.binding.mCheckBox.setChecked(true);
        Host.click(bind, "提交");
        // The success dialog's "去购物" button leads to the main screen, and the login screen
        // finishes.
        Host.click(waitForDialog("注册成功!"), "去购物");
        assertTrue(login.isFinishing());
        MainActivity main = Host.next(MainActivity.class);
        main.setCurrentItem(3);
        // The my page then shows the bound account's name, and x.user() holds the new mobile.
        Host.waitForText(main, "替身用户");
        assertEquals("13500007003", x.user().getUserInfo().mobile);
    }
}
