package com.elvetec.wardrobeassistant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: starts the API stand-in once, points the app
 * at it through its two settings, starts screens the way the app starts them, delivers results,
 * stands in for the camera, the album and outside apps, and prints what the screen shows.
 */
public class AppDriver {

    private static ApiServer sServer;

    /** One API stand-in for the whole run, so that the app's settings never change under it. */
    public static synchronized ApiServer server() {
        if (sServer == null) {
            sServer = ApiServer.start(0);
            System.setProperty("wardrobe.api.url", sServer.url());
            System.setProperty("wardrobe.rsa.key", sServer.publicKey());
            System.setProperty("wardrobe.images.url", sServer.imagesUrl());
        }
        return sServer;
    }

    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final List<Integer> mRequestCodes = new ArrayList<>();
    /** What the last step handed to an app outside this one (a browser, Taobao, settings). */
    public Intent external;
    private CharSequence mLastToast;

    public AppDriver() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test has its own data dir, while FileProvider keeps the first one's paths for good.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the launcher screen and follows the app to wherever it settles. */
    public AppDriver launch(Class<? extends Activity> cls, Intent intent) {
        start(intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent.setClass(RuntimeEnvironment.getApplication(), cls), -1);
        settle();
        return this;
    }

    public Activity activity() {
        return mStack.get(mStack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> cls) {
        Activity a = activity();
        if (!cls.isInstance(a)) throw new AssertionError("on " + a.getClass().getSimpleName() + ", not " + cls.getSimpleName() + "\n" + screen());
        return (T) a;
    }

    /** Lets the main looper and the network threads run until nothing is left to do. */
    public AppDriver settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow() || requesting();
            if (busy) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 400) break;
            sleep(20);
        }
        return this;
    }

    /** Whether an RxJava io or a Glide thread is running, as it does while a request waits for its answer. */
    private static boolean requesting() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ((t.getName().startsWith("RxCachedThreadScheduler") || t.getName().startsWith("glide-")) && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Runs the main looper's clock forward, for delays such as a countdown or a splash. */
    public AppDriver wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return settle();
    }

    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            moved = true;
            Activity from = activity();
            int code = -1;
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(next)) code = forResult.requestCode;
            start(next, code);
        }
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (!mStack.get(i).get().isFinishing()) continue;
            moved = true;
            if (i == mStack.size() - 1) {
                finishTop();
            } else { // finished under the screen it started: it goes, with no result to deliver
                mRequestCodes.remove(i);
                mStack.remove(i).destroy();
            }
        }
        return moved;
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside(intent, requestCode);
            return;
        }
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = 0; i < mStack.size(); i++) {
                    if (mStack.get(i).get().getClass().getName().equals(component.getClassName())) {
                        while (mStack.size() > i + 1) finishTop();
                        mStack.get(i).newIntent(intent);
                        return;
                    }
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (!mStack.isEmpty()) mStack.get(mStack.size() - 1).pause().stop();
            mStack.add(Robolectric.buildActivity(cls, intent).setup());
            mRequestCodes.add(requestCode);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The camera, the album and outside apps: a picture is taken or picked; a page is opened. */
    private void outside(Intent intent, int requestCode) {
        String action = intent.getAction();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            return; // the system's permission dialog: see answerPermissions
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            writePicture(out);
            result(requestCode, Activity.RESULT_OK, new Intent());
        } else if (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + System.nanoTime() + ".jpg");
            writePicture(Uri.fromFile(file));
            result(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } else {
            external = intent;
            System.out.println("[opened outside the app] " + intent);
        }
    }

    private void writePicture(Uri uri) {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(154, 108, 92));
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> top = mStack.remove(mStack.size() - 1);
        int code = mRequestCodes.remove(mRequestCodes.size() - 1);
        Activity done = top.get();
        top.pause().stop().destroy();
        if (mStack.isEmpty()) return;
        result(code, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        mStack.get(mStack.size() - 1).restart().resume();
    }

    private void result(int requestCode, int resultCode, Intent data) {
        if (requestCode < 0) return;
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity(), requestCode, resultCode, data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The views a user sees now: the top dialog if one shows, else the top screen. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activity().getWindow().getDecorView();
    }

    /** Taps the visible view with this text or id name (a list row is tapped through its item). */
    public AppDriver tap(String what) {
        View v = find(root(), what);
        if (v == null) throw new AssertionError("nothing to tap: " + what + "\n" + screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    public AppDriver longTap(String what) {
        View v = find(root(), what);
        if (v == null) throw new AssertionError("nothing to press: " + what + "\n" + screen());
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        return settle();
    }

    /** Taps the toolbar menu item (确定), as a user does at the top right. */
    public AppDriver menu(int id) {
        activity().onOptionsItemSelected(new RoboMenuItem(id));
        return settle();
    }

    public AppDriver type(String id, String text) {
        field(id).setText(text);
        return this;
    }

    private EditText field(String id) {
        View v = find(root(), id);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + id + "\n" + screen());
        return (EditText) v;
    }

    /** The keyboard's Done on the field with this id name. */
    public AppDriver done(String id) {
        field(id).onEditorAction(EditorInfo.IME_ACTION_DONE);
        return settle();
    }

    /** Touches the cell of this day in the calendar's shown month: a row of weekdays, then weeks from Sunday. */
    public AppDriver day(int day) {
        ViewPager grid = (ViewPager) find(root(), "calendar");
        // A page turn moves on drawn frames, and nothing draws here: bring the shown page to rest.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        grid.computeScroll();
        grid.computeScroll();
        // The calendar's pages are months, today's in the middle of its 1200.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, grid.getCurrentItem() - 600);
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7;
        float y = (cell / 7 + 1.5f) * grid.getHeight() / 7;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle();
    }

    /** The back key, as the system delivers it (down, then up), so that onKeyDown overrides see it. */
    public AppDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.cancel();
        else {
            activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /**
     * Pulls the list with this id name down and lets go, as a user does to refresh it. The pull's
     * animations repost themselves at once, so here the looper clock moves in 16 ms frames until
     * the refresh is done and the header is back.
     */
    public AppDriver pull(String what) {
        View v = find(root(), what);
        while (!(v instanceof PtrFrameLayout)) v = ((ViewGroup) v).getChildAt(0);
        PtrFrameLayout ptr = (PtrFrameLayout) v;
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 310; y += 20) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 310, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) {
            boolean ran = false;
            for (int n = 0; n < 1000 && !looper.isIdle(); n++, ran = true) looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            quiet = ran || ptr.isRefreshing() ? 0 : quiet + 1;
            sleep(10);
        }
        return settle();
    }

    /** Scrolls the list with this id name to its end (or its top), as a user flings it. */
    public AppDriver scroll(String what, boolean up) {
        RecyclerView list = list(find(root(), what));
        list.scrollToPosition(up ? 0 : list.getAdapter().getItemCount() - 1);
        return settle();
    }

    /** The first RecyclerView at or under v. */
    public static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Answers the screen's permission request in the system dialog: allow or deny all. */
    public AppDriver answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    /**
     * The first visible view with this text or id name; "what#N" is the N-th of them (from 1), and
     * "a>b" is b inside a (e.g. "item_recycler>img").
     */
    public View find(View v, String what) {
        int in = what.indexOf('>');
        if (in > 0) {
            View scope = find(v, what.substring(0, in));
            return scope == null ? null : find(scope, what.substring(in + 1));
        }
        int n = 1;
        int hash = what.lastIndexOf('#');
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(what.substring(hash + 1));
            what = what.substring(0, hash);
        }
        List<View> found = new ArrayList<>();
        collect(v, what, found, n);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void collect(View v, String what, List<View> found, int n) {
        if (v.getVisibility() != View.VISIBLE || found.size() >= n) return;
        if (v.getId() > 0 && what.equals(idName(v))
                || v instanceof TextView && !(v instanceof EditText) && what.contentEquals(((TextView) v).getText())) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), what, found, n);
        }
    }

    public String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** What the screen shows, one view a line, with the newest toast. */
    public String screen() {
        if (mStack.isEmpty()) return "== no screen: the app has closed ==\n";
        StringBuilder sb = new StringBuilder("== " + activity().getClass().getSimpleName() + " ==\n");
        print(root(), sb, "");
        CharSequence t = ShadowToast.getTextOfLatestToast();
        if (t != null && t != mLastToast) sb.append("[toast] ").append(t).append('\n');
        mLastToast = t;
        return sb.toString();
    }

    private void print(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? idName(v) : null;
        if (v instanceof EditText) {
            sb.append(indent).append("[").append(id).append(": ").append(((EditText) v).getText()).append("]  (").append(((EditText) v).getHint()).append(")\n");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(indent).append(v.isClickable() || v.getParent() instanceof View && ((View) v.getParent()).isClickable() ? "(" + ((TextView) v).getText() + ")" : ((TextView) v).getText()).append('\n');
        } else if (v instanceof ImageView && id != null) {
            sb.append(indent).append("<").append(id).append(">\n");
        } else if (v instanceof RecyclerView) {
            sb.append(indent).append("list ").append(id).append(": ").append(((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount()).append(" items\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), sb, v instanceof RecyclerView ? indent + "  " : indent);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
