/*
 * Share picker activity that shows share cells in a three-column grid over a tappable mask. The
 * share JSON arrives as the "key_data" intent extra, and the view model loads the cell list, which
 * a LiveData observer passes to the adapter. A cell tap is first tracked as a click event, then
 * either downloads the share image on a background thread, after which the view model publishes a
 * target and Uri pair that this activity turns into a share intent, or copies the share URL to the
 * clipboard. Both paths finish the activity, and launching or finishing uses a fade instead of the
 * base slide.
 */
package com.cyterex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.sdk.support.AppContext;

import l1.CopyLinkCell;
import l1.ShareTarget;

import com.cyterex.model.JsShareData;
import com.cyterex.view.CellAdapter;
import com.cyterex.viewmodel.InviteFriendViewModel;

import tracking.EventTracker;

import java.util.HashMap;
import java.util.List;

import logging.Logger;

import share.CellClickListener;
import share.ClipboardHelper;

import task.TaskExecutor;

public class InviteFriendActivity extends BaseFragmentActivity {

    private CellAdapter adapter;
    private InviteFriendViewModel viewModel;
    private String shareContent;

    /**
     * Every click is tracked first; only ShareTarget and CopyLinkCell items then lead to an
     * action, and any other cell type is just tracked.
     */
    private final CellClickListener callback = (cellItem, inviteType) -> {

        // 上报邀请弹窗的点击
        Context context = AppContext.context;
        HashMap extmap = new HashMap<>();
        if (context == null) {
            Logger.error("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        // The event carries a fixed page path plus the invite type passed by the adapter,
        // converted to a string.
        extmap.put("pve_cur", "/H5/invite_popup");
        extmap.put("invite_type", String.valueOf(inviteType));
        new EventTracker(context, "click_ve", extmap, null).send();

        if (cellItem instanceof ShareTarget) {
            clickAppEntry((ShareTarget) cellItem);
        } else if (cellItem instanceof CopyLinkCell) {
            clickCopyLinkEntry();
        }
        String cellName = cellItem.name;
    };

    /**
     * 下载分享图片，耗时操作在异步线程执行
     */
    private void clickAppEntry(ShareTarget target) {
        // TaskExecutor.execute runs the download off the UI thread; the result comes back through
        // the view model's Uri LiveData and shareFromPair.
        TaskExecutor.execute(() -> downloadShareImage(target));
    }

    private void clickCopyLinkEntry() {
        // The stored JSON is parsed again on every copy click before the share data is read.
        viewModel.parseJsonData(shareContent);
        JsShareData data = viewModel.getShareData();

        // Without parsed share data nothing is copied and the activity stays open.
        if (data == null) {
            return;
        }
        ClipboardHelper.copy(data.share_url);
        finish();
    }


    @Override
    public int getPrimaryColor() {
        // Both primary colors use the same resource, so the status bar tint, taken from
        // getPrimaryDarkColor, matches the share background.
        return R.color.b_share_invite_friend_bg_color;
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.b_share_invite_friend_bg_color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before setContentView, so the tint controller is created while R.id.top cannot
        // be found and is cached without it; onContentChanged then calls setStatusBarColor again,
        // because its flag is still unset.
        setStatusBarColor();
        setContentView(R.layout.b_share_invite_dialog_layout);
        // initViewModel must come before initData, which calls viewModel.loadCellData().
        initViewModel();
        initView();
        initData();
    }

    private void initData() {
        // Without the extra, shareContent stays null and that null is what later reaches the view
        // model.
        if (getIntent().hasExtra("key_data")) { // 如果有分享内容
            shareContent = getIntent().getStringExtra("key_data");
        }
        viewModel.loadCellData();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CellAdapter();
        adapter.setListener(callback);
        recyclerView.setAdapter(adapter);

        // Tapping the mask outside the grid closes the activity with the fade transition.
        findViewById(R.id.mask).setOnClickListener(this::onMaskClick);
    }

    private void initViewModel() {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(InviteFriendViewModel.class);
        viewModel.getCellData().observe(this, this::applyCellData);
        // Each emitted Pair is expected to hold a ShareTarget first and a Uri second, as
        // shareFromPair casts them.
        viewModel.getUri().observe(this, this::shareFromPair);
    }

    private void downloadShareImage(ShareTarget target) {
        try {
            // Any failure during the download is only logged, so no share intent is started and
            // the picker stays open.
            viewModel.downloadImg(target, shareContent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("InviteFriend", "Exception = " + e.getMessage());
        }
    }

    public static void onMaskClick(InviteFriendActivity activity, View v) {
        activity.onMaskClick(v);
    }

    private void onMaskClick(View v) {
        finish();
    }

    private void applyCellData(List list) {
        adapter.setData(list);
    }

    private void shareFromPair(Pair pair) {
        share((ShareTarget) pair.first, (Uri) pair.second);
    }

    private void share(ShareTarget target, Uri uri) {
        // Both the intent and the share data come from the view model; if either is missing,
        // nothing is shared and the picker stays open.
        Intent shareIntent = viewModel.getShareIntent();
        if (shareIntent == null) {
            return;
        }
        JsShareData jsShareData = viewModel.getShareData();
        if (jsShareData == null) {
            return;
        }

        // The shared text joins title, URL and message, separated by CRLF.
        String topicSharedApp = jsShareData.share_title + "\r\n" + jsShareData.share_url + "\r\n" + jsShareData.share_msg;
        if (TextUtils.isEmpty(topicSharedApp)) {
            topicSharedApp = "https://www.share-home.example";
        }

        if (uri == null) {
            // Without an image Uri the share is plain text and is not tied to any package.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, topicSharedApp);
        } else {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, topicSharedApp);
            // With an image Uri, read permission is granted on the Uri, and the intent is sent to
            // the tapped target's package when one is given.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (target != null) {
                shareIntent.setPackage(target.packageName);
            }
        }
        // This goes through the override below, which calls the base version (a slide if enabled)
        // and then requests the fade.
        startActivity(shareIntent);

        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The fade is requested after the base startActivity, which may already have requested a
        // slide.
        overridePendingTransition(R.anim.b_share_fade_in, R.anim.b_share_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.b_share_fade_in, R.anim.b_share_fade_out);
    }

}
