package com.ralnonia.ryx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.soloader.SoLoader;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.neo.duan.http.client.manager.HttpRequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Runs the app as a user would, inside Robolectric: starts the stand-in server, the launcher
 * activity from the manifest, and every activity the app starts after it (explicit or by action),
 * and acts on the top window: the latest dialog or popup of the top activity, else the activity.
 * It plays the device's part: delivers results, answers the permission dialog and the gallery,
 * gives shown TextureViews a surface, finishes (and prints) the pages shown WebViews load, prints toasts and
 * intents for other apps.
 * Used by the start (StartRunner) and by the job tests.
 */
public class AppDriver {
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screen that started each screen for a result. */
    private final Map<Activity, Activity> callers = new IdentityHashMap<>();
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    private final Set<TextureView> surfaced = Collections.newSetFromMap(new WeakHashMap<>());
    /** The page each WebView last finished loading. */
    private final Map<WebView, String> finished = new WeakHashMap<>();
    /** The latest request to another app that awaits its answer (the permission dialog, the gallery), and who asked. */
    private Intent outside;
    private Activity outsideCaller;
    private int toasts;

    public AppDriver() {
        // The host has no native library folder: Fresco's loader must not look for one.
        SoLoader.setInTestMode();
        server = StubServer.start(0);
        System.setProperty("ryx.baseUrl", server.baseUrl());
    }

