/*
 * Walks the account screens end to end through AppDriver calls that take labels such as 我的 or ids
 * such as log_in, type into fields, read the last toast and let time pass. The code the server
 * last sent for a mobile can be read back. Each test uses its own mobile number so accounts do not
 * clash. memberIdPref() reads the stored memberId to check what sign-in, sign-out and a restart
 * leave behind.
 */
package com.elvetec.wardrobeassistant;

import android.app.Activity;
import android.widget.TextView;

import com.elvetec.wardrobeassistant.ui.WelcomeActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.AccountActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.ModifyPhoneActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.NewPasswordActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.RetrievePasswordActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.SignInActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.register.RegisterActivity;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The account screens as a user goes through them: register, sign in and out, retrieve the
 * password, change the phone and the password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The password every register() account starts with. At seven characters it is inside the
     * range that SHORT names.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Expected toast when a password breaks the length rule, for example 5 characters (abc12,
     * 12345) or 19 (abcdefghij123456789).
     */
    private static final String SHORT = "密码应是6-18位字母和数字组成";

    @Test
    public void registerCountsDownThenSignsInOnTheSameMainActivity() {
        String mobile = "13900001001";
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null);
        Activity main = app.activity(MainActivity.class);
        // Same path as register(), but it stops after the code request so the countdown can be
        // checked.
        app.tap("我的").tap("登录").tap("注册").type("phone_number", mobile).tap("获取验证码");
        assertEquals("验证码已发送", app.toast());
        TextView button = (TextView) app.find(app.root(), "get_code");
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
        // After 60000 ms the timer has finished, and the button's own label and enabled state are
        // back.
        app.wait(60000);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        String code = AppDriver.server().lastCode(mobile);
        app.type("security_code", code).type("password", "abc12").tap("log_in");
        assertEquals(SHORT, app.toast());
        app.type("password", "abcdefghij123456789").tap("log_in");
        // No toast is asserted for the 19-character password; the check is only that the register
        // screen is still showing.
        app.activity(RegisterActivity.class);
        // Picks a code that differs from the real one whatever that is, so the server's code check
        // is what fails.
        app.type("password", "abc123").type("security_code", code.equals("000000") ? "111111" : "000000").tap("log_in");
        assertEquals("验证码错误", app.toast());
        app.activity(RegisterActivity.class);
        assertNull(memberIdPref());
        app.type("security_code", code).tap("log_in");

        // Registering returns to the same MainActivity instance from the start rather than a new
        // one, now signed in.
        assertSame(main, app.activity(MainActivity.class));
        assertShows(app, "退出账户");
        assertNotNull(memberIdPref());
        assertEquals(memberIdPref(), WardrobeApplication.getMemberId());
    }

    @Test
    public void signOutAndInAndStaySignedInAcrossARestart() {
        String mobile = "13900001002";
        AppDriver app = register(mobile);
        app.tap("退出账户");
        // Signing out asks for confirmation first, and 取消 keeps the user signed in.
        assertShows(app, "是否退出登录");
        app.tap("取消");
        assertShows(app, "退出账户");
        app.tap("退出账户").tap("确认");
        assertEquals("退出成功", app.toast());
        assertNull(memberIdPref());

        app.tap("登录");
        app.activity(SignInActivity.class);
        // A ten-digit number and, below, an empty password both give the generic
        // account-or-password toast. A well-formed wrong password gets the same text that
        // getStatus gives for PASSWORD_ERROR.
        signIn(app, "1390000100", PASSWORD);
        assertEquals("账号或密码错误", app.toast());
        signIn(app, mobile, "wrong12");
        assertEquals("密码错误", app.toast());
        signIn(app, mobile, "");
        assertEquals("账号或密码错误", app.toast());
        app.activity(SignInActivity.class);
        signIn(app, mobile, PASSWORD);
        app.activity(MainActivity.class);
        assertShows(app, "退出账户");

        // The app starts again: only what the preferences hold is left.
        WardrobeApplication.setMemberId(null);
        WardrobeApplication.setmMobile(null);
        // With the statics cleared, the Mine tab can only show the signed-in state if startup
        // restores it from the preferences.
        RuntimeEnvironment.getApplication().onCreate();
        app = new AppDriver().launch(WelcomeActivity.class, null).tap("我的");
        assertShows(app, "退出账户");
        app.tap("账户").activity(AccountActivity.class);
    }

    @Test
    public void retrievePasswordThenSignInWithIt() {
        String mobile = "13900001003";
        AppDriver app = register(mobile);
        app.tap("退出账户").tap("确认").tap("登录").tap("忘记密码");
        app.activity(RetrievePasswordActivity.class);
        app.type("phone_number", "123").tap("获取验证码");
        assertEquals("手机号码有误", app.toast());
        app.type("phone_number", mobile).tap("获取验证码");
        assertEquals("验证码已发送", app.toast());
        app.tap("下一步");
        // 下一步 without a code is refused.
        assertEquals("手机号码或验证码错误", app.toast());
        app.type("security_code", AppDriver.server().lastCode(mobile)).tap("下一步");

        app.activity(NewPasswordActivity.class);
        app.type("new_password", "12345").tap("log_in");
        assertEquals(SHORT, app.toast());
        app.type("new_password", "newpass2").tap("log_in");
        assertEquals("修改密码成功", app.toast());
        app.activity(SignInActivity.class);
        // The old password stops working after the change.
        signIn(app, mobile, PASSWORD);
        assertEquals("密码错误", app.toast());
        signIn(app, mobile, "newpass2");
        app.activity(MainActivity.class);
        assertShows(app, "退出账户");
    }

    @Test
    public void changePhoneThenPasswordAndSignInWithBoth() {
        String mobile = "13900001004";
        String newMobile = "13900001005";
        // Without a signed-in account, 账户 only shows a toast and stays on MainActivity.
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null).tap("我的").tap("账户");
        assertEquals("当前账户未绑定", app.toast());
        app.activity(MainActivity.class);
        app = register(mobile);

        app.tap("账户").tap("更换手机号");
        app.activity(ModifyPhoneActivity.class);
        // The current number is shown masked, keeping its first three and last four digits.
        assertShows(app, "139****1004");
        app.tap("获取验证码");
        assertEquals("验证码已发送", app.toast());
        // The code went to the old number, and pairing it with a malformed new number is rejected.
        app.type("phone_number", "1390000").type("security_code", AppDriver.server().lastCode(mobile)).tap("log_in");
        assertEquals("手机号码或者验证码错误", app.toast());
        app.type("phone_number", newMobile).tap("log_in");
        assertEquals("修改手机号码成功", app.toast());

        app.activity(AccountActivity.class);
        app.tap("修改密码").type("password", "wrong12").type("new_password", "newpass2").tap("confirm");
        assertEquals("密码错误", app.toast());
        app.type("password", PASSWORD).type("new_password", "12345").tap("confirm");
        assertEquals(SHORT, app.toast());
        app.type("new_password", "newpass2").tap("confirm");
        assertEquals("修改密码成功", app.toast());

        app.activity(AccountActivity.class);
        app.back().tap("退出账户").tap("确认").tap("登录");
        signIn(app, mobile, "newpass2");
        // After the change, the old number counts as unregistered.
        assertEquals("该手机号未注册", app.toast());
        signIn(app, newMobile, "newpass2");
        app.activity(MainActivity.class);
        assertShows(app, "退出账户");
    }

    /** Registers the mobile from the Mine tab, which leaves it signed in there. */
    private static AppDriver register(String mobile) {
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null);
        app.tap("我的").tap("登录").tap("注册").type("phone_number", mobile).tap("获取验证码");
        // Uses PASSWORD, so later sign-ins with it succeed; the returned driver is left on the
        // signed-in Mine tab.
        return app.type("security_code", AppDriver.server().lastCode(mobile)).type("password", PASSWORD).tap("log_in");
    }

    private static void signIn(AppDriver app, String mobile, String password) {
        app.type("phone_number", mobile).type("password", password).tap("sign_in");
    }

    private static String memberIdPref() {
        return new SharedPreferenceHelper(RuntimeEnvironment.getApplication()).getString("memberId", null);
    }

    private static void assertShows(AppDriver app, String text) {
        // On failure the message includes app.screen(), so the screen's contents appear in the
        // report.
        assertNotNull("no " + text + "\n" + app.screen(), app.find(app.root(), text));
    }
}
