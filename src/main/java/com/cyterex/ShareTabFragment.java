/*
 * Shows a four-column grid of apps that can receive a share, built for one of two modes read from
 * the "share_type" argument: sending this app's installed package file, or sending a fixed text
 * link. onViewCreated reads the mode, builds the grid with an empty adapter, then loadData runs a
 * TaskExecutor task that builds the matching send intent, queries the activities accepting it and
 * hands the resulting cells to the adapter in its callback. mShareIntent is shared state: the task
 * sets it, and startShare later reuses it for every tapped cell. Each tap is also forwarded to the
 * listener given through setCallback.
 */
package com.cyterex;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyterex.view.CellAdapter;
import com.melrora.base.core.utils.io.sfile.LocalSFile;
import com.melrora.base.core.utils.io.sfile.SFile;

import share.CellClickListener;
import sharekit.ShareUtils;

import task.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import l1.CellItem;
import l1.CopyLinkCell;
import l1.ShareTarget;

import ad.sdk.support.AppContext;
import provider.FileProviderUtils;

public class ShareTabFragment extends BaseFragment {
    public static final int SHARE_APK = 1;
    public static final int SHARE_URL = 2;
    private CellAdapter mAdapter;
    private CellClickListener mCallback;
    // key share_type @SHARE_APK @SHARE_URL
    private int mMode;
    /**
     * Built by loadData for the current mode and reused for every tap; startShare sets the chosen
     * package on this same object before launching it.
     */
    private Intent mShareIntent;

    /**
     * Handles adapter taps: a ShareTarget launches the shared intent aimed at its package, a
     * CopyLinkCell copies the fixed link through ShareUtils, and every tapped cell of any kind is
     * then passed on to mCallback when one is set.
     */
    private final CellClickListener itemClickListener = new CellClickListener() {
        @Override
        public void onItemClick(CellItem cell, int postion) {
            if (cell instanceof ShareTarget) {
                startShare(cell);
                if (mMode == SHARE_APK) { }
                if (mMode == SHARE_URL) { }
            } else if (cell instanceof CopyLinkCell) {
                ShareUtils.copyLink("https://www.sharehub.example");
            }
            if (mCallback != null) {
                mCallback.onItemClick(cell, postion);
            }
        }
    };


    /**
     * The adapter starts empty and only receives cells when loadData's callback runs.
     */
    private void initView(View view) {
        RecyclerView content = view.findViewById(R.id.recycler_view);
        content.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new CellAdapter();
        mAdapter.setListener(itemClickListener);
        content.setAdapter(mAdapter);
    }

    private void loadData(int mode) {
        // execute builds the list and callback publishes it; items is a field of the task so both
        // methods work on the same list.
        TaskExecutor.exec(new TaskExecutor.TaskBody() {
            public final List<CellItem> items = new ArrayList<>();

            @Override
            public void execute() {
                // The APK branch also copies the installed package file into the cache directory,
                // so file work happens inside this task.
                if (mode == SHARE_APK) {
                    mShareIntent = createShareApkIntent();
                } else if (mode == SHARE_URL) {
                    mShareIntent = createShareTextIntent();
                }
                // In link mode the copy-link cell goes in first, ahead of all app targets in the
                // list.
                if (mode == SHARE_URL) {
                    items.add(new CopyLinkCell("copy link", R.string.b_share_copy_link, R.drawable.b_share_tab_copy_link));
                }
                // Lists the activities that can handle the intent; each one becomes a ShareTarget
                // below.
                List<ResolveInfo> resInfo = AppContext.context.getPackageManager().queryIntentActivities(mShareIntent, 0);
                List<CellItem> shareTargets = new ArrayList<>();
                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo info = resInfo.get(i);
                    // Entries with no activity name are skipped; the package name is copied onto
                    // the cell so startShare can aim the intent at that app.
                    if (info.activityInfo.name == null) {
                        continue;
                    }
                    String packageName = info.activityInfo.packageName;
                    ShareTarget item = new ShareTarget(info);
                    item.packageName = packageName;
                    shareTargets.add(item);
                }
                items.addAll(shareTargets);
            }

            @Override
            public void callback(Exception e) {
                mAdapter.setData(items);
            }
        }, 0, 0);
    }

    /**
     * Narrows the shared intent to the tapped app when the cell carries a package name, then
     * launches it; any exception, such as no matching activity, is swallowed so the tap simply
     * does nothing.
     */
    private void startShare(CellItem cell) {
        try {
            if (!TextUtils.isEmpty(cell.packageName)) {
                mShareIntent.setPackage(cell.packageName);
            }
            startActivity(mShareIntent);
        } catch (Exception ignore) { }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b_share_tab_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fragment stays blank: no grid setup and no loading.
        if (getArguments() == null) {
            return;
        }
        int mode = getArguments().getInt("share_type");
        mMode = mode;
        initView(view);
        loadData(mode);
    }

    public void setCallback(CellClickListener listener) {
        mCallback = listener;
    }

    /**
     * Copies the installed package file (sourceDir) into the cache directory under a fixed name,
     * then shares it as a FileProvider content URI. A failed copy is only printed; the URI is
     * built for the target path regardless.
     */
    private Intent createShareApkIntent() {
        PackageManager packageManager = AppContext.context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The generic application type lets any app that accepts application content appear as a
        // target.
        intent.setType("application/*");
        ApplicationInfo mApp = AppContext.context.getApplicationInfo();

        String fromPath = mApp.sourceDir;
        final File cacheDir = AppContext.context.getCacheDir();
        LocalSFile sFileDes = new LocalSFile(cacheDir);
        SFile sFile = SFile.createChild(sFileDes, "Wallive.apk");
        String toPath = sFile.getAbsolutePath();

        try {
            ShareUtils.copyFile(fromPath, toPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Uri fileUri = FileProviderUtils.getUriForFile(AppContext.context, sFile.toFile());
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        Log.d("share_", "from path : " + mApp.sourceDir + " toPath ;  " + sFile.getAbsolutePath());
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Plain-text send carrying the same fixed link that the copy-link cell copies.
     */
    private Intent createShareTextIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "https://www.sharehub.example");
        share.setType("text/plain");
        return share;
    }

    @Override
    public String getPage() {
        return "ShareTabFragment";
    }
}
