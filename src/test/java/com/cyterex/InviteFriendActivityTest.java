package com.cyterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    @Test
    public void copyLinkCellCopiesTheShareUrlAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class)
                .putExtra("key_data", "{\"share_title\":\"Play\",\"share_msg\":\"Join me\",\"share_url\":\"https://invite.example/u/42\",\"share_img\":\"\"}");
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the cells are read on the task pool and shown on the main thread
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View copyCell = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null && activity.getString(R.string.b_share_copy_link).contentEquals(name.getText())) {
                copyCell = list.getChildAt(i);
            }
        }
        assertNotNull("the grid shows a copy-link cell", copyCell);
        copyCell.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://invite.example/u/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