    /** Starts the manifest's launcher activity. */
    public AppDriver launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(main).settle();
    }

    /** The app's activity that answers the intent, or null (another app's). */
    private static ComponentName resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return intent.getComponent() != null ? intent.getComponent()
                : info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    public AppDriver start(Intent intent) {
        ComponentName component = resolve(intent);
        if (component == null) {
            throw new IllegalStateException("no activity for " + intent);
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            // a device hands each screen its own copy of the extras
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, copy);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            stack.add(controller);
            // as on a device, a screen that finishes in onCreate is neither started nor resumed
            if (!controller.create().get().isFinishing()) {
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Lets the app run until it is quiet: the main looper, the server's replies, started and finished activities. */
    public AppDriver settle() {
        int quiet = 0;
        while (quiet < 4) {
            // a frame's time at a go, so layout passes and short posts run as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                Toast toast = ShadowToast.getLatestToast();
                String text = ShadowToast.getTextOfLatestToast();
                // a toast built on a view of its own has no plain text: its view's texts are read
                System.out.println("[toast] "
                        + (text == null && toast.getView() != null ? String.join(" ", texts(toast.getView())) : text));
            }
            if (followActivities() || giveSurfaces() || finishPages()) {
                quiet = 0;
                continue;
            }
            if (requestsRunning() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** The app's requests that have not reported back yet (its one OkHttp client). */
    private static int requestsRunning() {
        try {
            Field client = HttpRequestManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(HttpRequestManager.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the activities the top one asked for, in the order asked, or drops a finished one and
     * hands its result to the screen that started it for one; false if none. An intent for another
     * app is printed; if it wants a result, it waits for allow, deny or pick.
     */
    private boolean followActivities() {
        if (stack.isEmpty()) {
            return false;
        }
        Activity top = top();
        for (IntentForResult sent; (sent = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            requestCodes.put(sent.intent, sent.requestCode);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent next : started) {
            Integer requestCode = requestCodes.remove(next);
            boolean forResult = requestCode != null && requestCode >= 0;
            if (resolve(next) != null) {
                start(next);
                if (forResult) {
                    callers.put(top(), top);
                }
            } else {
                System.out.println(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())
                        ? "[permission] " + Arrays.toString(next.getStringArrayExtra(PERMISSION_NAMES)) + ": allow or deny"
                        : "[intent] " + next.getAction() + " " + (next.getData() != null ? next.getData() : next.getType()));
                if (forResult) {
                    outside = next;
                    outsideCaller = top;
                }
            }
        }
        if (!started.isEmpty()) {
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity done = stack.get(i).get();
            if (done.isFinishing()) {
                stack.remove(i).pause().stop().destroy();
                Activity caller = callers.remove(done);
                if (caller != null && !caller.isDestroyed()) {
                    shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).resume();
                }
                return true;
            }
        }
        return false;
    }

    /** Gives each shown TextureView of the top screen a surface, as the device's compositor does; false if none was new. */
    private boolean giveSurfaces() {
        boolean given = false;
        if (!stack.isEmpty()) {
            for (View view : all(top().getWindow().getDecorView(), v -> v instanceof TextureView && v.getWidth() > 0)) {
                TextureView video = (TextureView) view;
                if (video.getSurfaceTextureListener() != null && surfaced.add(video)) {
                    video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), video.getWidth(), video.getHeight());
                    given = true;
                }
            }
        }
        return given;
    }

    /**
     * Prints each new page a shown WebView of the top screen loads (`[web] URL`) and tells its client
     * that the page has loaded, once a page, as the device's browser does; false if none was new.
     */
    private boolean finishPages() {
        boolean told = false;
        if (!stack.isEmpty()) {
            for (View view : all(top().getWindow().getDecorView(), v -> v instanceof WebView)) {
                WebView web = (WebView) view;
                String url = shadowOf(web).getLastLoadedUrl();
                // a script run on the page loads no page
                if (url != null && !url.startsWith("javascript:") && !url.equals(finished.put(web, url))) {
                    System.out.println("[web] " + url);
                    if (shadowOf(web).getWebViewClient() != null) {
                        shadowOf(web).getWebViewClient().onPageFinished(web, url);
                    }
                    told = true;
                }
            }
        }
        return told;
    }

    /** The user answers the system's permission dialog. */
    public AppDriver answerPermissions(boolean allow) {
        if (outside == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(outside.getAction())) {
            throw new IllegalStateException("no permission is asked for");
        }
        String[] names = outside.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        return answer(new Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The user turns these permissions (CAMERA, ...) on in the system's settings for the app. */
    public AppDriver grant(String... names) {
        for (String name : names) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + name);
        }
        return settle();
    }

    /** The user picks this file in the gallery (or any other app asked for a result). */
    public AppDriver pick(String path) {
        if (outside == null) {
            throw new IllegalStateException("no other app is open");
        }
        return answer(new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile())));
    }

    private AppDriver answer(Intent data) {
        Intent asked = outside;
        outside = null;
        shadowOf(outsideCaller).receiveResult(asked, Activity.RESULT_OK, data);
        return settle();
    }

    /** Closes every screen and starts the app again from its launcher: a returning user. */
    public AppDriver restart() {
        close();
        return launch();
    }

    /** Moves the app's clock on (delayed posts such as a splash's timer), then settles. */
    public AppDriver waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    /** The device turns: the top screen is destroyed and created anew, as on a configuration change. */
    public AppDriver rotate() {
        stack.get(stack.size() - 1).recreate();
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The root view the user sees on top: the top activity's latest shown dialog or popup, else the activity. */
    public View window() {
        return window(false);
    }

    /**
     * The top window that takes touches, or keys (an activity's dialogs and popups lie above it;
     * a popup on its way out takes neither).
     */
    private View window(boolean forKeys) {
        View screen = top().getWindow().getDecorView();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            Context owner = window.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            int refuses = forKeys ? WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            if (window != screen && window.isShown() && owner == top()
                    && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & refuses) == 0) {
                return window;
            }
        }
        return screen;
    }

    /**
     * Taps the shown view with this id name or, failing that, this text ("TARGET #N" the N-th),
     * scrolling lists down to it. A row of a list is picked through its list; a disabled view ignores the tap.
     */
    public AppDriver tap(String target) {
        View view = find(target);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view.isEnabled()) {
            view.performClick();
        } else {
            System.out.println("[disabled] " + target);
        }
        return settle();
    }

    /**
     * A finger pulls this refresh layout down from its top (a sideways one leftwards, past its end)
     * across the screen and lets go; the app then loads.
     */
    public AppDriver pull(String target) {
        View layout = find(target);
        boolean sideways = layout instanceof HorizontalSmoothRefreshLayout;
        float reach = sideways ? -layout.getResources().getDisplayMetrics().widthPixels
                : layout.getResources().getDisplayMetrics().heightPixels;
        float x = layout.getWidth() * (sideways ? 0.9f : 0.5f);
        float y = layout.getHeight() * (sideways ? 0.5f : 0.1f);
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float moved = reach * Math.min(step, 10) / 10;
            MotionEvent touch = MotionEvent.obtain(now, now + step * 16L, action, sideways ? x + moved : x, sideways ? y : y + moved, 0);
            layout.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // the layout springs to its loading place before it calls the app
        return waitFor(1000);
    }

    /**
     * Starts the app's activity of this class (named from the app's package on, e.g.
     * ui.activity.moment.MomentActivity) with these extras (name=value, a number as an int), as the
     * system's `am start` does.
     */
    public AppDriver open(String name, String... extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, app.getPackageName() + "." + name);
        for (String extra : extras) {
            String[] pair = extra.split("=", 2);
            if (pair[1].matches("-?\\d+")) {
                intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        return start(intent).settle();
    }

    /** Sets a RatingBar to this many stars by a touch on that star. */
    public AppDriver rate(String target, int stars) {
        RatingBar bar = (RatingBar) find(target);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * (stars - 0.5f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(touch);
            touch.recycle();
        }
        return settle();
    }

    /** Taps the link (a clickable span) with this text. */
    public AppDriver tapLink(String text) {
        View view = find(text);
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            throw new IllegalStateException("no link: " + text + " in " + texts());
        }
        Spanned spanned = (Spanned) ((TextView) view).getText();
        int at = spanned.toString().indexOf(text);
        ClickableSpan[] links = spanned.getSpans(at, at + text.length(), ClickableSpan.class);
        links[0].onClick(view);
        return settle();
    }

    public AppDriver type(String idName, String text) {
        List<View> edits = all(find(idName), v -> v instanceof EditText);
        if (edits.isEmpty()) {
            throw new IllegalStateException("no text field: " + idName);
        }
        EditText edit = (EditText) edits.get(0);
        edit.setText(text.replace("{sms}", String.valueOf(server.lastSmsCode())));
        // the cursor ends after the typed text, as after typing
        edit.setSelection(edit.length());
        return settle();
    }

    /** The back key, sent to the top window that takes keys. */
    public AppDriver back() {
        View window = window(true);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** The texts the user sees on top, in screen order. */
    public List<String> texts() {
        return texts(window());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root, v -> v instanceof TextView && ((TextView) v).getText().length() > 0)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The shown view on top with this id (of a pager, on its shown page). */
    public View view(int id) {
        return all(window(), v -> v.getId() == id).get(0);
    }

    /** Prints the top screen and writes its picture to target/screens/NN-Name.png. */
    public void show(int step) {
        if (top() == null) {
            System.out.println("[" + step + "] the app is closed");
            return;
        }
        String name = top().getClass().getSimpleName();
        View root = window();
        // drawn before the texts are read: a draw ends a pager's scroll, as the device's frames do
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", step, name)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                System.out.println("no picture: " + e);
            }
        }
        System.out.println("[" + step + "] " + name + ": " + texts());
    }

    /** Closes every screen (so none hears a later test's events), then the server. */
    public void stop() {
        close();
        server.stop();
    }

    private void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            activity.finish();
            if (!activity.isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        stack.clear();
        callers.clear();
        outside = null;
    }

    /** The view for a tap or type: see tap. */
    private View find(String target) {
        Matcher nth = Pattern.compile("(.+) #(\\d+)").matcher(target);
        String wanted = nth.matches() ? nth.group(1) : target;
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        int waits = 0;
        for (int page = 0; page < 50; page++) {
            View root = window();
            int id = root.getResources().getIdentifier(wanted, "id", RuntimeEnvironment.getApplication().getPackageName());
            List<View> found = all(root, v -> id != 0 && v.getId() == id);
            if (!found.isEmpty() && found.get(0) instanceof RollPagerView) {
                return bannerPage((RollPagerView) found.get(0), nth.matches() ? n : 0);
            }
            if (found.isEmpty()) {
                found = all(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(wanted));
            }
            if (found.isEmpty()) {
                found = all(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(wanted));
            }
            if (found.size() >= n) {
                return found.get(n - 1);
            }
            // with no list to scroll, a screen that loads on a thread of its own gets a moment
            if (!scrollDown(root) && ++waits > 20) {
                break;
            }
        }
        throw new IllegalStateException("nothing to tap: " + target + " in " + texts());
    }

    /** The page a banner shows, turned first (with no animation) to its N-th page when N is given (not 0). */
    public View bannerPage(RollPagerView banner, int n) {
        ViewPager pager = banner.getViewPager();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
        if (count == 0) {
            throw new IllegalStateException("nothing to tap: the banner has no pages");
        }
        // taken at once, before the banner turns on by itself; each page is tagged with its place (AdBannerAdapter)
        if (n > 0) {
            pager.setCurrentItem(pager.getCurrentItem() / count * count + n - 1, false);
        }
        return all(pager, v -> v.getParent() == pager && Integer.valueOf(pager.getCurrentItem() % count).equals(v.getTag())).get(0);
    }

    /** Scrolls each shown list that can go further down by half its height; false if none can. */
    private boolean scrollDown(View root) {
        List<View> lists = all(root, v -> (v instanceof AbsListView || v instanceof RecyclerView) && v.canScrollVertically(1));
        for (View list : lists) {
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight() / 2);
            } else {
                list.scrollBy(0, list.getHeight() / 2);
            }
        }
        settle();
        return !lists.isEmpty();
    }

    /** The shown views that are wanted, in screen order. */
    public static List<View> all(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        collect(root, wanted, found);
        return found;
    }

    private static void collect(View view, Predicate<View> wanted, List<View> found) {
        // visible all the way down from the root (a toast's view is shown in no window of the app)
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (wanted.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof ViewPager) || onShownPage((ViewPager) view, child)) {
                    collect(child, wanted, found);
                }
            }
        }
    }

    /** Whether this child of a pager is its decor or the page it shows (its other pages lie beside it, off screen). */
    private static boolean onShownPage(ViewPager pager, View child) {
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return params.isDecor || position.getInt(params) == pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
