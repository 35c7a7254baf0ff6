/*
 * A single enum instance gathers helpers that share files, text or this app's own package, either
 * straight to one chosen app or through the DefaultShareDialog bottom sheet. Direct sharing builds
 * an intent, from MadsDatabase.createShareIntent or as ACTION_SEND_MULTIPLE, attaches the content,
 * and funnels into one of the two share(Context, Intent, ...) overloads, which pin the target
 * package and start the activity. The dialog overloads only pack the invite text, file path and,
 * in two of them, a "pve_cur" value into arguments under fixed keys for DefaultShareDialog. The
 * entry queries list candidate targets by joining the two collections that
 * MadsDatabase.queryShareChannels returns.
 */
package com.cyterex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyterex.defaultImpl.DefaultShareDialog;
import com.melrora.base.core.utils.io.sfile.LocalSFile;
import com.melrora.base.core.utils.io.sfile.SFile;

import sharekit.MadsDatabase;
import provider.FileProviderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import k1.ShareItem;

import callback.ItemListener;

import files.FileUtils;

/**
 * share with social
 */
public enum SocialShare {
    /**
     * The only instance; the enum has no fields, so every method works only from its arguments.
     */
    INSTANCE;

    /**
     * Puts the link on the clipboard as plain text and shows a toast with the outcome; a null
     * context makes the call do nothing.
     */
    public void copyLink(Context context, String link){
        if (context != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context
                    .CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", link);
            if (clipData == null) {
                Toast.makeText(context, "Link copy failed", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(context, "Link copied", Toast.LENGTH_LONG).show();
                clipboard.setPrimaryClip(clipData);
            }
        }
    }


    /**
     * 获取分享通道
     */
    public List<ShareItem> geActionSendMultipleEntries(Context context){
        // The wildcard type with ACTION_SEND_MULTIPLE finds apps that accept several items of any
        // type at once.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        ArrayList<ShareItem> shareChannels = new ArrayList<>();
        // queryShareChannels returns a raw Pair of two collections; both are appended, first then
        // second, so callers get one flat list in that order.
        Pair shareChannelsFilter = MadsDatabase.queryShareChannels(context, shareIntent);
        shareChannels.addAll(new ArrayList<ShareItem>((Collection<ShareItem>) shareChannelsFilter.first));
        shareChannels.addAll(new ArrayList<ShareItem>((Collection<ShareItem>) shareChannelsFilter.second));
        return shareChannels;
    }


    public List<ShareItem> getActionSendEntries(Context context, String fileName){
        // The intent is built from fileName by createShareIntent; its query result is flattened
        // the same way, first collection then second.
        Intent shareIntent = MadsDatabase.createShareIntent(fileName);
        ArrayList<ShareItem> shareChannels = new ArrayList<>();
        Pair shareChannelsFilter = MadsDatabase.queryShareChannels(context, shareIntent);
        shareChannels.addAll(new ArrayList<ShareItem>((Collection<ShareItem>) shareChannelsFilter.first));
        shareChannels.addAll(new ArrayList<ShareItem>((Collection<ShareItem>) shareChannelsFilter.second));
        return shareChannels;
    }

    /**
     * Opens the share sheet; DefaultShareDialog hands its arguments to its view model, so these
     * argument keys are the contract between the two.
     */
    public void share(FragmentManager manager, String invite, String filePath) {
        DefaultShareDialog dialog = new DefaultShareDialog();
        Bundle args = new Bundle();
        args.putString("key_invite_string", invite);
        args.putString("key_file_path", filePath);
        dialog.setArguments(args);
        dialog.show(manager, "share_dialog");
    }

    /**
     * Shares one file to the app in sacc: the intent type is chosen from the file's extension, and
     * the file is attached as a FileProvider URI with a read grant for the receiver.
     */
    public void shareFile(Context context, ShareItem sacc, String path) {
        SFile file = SFile.createFromPath(path);
        String fileName = file.getName();
        Intent shareIntent = MadsDatabase.createShareIntent(FileUtils.getExtension(fileName));
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUri(context, file.toFile()));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(context, shareIntent, sacc);
    }

    /**
     * Sends several ready-made URIs in one intent with a wildcard type; unlike shareFile, no
     * read-grant flag is added here.
     */
    public void shareFiles(Context context, ShareItem sacc,ArrayList<Uri> imageUris){
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setType("*/*");
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        share(context, share, sacc);
    }

