/*
 * Prepares invite sharing in two steps. loadCellData runs a TaskExecutor task that builds share
 * cells from installed apps able to receive image sends, plus a copy-link cell. downloadImg parses
 * a JSON share payload, fetches its image with Glide, copies it into a public pictures folder and
 * posts a Uri paired with the chosen target. The parsed JsShareData and the send Intent stay in
 * fields for callers to read after those calls. downloadImg waits on the download with Glide's
 * get(), which cannot be called on the main thread.
 */
package com.cyterex.viewmodel;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyterex.R;
import com.cyterex.model.JsShareData;
import com.bumptech.glide.Glide;
import com.melrora.base.core.utils.io.sfile.LocalSFile;

import task.TaskExecutor;

import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import l1.CellItem;
import l1.CopyLinkCell;
import l1.ShareTarget;

import files.FileUtils;

import ad.sdk.support.AppContext;

import com.google.gson.Gson;

import provider.FileProviderUtils;

public class InviteFriendViewModel extends ViewModel {

    private static final String TAG = "InviteFriend";

    private final MutableLiveData<List<CellItem>> cellData;

    /**
     * Pairs the caller's chosen target with the Uri of the copied image; it is set with postValue,
     * so downloadImg may run on any thread.
     */
    private final MutableLiveData<Pair<ShareTarget, Uri>> uri;

    /**
     * Stays null until the loadCellData task has run.
     */
    private Intent shareIntent;

    private JsShareData shareData;

    public InviteFriendViewModel() {
        cellData = new MutableLiveData<>();
        uri = new MutableLiveData<>();
    }

    public void downloadImg(ShareTarget target, String data)
            throws ExecutionException, InterruptedException, IOException {
        // Replaces shareData. A null or empty payload makes Gson return null, and the method then
        // ends without downloading anything.
        parseJsonData(data);
        if (shareData == null) {
            return;
        }

        FutureTarget<File> fileFutureTarget = Glide.with(AppContext.context)
                .downloadOnly()
                .load(shareData.share_img)
                .submit();
        // Blocks until Glide finishes; a failed download reaches the caller as an
        // ExecutionException.
        File file = (File) fileFutureTarget.get();

        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();

        File dir = new File(picturesDir, "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Timestamp names mean repeated shares add new files instead of overwriting earlier ones.
        String name = System.currentTimeMillis() + ".jpg";
        File dest = new File(dir, name);
        // This check comes after the folder is created, so a null download still leaves the share
        // folder behind but posts nothing.
        if (file == null) {
            return;
        }
        FileUtils.copy(new LocalSFile(file), new LocalSFile(dest));
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProviderUtils.getUri(AppContext.context, dest);
        } else {
            uri = Uri.fromFile(dest);
        }

        this.uri.postValue(new Pair<>(target,uri));
    }

    public MutableLiveData<List<CellItem>> getCellData() {
        return cellData;
    }

    public JsShareData getShareData() {
        return shareData;
    }

    public Intent getShareIntent() {
        return shareIntent;
    }

    public MutableLiveData<Pair<ShareTarget, Uri>> getUri() {
        return uri;
    }

    public void loadCellData() {
        final List<CellItem> cells = new ArrayList<>();
        TaskExecutor.run(new TaskExecutor.TaskBody() {
            @Override
            public void callback(Exception e) {
                // setValue requires this callback to run on the main thread; it publishes the list
                // that execute filled.
                cellData.setValue(cells);
            }

            @Override
            public void execute() throws Exception {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                shareIntent = intent;
                List<ShareTarget> targets = new ArrayList<>();
                List<ResolveInfo> resolveInfo = AppContext.context.getPackageManager().queryIntentActivities(shareIntent, 0);
                for (ResolveInfo info : resolveInfo) {
                    // Entries without an activity class name are skipped.
                    if (info.activityInfo.name == null) {
                        continue;
                    }
                    String packageName = info.activityInfo.packageName;
                    // Only three package names are kept. Cells follow the package manager's order,
                    // and a package with several matching activities adds one cell per activity.
                    boolean isContain = TextUtils.equals(packageName, "com.facebook.katana");
                    if (isContain) {
                        ShareTarget cell = new ShareTarget(info);
                        cell.packageName = packageName;
                        targets.add(cell);
                    }
                    isContain = TextUtils.equals(packageName, "com.whatsapp");
                    if (isContain) {
                        ShareTarget cell = new ShareTarget(info);
                        cell.packageName = packageName;
                        targets.add(cell);
                    }

                    isContain = TextUtils.equals(packageName, "jp.naver.line.android");
                    if (isContain) {
                        ShareTarget cell = new ShareTarget(info);
                        cell.packageName = packageName;
                        targets.add(cell);
                    }
                }

                cells.addAll(targets);

                // The copy-link cell always comes last, so the list has at least this entry even
                // when none of the listed apps is installed.
                cells.add(new CopyLinkCell("copy link", R.string.b_share_copy_link, R.drawable.b_share_tab_copy_link));
            }
        }, 0L, 0L);
    }

    public void parseJsonData(String data) {
        // Each call builds a new Gson and overwrites shareData; malformed JSON throws
        // JsonSyntaxException to the caller.
        shareData = new Gson().fromJson(data, JsShareData.class);
    }
}
