package com.game.aggregation.carousel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app under Robolectric (README, "Start the app"): creates the Application, starts the launcher
 * (or -Dlaunch.activity=class with -Dlaunch.extras=k=v,k=v), idles the main looper, prints the visible view
 * tree, writes a PNG of the window (-Dlaunch.out), then clicks each id of -Dlaunch.click=id1,id2 in turn.
 * Its name keeps it out of a plain "mvn test"; run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        startProviders(app);
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
        }
        intent = new Intent().setClassName(app, name);
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        String out = System.getProperty("launch.out", "target/screenshots/launch.png");
        report(activity, out);
        String clicks = System.getProperty("launch.click", "");
        int step = 0;
        for (String id : clicks.split(",")) {
            if (id.isBlank()) continue;
            int res = activity.getResources().getIdentifier(id.trim(), "id", activity.getPackageName());
            View view = activity.getWindow().getDecorView().findViewById(res);
            System.out.println("== click " + id + (view == null ? " (not found)" : ""));
            if (view != null) view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            report(activity, out.replace(".png", "-" + (++step) + ".png"));
        }
        callJs(activity.getWindow().getDecorView(), System.getProperty("launch.js", ""));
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

    /** What Android does before the activities and Robolectric leaves out: creates the manifest's providers. */
    @SuppressWarnings("unchecked")
    public static void startProviders(android.content.Context app) throws Exception {
        for (android.content.pm.ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    private static void report(Activity activity, String out) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        dump(root, 0);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(out);
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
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