    /**
     * Copies the installed package into the cache directory under the app's label plus ".apk",
     * then opens the dialog with a store link built from the package name. If the copy throws or
     * no child file is created, filePath stays null and the dialog gets only the link.
     */
    public void shareSelf(FragmentManager manager, Context context) {
        String CONSTANT_SELFSHAREURL = "http://play.google.com/store/apps/details?id=";
        String playStoreLink = CONSTANT_SELFSHAREURL + context.getApplicationInfo().packageName;
        String filePath = null;
        ApplicationInfo mApp = context.getApplicationInfo();
        PackageManager mPm = context.getPackageManager();
        String appName = mApp.loadLabel(mPm).toString();
        try {
            final File cacheDir = context.getCacheDir();
            LocalSFile sFileDes = new LocalSFile(cacheDir);
            SFile sFile = SFile.createChild(sFileDes, appName + ".apk");
            if (sFile != null) {
                String toPath = sFile.getAbsolutePath();
                MadsDatabase.copyFile(mApp.sourceDir, toPath);
                filePath = sFile.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        share(manager, playStoreLink, filePath);
    }

    /**
     * Text share aimed at the ShareItem's package; the "txt" key picks the intent type in
     * createShareIntent.
     */
    public void shareString(Context context, ShareItem sacc,String txt) {
        Intent shareIntent = MadsDatabase.createShareIntent("txt");
        shareIntent.putExtra(Intent.EXTRA_TEXT, txt);
        share(context, shareIntent, sacc);
    }

    /**
     * Same text share, with the target package given directly as a string.
     */
    public void shareString(Context context, String packageName, String txt) {
        Intent shareIntent = MadsDatabase.createShareIntent("txt");
        shareIntent.putExtra(Intent.EXTRA_TEXT, txt);
        share(context, shareIntent, packageName);
    }
    /**
     * 根据指定通道分享
     */
    public void share(Context context, Intent shareIntent, ShareItem shareItem) {
        if (shareIntent != null && shareItem != null && !TextUtils.isEmpty(shareItem.packageName)) {
            shareIntent.setPackage(shareItem.packageName);
            if (context != null) {
                try {
                    context.startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Same guard and launch as the ShareItem overload, with the package supplied directly.
     */
    public void share(Context context, Intent shareIntent, String packageName) {
        if (shareIntent != null && !TextUtils.isEmpty(packageName)) {
            shareIntent.setPackage(packageName);
            if (context != null) {
                try {
                    context.startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * fileName is used as a full path here, since it goes to createFromPath; the rest mirrors the
     * ShareItem version of shareFile.
     */
    public void shareFile(Context context, String fileName, String packageName) {
        SFile file = SFile.createFromPath(fileName);
        String name = file.getName();
        Intent shareIntent = MadsDatabase.createShareIntent(FileUtils.getExtension(name));
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUri(context, file.toFile()));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(context, shareIntent, packageName);
    }

    /**
     * Dialog variant that also passes supportThird to the dialog constructor and adds "pve_cur"
     * from data; data must hold that key, because toString is called on its value directly.
     */
    public void share(FragmentManager manager, String invite, String filePath, boolean supportThird, HashMap data) {
        DefaultShareDialog dialog = new DefaultShareDialog(supportThird);
        Bundle args = new Bundle();
        args.putString("key_invite_string", invite);
        args.putString("key_file_path", filePath);
        args.putString("pve_cur", data.get("pve_cur").toString());
        dialog.setArguments(args);
        dialog.show(manager, "share_dialog");
    }

    /**
     * Like the variant above, but replaces the dialog's default listener so each result goes to
     * listener first and the dialog is dismissed afterwards.
     */
    public void share(FragmentManager manager, String invite, String filePath, boolean supportThird, HashMap data, ItemListener listener) {
        DefaultShareDialog dialog = new DefaultShareDialog(supportThird);
        Bundle args = new Bundle();
        args.putString("key_invite_string", invite);
        args.putString("key_file_path", filePath);
        args.putString("pve_cur", data.get("pve_cur").toString());
        dialog.setArguments(args);
        dialog.setmListener(new ItemListener<Object>() {
            @Override
            public void onResult(Object object) {
                listener.onResult(object);
                dialog.dismiss();
            }
        });
        dialog.show(manager, "share_dialog");
    }
}
