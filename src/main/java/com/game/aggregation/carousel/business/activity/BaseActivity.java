/*
 * Activity base that tracks page visits: onCreate stamps mBaseTime and sends page_in, and onStop
 * sends page_out with the elapsed time, both carrying the previous page from the launching intent
 * and the current page name. It also colors the navigation bar on create, can hide the action bar,
 * and routes toast messages onto the UI thread. mCurrentPageName and the hide flag are read inside
 * onCreate, so they must be set before super.onCreate for page_in and the action bar to reflect
 * them.
 */
package com.game.aggregation.carousel.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import tracking.EventTracker;
import logging.Logger;

public class BaseActivity extends AppCompatActivity {
    private boolean isHideTitleBar = false;

    public long mBaseTime;
    public String mCurrentPageName;
    public String mPvePre;
    public String getPage() {
        // An unset or empty name becomes the empty string, so the result is never null.
        if (!TextUtils.isEmpty(mCurrentPageName)) {
            return mCurrentPageName;
        } else {
            return "";
        }
    }

    public String getPvePre() {
        // Reads the pve_pre extra from the launching intent and caches it in mPvePre; a missing
        // intent or an empty extra yields the empty string.
        Intent intent = this.getIntent();
        if (intent != null) {
            mPvePre = intent.getStringExtra("pve_pre");
            if (!TextUtils.isEmpty(mPvePre)) {
                return mPvePre;
            }
        }
        return "";
    }

    /**
     * 统计页面进入事件
     */
    public void collectPageIn() {
        Map<String, String> params = new HashMap<>();

        String lPvePre = getPvePre();
        if (lPvePre == null) {
            Logger.log("PlayItStatusHelper", "pvePre is null");
        } else {
            params.put("pve_pre", lPvePre);
        }

        String lPveCur = getPage();
        if (lPveCur == null) {
            Logger.log("PlayItStatusHelper", "pveCur is null");
        } else {
            params.put("pve_cur", lPveCur);
        }
        new EventTracker(this, "page_in", params, null).send();
    }

    public void collectPageOut() {
        Map<String, String> params = new HashMap<>();

        String lPvePre = getPvePre();
        if (lPvePre == null) {
            Logger.log("PlayItStatusHelper", "pvePre is null");
        } else {
            params.put("pve_pre", lPvePre);
        }

        String lPveCur = getPage();
        if (lPveCur == null) {
            Logger.log("PlayItStatusHelper", "pveCur is null");
        } else {
            params.put("pve_cur", lPveCur);
        }
        // Measured from onCreate, where mBaseTime is set: a page created at 2000 and stopped at
        // 9000 reports 7000.
        String iResult = String.valueOf(System.currentTimeMillis() - mBaseTime);
        if (iResult == null) {
            Logger.log("PlayItStatusHelper", "iResultCur is null");
        } else {
            params.put("result_dur_Num", iResult);
        }
        new EventTracker(this, "page_out", params, null).send();
    }

    public void setHideTitleBar(boolean isHideTitleBar) {
        this.isHideTitleBar = isHideTitleBar;
    }

    /**
     * 设置导航栏颜色
     */
    public void setNavigationBar(int color) {
        Window window = getWindow();
        window.setNavigationBarColor(color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Checked before super.onCreate, so a subclass must call setHideTitleBar earlier in its
        // own onCreate.
        if (isHideTitleBar) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        super.onCreate(savedInstanceState);
        mBaseTime = System.currentTimeMillis();

        setNavigationBar(getResources().getColor(2131099787));
        // Runs after mBaseTime is stamped, so the page_in event and the duration start together.
        collectPageIn();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent on every stop, reusing the pve_pre and page name lookups from page_in.
        collectPageOut();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showToast(String message) {
        // Posts to the UI thread so callers on background threads can show a toast; runOnUiThread
        // runs the action at once when already on that thread.
        runOnUiThread(() -> showToastOnUi(this, message));
    }

    private void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toastResultInUi(String message) {
        if (!isDestroyed()) {
            showToast(message);
        } else {
            showToast(message);
        }
    }

    /**
     * 在指定的Activity上显示Toast
     */
    public static void showToastOnUi(BaseActivity activity, String message) {
        activity.showToastMessage(message);
    }

}
