/*
 * End-to-end tests of the wardrobe tab. Each test signs up a new member through the app's screens.
 * It then either fills in the new-clothes form or seeds items straight through the app's Retrofit
 * client, and checks what the lists, statistics and filter screens show. Every test uses its own
 * mobile number, because AppDriver keeps one server for the whole run. The static helpers at the
 * end read the current screen's list inside its RefreshRecyclerView. They flatten each row to its
 * visible texts, and ClothesRulesTest uses them too.
 */
package com.elvetec.wardrobeassistant;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvetec.common.recyclerview.RefreshRecyclerView;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.bean.ClothesListData.DataBean.RowsBean;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.ClothesJson;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;
import com.elvetec.wardrobeassistant.ui.check.ShowImgActivity;
import com.elvetec.wardrobeassistant.ui.check.category.CategoryChildrenActivity;
import com.elvetec.wardrobeassistant.ui.check.statistics.CategoryStatisticsActivity;
import com.elvetec.wardrobeassistant.ui.home.MainActivity;
import com.elvetec.wardrobeassistant.ui.home.collocation.AddCollocationActivity;
import com.elvetec.wardrobeassistant.ui.newitem.NewClothesActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wardrobe tab on the running app against the API stand-in: adding clothes, the list of
 * all clothes, the statistics and checking by category, colour and label.
 */
@RunWith(RobolectricTestRunner.class)
public class ClothesTest {

