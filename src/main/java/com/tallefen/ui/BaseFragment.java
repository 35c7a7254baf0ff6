/*
 * Abstract fragment base that reports page views: onResume calls inPage, which resets mBaseTime
 * and tracks page_in, and onPause calls outPage, which tracks page_out with the time since
 * mBaseTime. Subclasses name the page through getPage, which getPveCur turns into a path. It also
 * offers loading-dialog helpers run through TaskExecutor, a lazily cached Glide RequestManager,
 * theme colour choices and a slide transition on every activity start, plus back, key and
 * new-intent hooks that do nothing by default.
 */
package com.tallefen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tallefen.R;
import com.bumptech.glide.RequestManager;

import com.melrora.base.core.stats.StatsManager;

import f1.JsonHelper;

import dialog.LoadingDialog;

import com.bumptech.glide.Glide;

import task.TaskExecutor;

import ad.sdk.support.AppContext;

import logging.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "UI.BaseFragment";
    /**
     * 按钮最低点击间隔时间
     */
    private static final int BUTTON_CLICK_INTERVAL = 1000;
    /**
     * Set in onCreate and reset in every inPage; outPage and statsStartTime measure elapsed time
     * from it.
     */
    public long mBaseTime;
    /**
     * Once true, statsStartTime does nothing more for this fragment; no shown code resets it.
     */
    public boolean mHasStatsStart;

    private RequestManager mRequestManager;

    private int getWhiteThemeDarkColor() {
        // From API 23 the white theme's dark colour is white; below it a grey resource is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return R.color.white;
        } else {
            return R.color.color_d8d8d8;
        }
    }

    public void dismissLoading() {
        // The dismiss runs inside a TaskExecutor callback rather than directly, and the callback's
        // exception argument is ignored.
        TaskExecutor.execute(new TaskExecutor.Callback() {
            @Override
            public void callback(Exception e) {
                getContext();
                LoadingDialog.dismiss();
            }
        }, 0, 0);
    }

    public int getPrimaryColor() {
        // Depends on isUseWhiteTheme, so a subclass returning false gets the translucent black
        // colour.
        return isUseWhiteTheme() ? R.color.white : R.color.black_transparent_70;
    }

    public int getPrimaryDarkColor() {
        return isUseWhiteTheme() ? getWhiteThemeDarkColor()
                : R.color.black_transparent_70;
    }

    public abstract String getPage();

    public String getPvePre() {
        return "default";
    }

    public String getPveCur() {
        // For example, getPage returning "wallet" gives "/wallet/x/x"; getPage must not return
        // null, since concat throws on null.
        return "/".concat(getPage()).concat("/x/x");
    }

    @MainThread
    public RequestManager getRequestManager() {
        // Created on first use and reused afterward; there is no locking, hence the main-thread
        // restriction.
        if (mRequestManager == null) {
            mRequestManager = Glide.with(this);
        }
        return mRequestManager;
    }

    public void inPage() {
        mBaseTime = System.currentTimeMillis();

        final String pveCur = getPveCur();
        Map<String, String> item = new HashMap<>();
        final String pvePre = getPvePre();
        final String action = null;
        Context context = AppContext.context;
        HashMap<String, String> params = new HashMap<>();
        // The event always carries pve_cur, and carries pve_pre when getPvePre is not null.
        params.put("pve_cur", pveCur);
        if (!item.isEmpty()) {
            params.put("item", JsonHelper.INSTANCE.toJson(item));
        }
        if (pvePre != null) {
            params.put("pve_pre", pvePre);
        }
        if (!TextUtils.isEmpty(action)) {
            params.put("action", action);
        }
        StatsManager.track(context, "page_in", params);
    }

    public boolean isUseWhiteTheme() {
        // Subclasses override this to return false for the dark colour set.
        return true;
    }

    public boolean onBackPressed() {

        // Returning true tells the host activity the Back press was handled; CommonActivity then
        // skips its default.
        return false;
    }

    public boolean onKeyDown(int keyCode) {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, getClass().getSimpleName() + ".onPause()");
        // Reporting on pause pairs each page_out with the page_in sent by the preceding resume.
        outPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, getClass().getSimpleName() + ".onResume()");
        inPage();
    }

    @Deprecated
    public void onServiceConnected() {
        Logger.info(TAG, getClass().getSimpleName() + ".onServiceConnected()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(TAG, getClass().getSimpleName() + ".onViewCreated()");
    }

    public void outPage() {
        final String pveCur = getPveCur();
        Map<String, String> item = new HashMap<>();
        final String pvePre = getPvePre();
        // For example, mBaseTime 1000 and a current time of 4500 give "3500"; a zero or negative
        // span omits result_dur.
        long dur = System.currentTimeMillis() - mBaseTime;
        final String action = null;

        Context context = AppContext.context;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (!item.isEmpty()) {
            params.put("item", JsonHelper.INSTANCE.toJson(item));
        }
        if (dur > 0L) {
            params.put("result_dur", String.valueOf(dur));
        }
        if (pvePre != null) {
            params.put("pve_pre", pvePre);
        }
        if (!TextUtils.isEmpty(action)) {
            params.put("action", action);
        }
        StatsManager.track(context, "page_out", params);
    }

    public void showLoading() {
        TaskExecutor.execute(new TaskExecutor.Callback() {
            @Override
            public void callback(Exception e) {
                // getContext is read when the callback runs, so it reflects the fragment's
                // attachment at that moment; this overload is cancellable and full screen.
                LoadingDialog.show(getContext(),true,true);
            }
        }, 0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start from a fragment slides the new screen in from the right.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * 具体功能页面停留时间埋点
     */
    public void statsStartTime() {
        // Reports at most once per fragment instance.
        if (mHasStatsStart) {
            return;
        }
        mHasStatsStart = true;

        Context context = getContext();
        String fun = getPage();
        long time = mBaseTime;

        // A LinkedHashMap keeps time_used ahead of function in insertion order; the time counts
        // from the last resume or from creation.
        HashMap<String, String> item = new LinkedHashMap<>();
        item.put("time_used", String.valueOf(System.currentTimeMillis() - time));
        item.put("function", fun);

        StatsManager.track(context, "function_time", item);

    }

    public void showLoading(boolean cancelable, boolean fullScreen) {
        TaskExecutor.execute(new TaskExecutor.Callback() {
            @Override
            public void callback(Exception e) {
                // Lets the caller choose both flags, while the single-flag overload below always
                // uses full screen.
                LoadingDialog.show(getContext(),cancelable,fullScreen);
            }
        }, 0, 0);
    }

    public void showLoading(boolean cancelable) {
        TaskExecutor.execute(new TaskExecutor.Callback() {
            @Override
            public void callback(Exception e) {
                LoadingDialog.show(getContext(),cancelable,true);
            }
        }, 0, 0);
    }

}
