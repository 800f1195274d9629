package com.ralnonia.ryx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.neo.duan.http.client.manager.HttpRequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Runs the app as a user would, inside Robolectric: starts the stand-in server, the launcher
 * activity from the manifest, and every activity the app starts after it (explicit or by action),
 * and acts on the top window: the latest dialog or popup that shows, else the top activity.
 * Used by the start (StartRunner) and by the job tests.
 */
public class AppDriver {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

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

    public AppDriver start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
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
            controller.setup();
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
            if (followActivities()) {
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

    /** Starts the next activity some activity asked for, or drops a finished one; false if none. */
    private boolean followActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (next != null) {
                start(next);
                return true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).resume();
                }
                return true;
            }
        }
        return false;
    }

    /** Moves the app's clock on (delayed posts such as a splash's timer), then settles. */
    public AppDriver waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The root view the user sees on top: a showing dialog or popup, else the top activity. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView().getRootView();
        }
        return top().getWindow().getDecorView();
    }

    /** Taps the view with this id name or, failing that, the visible text. */
    public AppDriver tap(String target) {
        View view = find(window(), target);
        if (view == null) {
            throw new IllegalStateException("nothing to tap: " + target + " in " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /** Taps the link (a clickable span) with this text. */
    public AppDriver tapLink(String text) {
        View view = findText(window(), text);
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
        View view = find(window(), idName);
        EditText edit = view instanceof EditText ? (EditText) view : firstEdit(view);
        if (edit == null) {
            throw new IllegalStateException("no text field: " + idName);
        }
        edit.setText(text.replace("{sms}", String.valueOf(server.lastSmsCode())));
        return settle();
    }

    public AppDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** The texts the user sees on top, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(window(), texts);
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

    /** Prints the top screen and writes its picture to target/screens/NN-Name.png. */
    public void show(int step) {
        if (top() == null) {
            System.out.println("[" + step + "] the app is closed");
            return;
        }
        String name = top().getClass().getSimpleName();
        System.out.println("[" + step + "] " + name + ": " + texts());
        View root = window();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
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

    /** Closes every screen (so none hears a later test's events), then the server. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            activity.finish();
            if (!activity.isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        stack.clear();
        server.stop();
    }

    private static View find(View root, String target) {
        int id = root.getResources().getIdentifier(target, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null && byId.isShown()) {
                return byId;
            }
        }
        return findText(root, target);
    }

    /** The shown text view whose text is exactly this, else the first one that contains it. */
    private static View findText(View root, String text) {
        View exact = findText(root, text, true);
        return exact != null ? exact : findText(root, text, false);
    }

    private static View findText(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = firstEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
