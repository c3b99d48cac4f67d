/*
 * Covers the account screens reached from the "my" tab: logging out, changing the login password,
 * the bound mobile and the pay password, editing the nickname and uploading a new avatar. The
 * settings, security and personalCenter helpers rebuild the common paths from a launched
 * MainActivity, where tab 3 holds the settings and profile entries. Each test uses its own
 * account, so a changed password, mobile or profile field is never expected by another test, and
 * every screen is closed after each test.
 */
package com.elvatra.threedistri.activity.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.x;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.input.InputTextActivity;
import com.elvatra.threedistri.activity.my.PersonalCenterActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvatra.threedistri.activity.user.LoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** The settings hub, from the "my" page of a launched app. */
    private static SettingActivity settings(MainActivity main) {
        // Tab 3 is the "my" page, which puts btn_setting on screen to be clicked.
        main.setCurrentItem(3);
        main.findViewById(R.id.btn_setting).performClick();
        return Host.next(SettingActivity.class);
    }

    /** The account security screen from the settings hub, with the user's mobile shown. */
    private static AccountSecurityActivity security(String mobile, String password) throws Exception {
        Host.logIn(mobile, password);
        Host.click(settings((MainActivity) Host.launch()), "账户安全");
        AccountSecurityActivity security = Host.next(AccountSecurityActivity.class);
        // Waiting for the mobile confirms the screen has loaded the logged-in account before a
        // caller taps anything.
        Host.waitForText(security, mobile);
        return security;
    }

    /** The personal page, from the "my" page of a launched app. */
    private static PersonalCenterActivity personalCenter(MainActivity main) {
        main.setCurrentItem(3);
        Host.click(main, "个人资料");
        return Host.next(PersonalCenterActivity.class);
    }

    /** J78, J14: logging out from the settings hub returns the "my" page to logged out. */
    @Test
    public void logOutReturnsTheMyPageToLoggedOut() throws Exception {
        Host.logIn("13500000070", "700070");
        MainActivity main = (MainActivity) Host.launch();
        SettingActivity settings = settings(main);
        // The account's nickname must show before logout, so the 登录/注册 text seen later proves the
        // page changed.
        Host.waitForText(main, "登录测试");
        Host.click(settings, "退出登录");
        // Logging out first asks for confirmation in a dialog.
        Host.click(ShadowDialog.getLatestDialog(), "确定");
        Host.next(LoginActivity.class);
        // Confirming opens the login screen and closes the settings hub.
        assertTrue(settings.isFinishing());
        Host.waitForText(main, "登录/注册");
        // A freshly launched main screen must also show the logged-out state, not just the one
        // already open.
        main = (MainActivity) Host.launch();
        main.setCurrentItem(3);
        Host.waitForText(main, "登录/注册");
    }

    /** J06: the changed password is the one the next login needs; the old one is refused. */
    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        Host.click(security("13500000072", "700072"), "修改登录密码");
        ChangePasswordActivity change = Host.next(ChangePasswordActivity.class);
        Host.type(change, "请输入原密码", "700072");
        Host.type(change, "请输入新密码", "new072");
        Host.type(change, "请再次输入新密码", "new072");
        Host.click(change, "提交");
        Host.waitForToast("密码修改成功");
        assertTrue(change.isFinishing());
        // The old password is tried through x.user() directly, without the login screen, and must
        // be refused.
        UserInfoEntity old = new UserInfoEntity();
        old.mobile = "13500000072";
        old.password = "700072";
        x.user().login(change, MemberManager.LoginType.MOBILE_NO, old, null);
        Host.waitForToast("账号或密码错误");
        // The new password is then used for a normal login, which the test needs to succeed.
        Host.logIn("13500000072", "new072");
    }

    /** J07: the current mobile is verified by SMS (a wrong code gets the server's message), then the new one takes its place. */
    @Test
    public void boundMobileIsChangedWithCodesToTheOldAndTheNewMobile() throws Exception {
        AccountSecurityActivity security = security("13500000073", "700073");
        Host.click(security, "手机号码");
        ChangeMobileActivity old = Host.next(ChangeMobileActivity.class);
        Host.type(old, "请输入手机号码", "13500000073");
        // The real code for the old mobile is typed into the field with this hint and read back
        // next, so that a wrong one can be made from it.
        Host.typeSmsCode(old, "13500000073", "请输入短信验证码");
        String code = old.binding.etCaptcha.getText().toString();
        // Whatever the real code is, the typed one differs from it: a real 000000 gives 111111,
        // anything else gives 000000, so the wrong code can never match by chance.
        old.binding.etCaptcha.setText(code.equals("000000") ? "111111" : "000000");
        Host.click(old, "下一步");
        Host.waitForToast("验证码错误");
        // Putting the real code back lets the same screen move on without a new SMS.
        old.binding.etCaptcha.setText(code);
        Host.click(old, "下一步");
        ChangeNewMobileActivity fresh = Host.next(ChangeNewMobileActivity.class);
        // Passing the check replaces the old-mobile screen with the new-mobile screen.
        assertTrue(old.isFinishing());
        Host.type(fresh, "输入新的手机号码", "13500007002");
        Host.typeSmsCode(fresh, "13500007002", "请输入短信验证码");
        Host.click(fresh, "确认修改");
        Host.waitForToast("手机号修改成功");
        assertTrue(fresh.isFinishing());
        // The security screen is resumed by hand so that it reads the mobile again, now the new
        // one.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(security);
        Host.waitForText(security, "13500007002");
    }

    /** J09: the pay password is changed with the old one. */
    @Test
    public void payPasswordIsChangedWithTheOldOne() throws Exception {
        Host.click(security("13500000075", "700075"), "修改支付密码");
        ChangePayPasswordActivity change = Host.next(ChangePayPasswordActivity.class);
        // The original pay password here is the one the account starts with, not its login
        // password.
        Host.type(change, "请输入原支付密码", "123456");
        // As the hint says, the new pay password must be six digits.
        Host.type(change, "请输入6位数字新支付密码", "246810");
        Host.type(change, "请再次输入新支付密码", "246810");
        Host.click(change, "提交");
        Host.waitForToast("支付密码修改成功");
        assertTrue(change.isFinishing());
    }

    /** J12: a nickname edited on the personal page shows on the "my" page. */
    @Test
    public void editedNicknameShowsOnTheMyPage() throws Exception {
        Host.logIn("13500000077", "700077");
        MainActivity main = (MainActivity) Host.launch();
        PersonalCenterActivity personal = personalCenter(main);
        Host.click(personal, "昵称");
        InputTextActivity input = Host.next(InputTextActivity.class);
        ((EditText) input.findViewById(R.id.et_content)).setText("新昵称");
        Host.click(input, "保存");
        assertTrue(input.isFinishing());
        // Resuming the personal page makes it show the saved nickname; the "my" page must show it
        // too.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(personal);
        Host.waitForText(main, "新昵称");
        Host.waitForText(personal, "新昵称");
    }

    /** J13: a photo picked from the gallery is uploaded and becomes the avatar. */
    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        Host.logIn("13500000077", "700077");
        PersonalCenterActivity personal = personalCenter((MainActivity) Host.launch());
        Host.click(personal, "头像");
        // Item 1 of the avatar dialog's list is the gallery choice, 从相册选择.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // 从相册选择
        File photo = new File(personal.getCacheDir(), "photo.png");
        // The photo is fetched from the test server's uploads into the cache dir, so the pick
        // result can point at a real image file.
        Files.copy(new URL(XMetaUrl.getHostUrl() + "uploads/photo.png").openStream(), photo.toPath());
        // The gallery is started for a result with ACTION_PICK, and the test answers that request
        // itself with the file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.waitForToast("修改成功");
        // The upload is done once the user's stored avatar path points into uploads/file/.
        Host.waitUntil("the new avatar", new Callable<Boolean>() {
            public Boolean call() {
                return x.user().getUserInfo().getHead_pic().startsWith("uploads/file/");
            }
        });
        // The relative path becomes a full URL so it can be matched against what the image view
        // loads and then downloaded.
        String avatar = XMetaUrl.getUrlAll(x.user().getUserInfo().getHead_pic());
        SimpleDraweeView shown = (SimpleDraweeView) personal.findViewById(R.id.mSimpleDraweeView);
        // The shown image must be loading the new avatar's URL, found in the controller's
        // description.
        assertTrue(shown.getController().toString().contains("uri=" + avatar + ","));
        File served = new File(personal.getCacheDir(), "served");
        Files.copy(new URL(avatar).openStream(), served.toPath());
        // The served file must equal the app's crop_image.jpg byte for byte, so the cropped image
        // is what was uploaded.
        assertArrayEquals(Files.readAllBytes(new File(personal.getCacheDir(), "crop_image.jpg").toPath()),
                Files.readAllBytes(served.toPath()));
    }
}
