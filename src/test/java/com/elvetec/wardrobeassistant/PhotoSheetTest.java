/*
 * Opens the 添加单品 sheet as a stored member and checks that its 取消 row closes the sheet, starts
 * nothing outside the app and leaves MainActivity in front.
 */
package com.elvetec.wardrobeassistant;

import android.app.Dialog;

import com.elvetec.wardrobeassistant.ui.WelcomeActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** TDialog's DownSheet: its cancel row only closes the sheet (its rows are tapped where photos are added). */
@RunWith(RobolectricTestRunner.class)
public class PhotoSheetTest {

    @Test
    public void cancelRowOnlyClosesTheSheet() {
        // Stores a member and reruns the application's onCreate, so the launch below starts signed
        // in.
        StartTest.signedInEarlier("m1350000002", "13500000002");
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null).tap("添加单品");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(app.find(app.root(), "选取照片"));
        app.tap("取消");
        assertFalse(sheet.isShowing());
        // app.external stays null when no outside intent was sent, so 取消 launched nothing.
        assertNull(app.external);
        app.activity(MainActivity.class);
    }
}
