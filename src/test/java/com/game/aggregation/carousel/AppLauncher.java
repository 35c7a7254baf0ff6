package com.game.aggregation.carousel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import localserver.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric (README, "Start the app"): creates the Application (TestZeusApplication has
 * started the local server stand-in first), starts the launcher (or -Dlaunch.activity=class with
 * -Dlaunch.extras=k=v,k=v), idles the main looper, prints the visible view tree and the shown dialogs, writes a PNG
 * of the window (-Dlaunch.out), then does each step of -Dlaunch.click=id1,text:Label,type:id=text in turn. An
 * Activity that a step starts is followed (started with its intent), a finished one gives its result back.
 * Its name keeps it out of a plain "mvn test"; run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(application = DeviceZeusApplication.class) // the start's scheduled work runs, as on a device
public class AppLauncher {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private String lastToast;

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + ", server " + LocalServer.start().url());
        String name = System.getProperty("launch.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
        }
        Intent intent = new Intent().setClassName(app, name);
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        open(intent, -1);
        settle();
        String out = System.getProperty("launch.out", "target/screenshots/launch.png");
        report(out);
        int step = 0;
        for (String action : System.getProperty("launch.click", "").split(",")) {
            if (action.isBlank() || stack.isEmpty()) continue;
            act(action.trim());
            settle();
            report(out.replace(".png", "-" + (++step) + ".png"));
        }
        if (!stack.isEmpty()) callJs(top().getWindow().getDecorView(), System.getProperty("launch.js", ""));
    }

    /** -Dlaunch.js=name {json};name {json}: calls the hybrid page's JS API ("client") as its script would, printing each answer. */
    private static void callJs(View view, String calls) {
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getJavascriptInterface("client") != null) {
            android.webkit.WebView web = (android.webkit.WebView) view;
            app.hybrid.bridge.JsApiRegistry.Client client = (app.hybrid.bridge.JsApiRegistry.Client) shadowOf(web).getJavascriptInterface("client");
            for (String call : calls.split(";")) {
                if (call.isBlank()) continue;
                String[] parts = call.trim().split(" ", 2);
                String returned = client.invoke(parts[0], parts.length > 1 ? parts[1] : "{}", "onAnswer");
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("== js " + parts[0] + " returned: " + returned + " | page got: " + shadowOf(web).getLastLoadedUrl());
            }
        } else if (view instanceof ViewGroup && !calls.isBlank()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) callJs(((ViewGroup) view).getChildAt(i), calls);
        }
    }

    /** One step: "id" clicks the view with that id, "text:Label" the view showing that text, "type:id=text" types. */
    private void act(String action) {
        View view;
        if (action.startsWith("type:")) {
            int eq = action.indexOf('=');
            view = find(action.substring(5, eq), null);
            System.out.println("== type " + action.substring(5) + (view == null ? " (not found)" : ""));
            if (view instanceof TextView) ((TextView) view).setText(action.substring(eq + 1));
            return;
        }
        view = action.startsWith("text:") ? find(null, action.substring(5)) : find(action, null);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        System.out.println("== click " + action + (view == null ? " (not found)" : view.isEnabled() ? "" : " (disabled)"));
        if (view != null && view.isEnabled()) view.performClick();
    }

    /** The visible view with the id name or text, in the shown dialogs first, then in the top activity. */
    private View find(String id, String text) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : shownDialogs()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View found = search(root, id, text);
            if (found != null) return found;
        }
        return null;
    }

    private static View search(View view, String id, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (id != null && view.getId() != View.NO_ID && id.equals(idName(view))) return view;
        if (text != null && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = search(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper and the answers of the local server until things are still; follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Activity top = top();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                follow(next);
            } else if (top.isFinishing()) {
                close();
                if (stack.isEmpty()) return;
            }
        }
    }

    private void follow(ShadowActivity.IntentForResult next) throws Exception {
        android.content.ComponentName component = next.intent.getComponent();
        if (component == null || !component.getPackageName().equals(top().getPackageName())) {
            System.out.println("== started (not followed): " + next.intent);
            return;
        }
        for (int i = 0; i < stack.size(); i++) {
            Activity below = stack.get(i).get();
            if (below.getClass().getName().equals(component.getClassName()) && below.getPackageManager()
                    .getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (stack.size() > i + 1) close();
                System.out.println("== new intent " + component.getClassName());
                stack.get(i).newIntent(next.intent);
                return;
            }
        }
        stack.get(stack.size() - 1).pause();
        open(next.intent, next.requestCode);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== start " + cls.getName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.add(requestCode);
    }

    /** The top activity finished: it goes, and the one below it gets its result and comes back. */
    private void close() {
        int last = stack.size() - 1;
        ActivityController<? extends Activity> child = stack.remove(last);
        int requestCode = requestCodes.remove(last);
        System.out.println("== finished " + child.get().getClass().getName());
        int resultCode = shadowOf(child.get()).getResultCode();
        Intent data = shadowOf(child.get()).getResultIntent();
        child.pause().stop().destroy();
        if (stack.isEmpty()) return;
        Activity parent = top();
        if (requestCode >= 0) {
            ReflectionHelpers.callInstanceMethod(Activity.class, parent, "dispatchActivityResult",
                    ClassParameter.from(String.class, null), ClassParameter.from(int.class, requestCode),
                    ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
                    ClassParameter.from(String.class, "ACTIVITY_RESULT"));
        }
        stack.get(stack.size() - 1).resume();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private static List<Dialog> shownDialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) list.add(dialog);
        }
        return list;
    }

    /** What Android does before the activities and Robolectric leaves out: creates the manifest's providers. */
    @SuppressWarnings("unchecked")
    public static void startProviders(android.content.Context app) throws Exception {
        for (android.content.pm.ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    private void report(String out) throws Exception {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("== toast \"" + toast + '"');
        lastToast = toast;
        if (stack.isEmpty()) {
            System.out.println("== no activity left");
            return;
        }
        System.out.println("== " + top().getClass().getName());
        View root = top().getWindow().getDecorView();
        dump(root, 0);
        draw(root, out, 720, 1280);
        for (Dialog dialog : shownDialogs()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            View decor = dialog.getWindow().getDecorView();
            dump(decor, 0);
            draw(decor, out.replace(".png", "-dialog.png"), 640, 0);
        }
    }

    private static void draw(View root, String out, int width, int height) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : width;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), height > 0
                ? View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(out);
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception ignored) {
            return "0x" + Integer.toHexString(view.getId());
        }
    }

    private static void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) line.append(" #").append(idName(view));
        if (!view.isEnabled()) line.append(" (disabled)");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1);
        }
    }
}