    @Test
    public void addClothes() throws Exception {
        AppDriver app = signUp("13700000101");
        // 拍照 leaves the app for the camera. AppDriver answers with a generated picture, so the
        // form opens with an image already set. Saving with nothing else filled in is refused.
        app.tap("添加单品").tap("拍照").activity(NewClothesActivity.class);
        app.menu(R.id.action_text);
        assertEquals("请完善信息", app.toast());

        app.tap("item_classification").tap("上装").tap("T恤");
        // Done on the still-empty field after 休闲 adds no label. The typed 免烫 follows, which is why
        // label_text reads 休闲,免烫.
        app.tap("label").tap("休闲").done("tv_edit").type("tv_edit", "免烫").done("tv_edit").menu(R.id.action_text);
        app.tap("color");
        tapRow(app, 0);
        tapRow(app, 1);
        app.menu(R.id.action_text).tap("season").tap("夏季").menu(R.id.action_text);
        assertEquals(Arrays.asList("T恤", "休闲,免烫", "夏季"),
                Arrays.asList(text(app, "classification_text"), text(app, "label_text"), text(app, "season_text")));
        // A new picture from the album replaces the camera's, and its crop is what is uploaded.
        app.tap("点击更换图片").tap("从手机相册选取");
        // A price of only "." is refused just like an empty form.
        app.type("name", "白T恤").type("price", ".").menu(R.id.action_text);
        assertEquals("请完善信息", app.toast());
        // While the picture storage can't be reached, the item is not saved.
        String images = System.getProperty("wardrobe.images.url");
        // Points the picture storage at an address the upload can't reach. The save fails with
        // 未知异常 and the form stays open.
        System.setProperty("wardrobe.images.url", "http://127.0.0.1:1/img/");
        app.type("price", "59.9").menu(R.id.action_text);
        // The property can be restored before the toast is read, because menu() settles and the
        // failed upload has already run.
        System.setProperty("wardrobe.images.url", images);
        assertEquals("未知异常", app.toast());
        app.activity(NewClothesActivity.class);
        // With the address back, the same form now saves, and the app moves on to the list of all
        // clothes.
        app.menu(R.id.action_text);

        app.activity(AllClothesActivity.class);
        assertEquals("上传衣服成功", app.toast());
        assertEquals(Arrays.asList("白T恤", "没有更多了"), rows(app));
        JsonObject saved = new Gson().toJsonTree(listed(app).get(0)).getAsJsonObject();
        // 101 is the T恤 picked under 上装 (parent 1). The colours are stored in the order rows 0 and
        // 1 were tapped.
        assertEquals(Arrays.asList("101", "休闲,免烫", "#FFFFFF,#000000", "夏季", "59.9"), Arrays.stream(
                new String[]{"category", "label", "color", "season", "price"}).map(k -> saved.get(k).getAsString()).collect(Collectors.toList()));
        // The crop went to the picture storage under its own path, and the row shows what is served there.
        String img = saved.get("imgs").getAsString();
        // The part after the images URL is an absolute file path, which gives the double slash.
        // Below, that file is read from disk and compared byte for byte with what the URL serves.
        assertTrue(img, img.matches(".*/img//.*/IMG_.*\\.jpg"));
        try (InputStream served = new URL(img).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(img.substring(AppDriver.server().imagesUrl().length()))), served.readAllBytes());
        }
        // A BitmapDrawable means the served picture was decoded into the row's image view.
        assertTrue(((ImageView) list(app).getChildAt(0).findViewById(R.id.clothes_img)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void allClothes() {
        AppDriver app = signUp("13700000102");
        // Seeded through the API, so no form is needed. The list shows rows in reverse order of
        // seeding.
        seed("黑T恤", 101, 50, "#000000", "休闲", "夏季");
        seed("牛仔裤", 601, 120, "#000080", "棉", "全年");
        app.tap("全部衣服");
        // 没有更多了 is the list's footer row, which rows() counts like any other row.
        assertEquals(Arrays.asList("牛仔裤", "黑T恤", "没有更多了"), rows(app));

        app.tap("筛选").tap("item_classification").tap("裤子").tap("牛仔裤").menu(R.id.action_text);
        assertEquals(Arrays.asList("牛仔裤", "没有更多了"), rows(app));

        String img = listed(app).get(0).getImgs();
        app.tap("牛仔裤");
        // Tapping a row opens the full picture with the item's imgs URL as its img extra.
        assertEquals(img, app.activity(ShowImgActivity.class).getIntent().getStringExtra("img"));
        app.tap("show_img").activity(AllClothesActivity.class);

        // A long press opens a menu. Its 删除 removes the item, leaving only the footer.
        app.longTap("牛仔裤").tap("删除");
        assertEquals(Arrays.asList("没有更多了"), rows(app));

        // An outfit's item is picked from the list and comes back as the item's picture.
        app.back().tap("搭配").tap("add_collocation").tap("item_recycler>img").tap("黑T恤");
        RecyclerView items = (RecyclerView) app.find(app.activity(AddCollocationActivity.class).getWindow().getDecorView(), "item_recycler");
        // The outfit adapter holds picture URL strings, and slot 0 now holds the picked item's
        // imgs.
        assertEquals("http://images.example/黑T恤.jpg", ((BaseQuickAdapter<?, ?>) items.getAdapter()).getData().get(0));
    }

    @Test
    public void statistics() {
        AppDriver app = signUp("13700000103");
        seed("衬衫", 102, 50, "#FFFFFF", "通勤", "春季");
        seed("卫衣", 103, 30.5, "#808080", "休闲", "秋季");
        seed("短裤", 603, 120, "#000000", "棉", "夏季");
        app.tap("衣橱统计");
        // The total is 50 + 30.5 + 120 = 200.5.
        assertEquals(Arrays.asList("3", "200.5"), Arrays.asList(text(app, "count"), text(app, "all_price")));

        app.tap("count_layout").activity(CategoryStatisticsActivity.class);
        // Counts are grouped by parent: 102 and 103 fall under 上装, and 603 under 裤子.
        assertEquals(Arrays.asList("上装 2", "裤子 1"), rows(app));
        app.back().tap("price_layout");
        // 上装 is 50 + 30.5 = 80.5. The whole sum 120 prints as 120.0, so prices are shown as
        // doubles.
        assertEquals(Arrays.asList("上装 80.5", "裤子 120.0"), rows(app));
    }

    @Test
    public void checkByCategoryColourAndLabel() {
        AppDriver app = signUp("13700000104");
        seed("黑T恤", 101, 50, "#000000", "休闲", "夏季");
        seed("白衬衫", 102, 80, "#FFFFFF", "通勤", "春季");
        seed("黑短裤", 603, 60, "#000000", "休闲", "夏季");

        app.tap("按分类查看");
        assertEquals("上装 2", rows(app).get(0));
        // Row 5 is 裤子 because parents are listed in id order. 开衫 has no clothes yet still shows a
        // row with 0.
        assertEquals(Arrays.asList("开衫 0", "裤子 1"), Arrays.asList(rows(app).get(1), rows(app).get(5)));
        app.tap("上装").activity(CategoryChildrenActivity.class);
        assertEquals("全部上装 2", texts(app.find(app.root(), "all")));
        assertEquals(Arrays.asList("T恤 1", "衬衫 1", "卫衣 0", "毛衣 0"), rows(app));
        app.tap("T恤");
        assertEquals("T恤", text(app, "toolbar_title"));
        assertEquals(Arrays.asList("黑T恤", "没有更多了"), rows(app));
        // 全部上装 lists both 上装 items across their children, newest seeded first.
        app.back().tap("上装").tap("全部上装");
        assertEquals(Arrays.asList("白衬衫", "黑T恤", "没有更多了"), rows(app));

        app.back().back().tap("按颜色查看");
        // One cell per distinct colour, showing how many items wear it. Black covers two items and
        // white one.
        RecyclerView cells = list(app);
        int white = -1;
        for (int i = 0; i < cells.getChildCount(); i++) {
            int colour = ((ColorDrawable) cells.getChildAt(i).findViewById(R.id.color_item).getBackground()).getColor();
            assertEquals(colour == Color.WHITE ? "1" : "2", texts(cells.getChildAt(i)));
            if (colour == Color.WHITE) white = i;
        }
        assertEquals(2, cells.getChildCount());
        // The white cell's index is found above rather than assumed, since cell order isn't fixed
        // by this test.
        tapRow(app, white);
        assertEquals(Arrays.asList("白衬衫", "没有更多了"), rows(app));

        app.back().back().tap("按标签查看");
        // The label counts: 休闲 is on two items and 通勤 on one.
        assertEquals(Arrays.asList("休闲 2", "通勤 1"), rows(app));
        app.tap("休闲");
        assertEquals(Arrays.asList("黑短裤", "黑T恤", "没有更多了"), rows(app));
    }

    /** Registers through the app's own screens, as a user does, and comes back to the wardrobe tab. */
    static AppDriver signUp(String mobile) {
        AppDriver app = new AppDriver().launch(MainActivity.class, null);
        // The verification code is read from the server's record for this mobile, so sign-up
        // completes without the user receiving it.
        app.tap("我的").tap("登录").tap("注册").type("phone_number", mobile).tap("获取验证码")
                .type("security_code", AppDriver.server().lastCode(mobile)).type("password", "secret1")
                .tap("log_in").tap("衣橱");
        return app;
    }

    /** Saves a piece of clothing for the signed-in member through the app's API. */
    private static void seed(String name, int category, double price, String color, String label, String season) {
        // The member id comes from the app's state after signUp, so seeding needs a signed-in
        // driver first. The JSON is RSA-encrypted as the app sends it, and blockingFirst waits for
        // the server's answer.
        ClothesJson json = new ClothesJson(WardrobeApplication.getMemberId(), "http://images.example/" + name + ".jpg",
                category, name, price, color, label, season);
        assertTrue(RetrofitFactory.getInstance().submitClothes(RSA.getEncryptString(json)).blockingFirst().isSuccess());
    }

    static RecyclerView list(AppDriver app) {
        // find returns the RefreshRecyclerView wrapper by id; the rows live in its inner
        // RecyclerView.
        return ((RefreshRecyclerView) app.find(app.root(), "recyclerview")).getRecyclerView();
    }

    /** The rows the screen's list shows, each its texts joined by spaces. */
    static List<String> rows(AppDriver app) {
        List<String> rows = new ArrayList<>();
        // getChildCount counts laid-out children only, so rows beyond the laid-out area aren't
        // included.
        for (int i = 0; i < list(app).getChildCount(); i++) rows.add(texts(list(app).getChildAt(i)));
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<RowsBean> listed(AppDriver app) {
        // Reads the adapter's data rather than the views, giving the RowsBean objects as parsed
        // from the server.
        return ((RecyclerArrayAdapter<RowsBean>) list(app).getAdapter()).getAllData();
    }

    static void tapRow(AppDriver app, int i) {
        // Clicks the child view directly, so i indexes laid-out rows, not adapter positions.
        list(app).getChildAt(i).performClick();
        app.settle();
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.find(app.root(), id)).getText().toString();
    }

    static String texts(View v) {
        // Hidden views add nothing. Empty texts are skipped so that no double spaces appear
        // between words.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(t);
        }
        return sb.toString();
    }
}
