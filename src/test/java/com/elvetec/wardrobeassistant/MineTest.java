/*
 * Checks the 我的 tab for a signed-out user: the version label, the timed 清除缓存 progress dialog and
 * its toast, and a toast when 账户 is tapped without an account, with MainActivity staying in front.
 */
package com.elvetec.wardrobeassistant;

import android.app.Dialog;

import com.elvetec.wardrobeassistant.ui.WelcomeActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 我的 shows the version, clears the cache and keeps the account screen for members. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void versionClearCacheAndAccountWhenSignedOut() {
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null).tap("我的");
        assertNotNull(app.find(app.root(), "V1.2.4"));

        ShadowChoreographer.setPaused(true); // the dots' animation would move the clock on by itself
        app.tap("清除缓存");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(app.find(app.root(), "处理中"));
        // The dialog must still show at 1900 ms and be gone by 2000 ms, which pins its closing
        // between those two points; no toast may appear before it closes.
        app.wait(1900);
        assertTrue(progress.isShowing());
        assertNull(app.toast());
        app.wait(100);
        assertFalse(progress.isShowing());
        assertEquals("清理成功", app.toast());

        // With no member stored, 账户 only shows a toast; the final activity check confirms that no
        // other screen opened.
        app.tap("账户");
        assertEquals("当前账户未绑定", app.toast());
        app.activity(MainActivity.class);
    }
}
