/*
 * Drives the app from its launcher through the splash screen into MainActivity's four tabs,
 * checking each tab's title and content, the masked phone number, the double-back exit, restored
 * fragments after a recreate, and the refused-permission path to the settings page.
 * signedInEarlier fakes an earlier sign-in by writing preferences and rerunning the application's
 * onCreate. uploaded polls the log because the upload runs on its own thread.
 */
package com.elvetec.wardrobeassistant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.elvetec.wardrobeassistant.ui.WelcomeActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.ModifyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the splash screen and the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A member signed in on an earlier run starts into the tabs still signed in; back twice exits. */
    @Test
    public void startsWithTheStoredMemberIntoTheTabs() {
        // Must run before launch, since the application reads the stored member in onCreate.
        signedInEarlier("m1350000001", "13500000001");
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null);

        app.activity(MainActivity.class);
        assertEquals("衣橱", title(app));
        assertNotNull(app.find(app.root(), "衣橱统计"));
        // uploaded() is also the failure message, so a failed check shows what was actually
        // logged.
        assertTrue(uploaded(), uploaded().contains("\"channel\":\"wandoujia\""));

        app.tap("搭配");
        // The title is month·year, for example 十一月·2024: \S+ takes 十一, then 月, the dot and four
        // digits.
        assertTrue(title(app), title(app).matches("\\S+月·\\d{4}"));
        assertNotNull(app.find(app.root(), "last_month"));
        app.tap("逛");
        assertEquals("逛·发现", title(app));
        assertNotNull(app.find(app.root(), "春日通勤穿搭"));
        // The month arrows belong only to the 搭配 tab, so finding none here shows that its fragment
        // is hidden.
        assertNull(app.find(app.root(), "last_month"));
        app.tap("我的");
        assertEquals("我的", title(app));
        assertNotNull(app.find(app.root(), "退出账户"));
        app.tap("衣橱");
        assertEquals("我的衣橱", title(app));
        assertNotNull(app.find(app.root(), "衣橱统计"));
        assertNull(app.find(app.root(), "退出账户"));

        app.tap("我的").tap("账户").tap("更换手机号");
        // The stored mobile 13500000001 is shown as 135****0001, keeping the first three and the
        // last four digits.
        assertEquals("135****0001", text(app.activity(ModifyPhoneActivity.class), R.id.current_phone));
        app.back().back();

        // The first back only warns with a toast and leaves MainActivity running; a second back
        // then destroys it.
        app.back();
        assertEquals("再按一次退出程序", app.toast());
        Activity main = app.activity(MainActivity.class);
        assertFalse(main.isFinishing());
        app.back();
        assertTrue(main.isDestroyed());
    }

    /** Recreated (say, on a rotation), the tabs take up their restored fragments: one shows at a time. */
    @Test
    public void recreatedTabsShowOneFragment() {
        new AppDriver();
        // recreate() rebuilds the activity from its saved state, so the tabs start out with
        // restored fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ((AHBottomNavigation) main.findViewById(R.id.tab)).setCurrentItem(3);
        // Runs the pending main-looper work so that the tab switch and its fragment transactions
        // finish before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) shown.add(fragment.getClass().getSimpleName());
        }
        // Exactly one visible fragment, MineFragment for position 3, means no restored copy shows
        // alongside it.
        assertEquals(Arrays.asList("MineFragment"), shown);
    }

    /** Without the phone state permission the splash screen shows the settings page and closes. */
    @Test
    public void deniedPhoneStateOpensTheSettings() {
        AppDriver app = new AppDriver();
        // Denied before launch so that the splash screen's permission check sees the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        app.launch(WelcomeActivity.class, null);
        Activity welcome = app.activity(WelcomeActivity.class);

        app.answerPermissions(false);
        assertEquals("请开启权限,衣橱日记才能正常使用", app.toast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.external.getAction());
        assertEquals("package:com.elvetec.wardrobeassistant", app.external.getDataString());
        assertTrue(welcome.isDestroyed());
        // An empty DeviceFactory log means no upload ran once the permission was refused.
        assertTrue(ShadowLog.getLogsForTag("DeviceFactory").isEmpty());
    }

    /** What sign-in stored on an earlier run; the app is started again to read it. */
    static void signedInEarlier(String memberId, String mobile) {
        Application application = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the values are in place before onCreate reads them.
        application.getSharedPreferences("wardrobe", Context.MODE_PRIVATE).edit()
                .putString("memberId", memberId).putString("mobile", mobile).commit();
        application.onCreate();
    }

    private static String title(AppDriver app) {
        return text(app.activity(), R.id.toolbar_title);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What DeviceFactory's stand-in uploaded (its log); the upload runs on its own thread. */
    private static String uploaded() {
        // Polls up to 100 times at 20 ms, roughly two seconds, and returns the first message
        // logged.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DeviceFactory")) return item.msg;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Returned rather than thrown, so the caller's assertTrue fails and shows this text.
        return "nothing uploaded";
    }
}
