package com.cyterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SocialShareTest {

    @Test
    public void shareSheetListsAnInstalledShareTargetAndSharesToIt() throws Exception {
        // FileProvider keeps each authority's roots in a static map; an earlier test's temp folders may be there
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ResolveInfo chat = new ResolveInfo();
        chat.nonLocalizedLabel = "Chat";
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.ShareActivity";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        File apk = new File(activity.getCacheDir(), "carousel.apk");
        apk.createNewFile();
        HashMap<String, Object> pve = new HashMap<>();
        pve.put("pve_cur", "/me/share");

        SocialShare.INSTANCE.share(activity.getSupportFragmentManager(), "https://invite.example/u/42", apk.getPath(), true, pve);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((com.google.android.material.bottomsheet.BottomSheetDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("share_dialog")).getDialog().getWindow().getDecorView();
        View chatCell = findCell(sheet, "Chat");
        assertNotNull("the sheet lists the installed share target", chatCell);
        chatCell.performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.chat", sent.getPackage());
        // the first tab shares the file, through the app's FileProvider
        assertEquals("content://com.game.aggregation.carousel.fileprovider/cache/carousel.apk",
                String.valueOf(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    // the cell named label in the pager's tabs
    private static View findCell(View view, String label) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.name);
                if (name != null && label.contentEquals(name.getText())) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
