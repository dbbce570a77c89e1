package com.elvetec.wardrobeassistant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.AddCollocation;
import com.elvetec.wardrobeassistant.json.ClothesJson;
import com.elvetec.wardrobeassistant.ui.WelcomeActivity;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.elvetec.wardrobeassistant.ui.home.collocation.AddCollocationActivity;
import com.elvetec.wardrobeassistant.ui.home.collocation.RecordListActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The 搭配 tab: the outfit calendar, adding, showing and deleting an outfit, and the record list.
 */
@RunWith(RobolectricTestRunner.class)
public class CollocationTest {

    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "十一月", "十二月"};
    private static final String TIP = "这一天还没有搭配，点击添加";

    @Test
    public void calendarPagesThroughMonthsAndYears() {
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null).tap("搭配");
        Calendar day = Calendar.getInstance();
        assertDay(app, day);
        assertTrue(visible(app, TIP));

        // A tap on a cell of the grid picks that day; 今天 goes back to today on the same page.
        int picked = day.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15;
        app.day(picked);
        assertEquals(MONTHS[day.get(Calendar.MONTH)] + "·" + picked, text(app, "date_view"));
        app.tap("today");
        assertDay(app, day);

        // Twelve months on and thirteen back cross a year's end each way; each lands on the 1st.
        for (int i = 0; i < 12; i++) {
            app.tap("next_month");
            day.add(Calendar.MONTH, 1);
            day.set(Calendar.DAY_OF_MONTH, 1);
            assertDay(app, day);
        }
        for (int i = 0; i < 13; i++) {
            app.tap("last_month");
            day.add(Calendar.MONTH, -1);
            assertDay(app, day);
        }
        // Back on the tab after another one, the title keeps the month shown.
        app.tap("衣橱").tap("搭配");
        assertDay(app, day);
        app.tap("today");
        assertDay(app, Calendar.getInstance());

        // Signed out, adding an outfit and the record list both open the sign-in screen.
        app.tap("添加搭配").activity(SignInActivity.class);
        app.back().tap("toolbar_right_img").activity(SignInActivity.class);
    }

    @Test
    public void outfitOfPhotosAndItemsIsSavedShownAndDeleted() {
        AppDriver app = signUp("13600000011");
        for (int i = 1; i <= 4; i++) {
            addClothes("http://img.test/c" + i + ".jpg");
        }
        // The outfit is for the day chosen in the calendar: the 1st of next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        app.tap("搭配").tap("next_month").tap("添加搭配").activity(AddCollocationActivity.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(app, "details_date"));
        app.tap("确定");
        assertEquals("请添加照片或者单品", app.toast());

        // At most 4 photos: the camera tile goes with the 4th and comes back when one is deleted.
        for (int i = 0; i < 4; i++) {
            tapLast(app, "photo_recycler");
        }
        assertEquals(4, shown(app, "photo_recycler"));
        assertFalse(hasTile(app, "photo_recycler"));
        app.tap("delete_img");
        assertEquals(4, shown(app, "photo_recycler"));
        assertTrue(hasTile(app, "photo_recycler"));
        // Items come from the wardrobe in pick mode; the same one twice is refused, and at most 4.
        pickItem(app, 0);
        pickItem(app, 0);
        assertEquals("无法添加相同的单品", app.toast());
        pickItem(app, 1);
        pickItem(app, 2);
        pickItem(app, 3);
        assertEquals(4, shown(app, "item_recycler"));
        assertFalse(hasTile(app, "item_recycler"));
        app.type("details_remake", "周末看展");
        app.tap("确定");
        assertEquals("添加成功", app.toast());

        app.activity(MainActivity.class);
        assertEquals("周末看展", text(app, "content_view"));
        assertEquals(7, shown(app, "img_recycler"));
        assertNull(app.find(app.root(), TIP));
        app.tap("today");
        assertTrue(visible(app, TIP));
        app.tap("next_month");
        assertEquals("周末看展", text(app, "content_view"));

        // A saved outfit opens read-only, with its 操作 sheet to delete it.
        app.tap("添加搭配").activity(AddCollocationActivity.class);
        assertEquals("搭配", text(app, "toolbar_title"));
        assertEquals(7, shown(app, "item_recycler"));
        assertFalse(app.find(app.root(), "details_remake").isFocusable());
        app.tap("操作").tap("删除搭配");
        assertEquals("删除成功", app.toast());
        app.activity(MainActivity.class);
        assertTrue(visible(app, TIP));
    }

    @Test
    public void recordListPagesAndOpensDetails() {
        AppDriver app = signUp("13600000021");
        for (int d = 1; d <= 12; d++) {
            addOutfit(String.format("2025-01-%02d", d), d == 1 ? "" : "记录" + d);
        }
        app.tap("搭配").tap("toolbar_right_img");
        RecyclerView list = ((com.elvetec.common.recyclerview.RefreshRecyclerView)
                app.find(app.root(), "recyclerview")).getRecyclerView();
        app.activity(RecordListActivity.class);
        // The newest first, 10 a page; the next page comes when the end of the list shows.
        assertEquals(10, adapterCount(list));
        assertTrue(visible(app, "记录12"));
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle();
        }
        assertEquals(12, adapterCount(list));
        assertTrue(visible(app, "没有更多了"));
        assertTrue(visible(app, "一月·01 搭配"));

        app.tap("记录2").activity(AddCollocationActivity.class);
        assertEquals("2025-01-02", text(app, "details_date"));
        assertEquals("记录2", ((TextView) app.find(app.root(), "details_remake")).getText().toString());
        // Deleted there, it stays in the list until a refresh, and opening it again fails.
        app.tap("操作").tap("删除搭配");
        assertEquals("删除成功", app.toast());
        app.activity(RecordListActivity.class);
        app.tap("记录2");
        assertEquals("获取详情失败", app.toast());
    }

    /** Registers through the app's own screens, which signs the member in. */
    private static AppDriver signUp(String mobile) {
        AppDriver app = new AppDriver().launch(WelcomeActivity.class, null);
        app.tap("我的").tap("登录").tap("注册").type("phone_number", mobile).tap("获取验证码");
        app.type("security_code", AppDriver.server().lastCode(mobile)).type("password", "secret1").tap("log_in");
        app.activity(MainActivity.class);
        return app;
    }

    private static void addClothes(String img) {
        ClothesJson clothes = new ClothesJson(WardrobeApplication.getMemberId(), img, 101, "T恤", 59, "#FFFFFF", "通勤", "夏");
        assertTrue(RetrofitFactory.getInstance().submitClothes(RSA.getEncryptString(clothes)).blockingFirst().isSuccess());
    }

    private static void addOutfit(String date, String remark) {
        AddCollocation outfit = new AddCollocation(WardrobeApplication.getMemberId(), date, "http://img.test/i.jpg,", "", remark);
        assertTrue(RetrofitFactory.getInstance().addCollocation(RSA.getEncryptString(outfit)).blockingFirst().isSuccess());
    }

    /** Taps the add tile at the end of the items, then the row'th clothes of the wardrobe list. */
    private static void pickItem(AppDriver app, int row) {
        tapLast(app, "item_recycler");
        RecyclerView clothes = ((com.elvetec.common.recyclerview.RefreshRecyclerView)
                app.find(app.activity(AllClothesActivity.class).getWindow().getDecorView(), "recyclerview")).getRecyclerView();
        clothes.getLayoutManager().findViewByPosition(row).performClick();
        app.settle().activity(AddCollocationActivity.class);
    }

    private static void tapLast(AppDriver app, String list) {
        RecyclerView rv = (RecyclerView) app.find(app.root(), list);
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        app.settle();
    }

    /** Pictures and add tile in a list. */
    private static int shown(AppDriver app, String list) {
        return ((RecyclerView) app.find(app.root(), list)).getAdapter().getItemCount();
    }

    /** Whether the list ends with the add tile, the one picture with no delete button. */
    private static boolean hasTile(AppDriver app, String list) {
        RecyclerView rv = (RecyclerView) app.find(app.root(), list);
        return rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.delete_img).getVisibility() != View.VISIBLE;
    }

    private static int adapterCount(RecyclerView list) {
        return ((com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    /** The toolbar shows month·year (三月·2024) and the day line month·day (三月·07). */
    private static void assertDay(AppDriver app, Calendar day) {
        String month = MONTHS[day.get(Calendar.MONTH)];
        assertEquals(month + "·" + day.get(Calendar.YEAR), text(app, "toolbar_title"));
        assertEquals(month + "·" + String.format("%02d", day.get(Calendar.DAY_OF_MONTH)), text(app, "date_view"));
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(app.root(), id)).getText().toString();
    }

    private static boolean visible(AppDriver app, String what) {
        return app.find(app.root(), what) != null;
    }
}
