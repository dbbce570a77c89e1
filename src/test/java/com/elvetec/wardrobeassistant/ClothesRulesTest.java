/*
 * Drives the new-clothes form through AppDriver and checks the limits of its pickers. Each UI test
 * launches the form fresh with a fixed file URI under IMG_URI, taps presets or types labels, then
 * confirms with the toolbar item and reads back the form's summary fields. Row taps and field
 * reads use ClothesTest's static helpers, so both classes read lists the same way. The last test
 * skips the UI and parses the bundled category JSON with Gson.
 */
package com.elvetec.wardrobeassistant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elvetec.wardrobeassistant.base.Constant;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.ui.newitem.NewClothesActivity;
import com.elvetec.wardrobeassistant.util.StringUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.elvetec.wardrobeassistant.ClothesTest.tapRow;
import static com.elvetec.wardrobeassistant.ClothesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the new-clothes form's pickers (at most 4 labels and colours, 全年 against the four
 * seasons) and the shape of the category tree that the pickers and the category screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ClothesRulesTest {

    /**
     * Each call builds a new AppDriver, so every test gets its own screen stack. launch settles
     * before it returns, so the form is already showing.
     */
    private static AppDriver form() {
        return new AppDriver().launch(NewClothesActivity.class,
                new Intent().putExtra(NewClothesActivity.IMG_URI, "file:///nothing.jpg"));
    }

    @Test
    public void labelsAndColoursStopAtFour() {
        AppDriver app = form();
        app.tap("label").tap("休闲").tap("通勤").tap("棉").tap("运动").tap("街头");
        assertEquals("最多只能添加4个标签", app.toast());
        typeLabel(app, "免烫");
        // Five rows are the placeholder plus four labels. So the typed 免烫 was refused just as 街头
        // was.
        assertEquals(5, chips(app));
        // At the limit a chosen preset can still be taken off, and then one more fits.
        app.tap("style_flowlayout>通勤");
        // With 通勤 taken off, three remain, so the same typed label now fits. It comes last, after
        // the presets in the order they were tapped.
        typeLabel(app, "免烫");
        // Closes the label picker and writes the chosen labels, joined by commas, into label_text.
        app.menu(R.id.action_text);
        assertEquals("休闲,棉,运动,免烫", text(app, "label_text"));

        app.tap("color");
        // Taps the first five colour rows; the fifth goes over the limit of four.
        for (int i = 0; i < 5; i++) tapRow(app, i);
        assertEquals("最多只能选四个", app.toast());
        // A second tap on row 0 unpicks it, so three of the four stay chosen.
        tapRow(app, 0);
        app.menu(R.id.action_text);
        assertEquals(3, ((RecyclerView) app.find(app.root(), "color_recycler")).getAdapter().getItemCount());
    }

    @Test
    public void allYearAgainstTheFourSeasons() {
        AppDriver app = form();
        // A fresh form starts on 全年 before any season is picked.
        assertEquals("全年", text(app, "season_text"));
        app.tap("season").tap("春季").tap("夏季").menu(R.id.action_text);
        assertEquals("春季,夏季", text(app, "season_text"));
        // Picking each of the four seasons one by one comes back as 全年 rather than the four names.
        app.tap("season").tap("春季").tap("夏季").tap("秋季").tap("冬季").menu(R.id.action_text);
        assertEquals("全年", text(app, "season_text"));
        app.tap("season").tap("冬季").tap("全年").menu(R.id.action_text);
        assertEquals("全年", text(app, "season_text"));
        // No season at all is an empty field, which saving refuses.
        app.tap("season").tap("冬季").tap("冬季").menu(R.id.action_text);
        // Two taps on 冬季 pick it and unpick it, so no season is left chosen.
        assertEquals("", text(app, "season_text"));
        // This toolbar tap is on the form itself, so it tries to save. The empty season makes it
        // refuse, and the form stays on top, which activity() asserts.
        app.menu(R.id.action_text);
        assertEquals("请完善信息", app.toast());
        app.activity(NewClothesActivity.class);
    }

    @Test
    public void categoryTreeHasTwelveParentsInIconOrder() {
        // Reads the classification JSON through the app's own StringUtils.getJson.
        ClothesClassification tree = new Gson().fromJson(
                StringUtils.getJson(RuntimeEnvironment.getApplication(), "ClothesClassification.json"), ClothesClassification.class);
        List<String> names = new ArrayList<>();
        Set<Integer> ids = new HashSet<>();
        for (ClothesClassification.ClassificationBean parent : tree.getClassification()) {
            names.add(parent.getName());
            // Parent ids must run 1, 2, 3 and on in file order, because each is compared with the
            // count of names so far.
            assertEquals(names.size(), parent.getId());
            ids.add(parent.getId());
            for (ClothesClassification.ClassificationBean.BelongBean child : parent.getChildList()) {
                // A child's id divided by 100 must equal its parent's. For example, 601 gives 6,
                // which is 裤子, and 101 gives 1, which is 上装.
                assertEquals(parent.getId(), child.getId() / 100);
                // Set.add returns false on a repeat, so a child id already used by any parent or
                // child fails here.
                assertTrue(ids.add(child.getId()));
            }
        }
        assertEquals(Arrays.asList("上装", "开衫", "外套", "连衣裙", "半裙", "裤子", "包", "内衣", "首饰", "配饰", "其他", "鞋子"), names);
        // The number of parents must match Constant.RES_ID's length, one entry per parent.
        assertEquals(Constant.RES_ID.length, names.size());
    }

    private static void typeLabel(AppDriver app, String label) {
        app.type("tv_edit", label);
        ((EditText) app.find(app.root(), "tv_edit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
    }

    /** The chosen-label list, its leading placeholder included. */
    private static int chips(AppDriver app) {
        return ((RecyclerView) app.find(app.root(), "select_flowlayout")).getAdapter().getItemCount();
    }
}
