/*
 * Abstract base for fragments that stamps the creation time in onCreate, logs lifecycle callbacks
 * under one tag with the concrete class name, and slides in any activity it launches. Subclasses
 * must supply getPage, which getPveCur wraps into a path string. The remaining hooks (onNewIntent,
 * onKeyDown, onBackPressed, isUseWhiteTheme, getPvePre) return fixed defaults for subclasses to
 * override.
 */
package com.cyterex;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;

import logging.Logger;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "UI.BaseFragment";

    private RequestManager mRequestManager;
    public boolean mHasStatsStart;
    private static final int BUTTON_CLICK_INTERVAL = 1000;
    /**
     * Wall-clock milliseconds recorded in onCreate.
     */
    public long mBaseTime;

    public String getPveCur() {
        // For example, if getPage() returns "home" the result is "/home/x/x"; getPage must not
        // return null, because String.concat throws NullPointerException on a null argument.
        return "/".concat(getPage()).concat("/x/x");
    }

    @Override // androidx.fragment.app.Fragment#onCreate
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseTime = System.currentTimeMillis();
    }

    @Override // androidx.fragment.app.Fragment#onDestroy
    public void onDestroy() {
        // Each lifecycle log uses getClass().getSimpleName(), so entries name the concrete
        // subclass rather than BaseFragment.
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroy()");
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment#onDestroyView
    public void onDestroyView() {
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroyView()");
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment#onPause
    public void onPause() {
        super.onPause();
        Logger.info(TAG, getClass().getSimpleName() + ".onPause()");
    }

    @Override // androidx.fragment.app.Fragment#onResume
    public void onResume() {
        super.onResume();
        Logger.info(TAG, getClass().getSimpleName() + ".onResume()");
    }

    @Deprecated
    public void onServiceConnected() {
        Logger.info(TAG, getClass().getSimpleName() + ".onServiceConnected()");
    }

    @Override // androidx.fragment.app.Fragment#onViewCreated
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(TAG, getClass().getSimpleName() + ".onViewCreated()");
    }

    public void onNewIntent(Intent intent) {
    }

    @Override 
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is requested after the launch and goes through getActivity(), so this
        // must only run while the fragment is attached; detached, getActivity() is null.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    @Override // androidx.fragment.app.Fragment
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Same slide pair as startActivity, so launches made for a result look the same.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public boolean isUseWhiteTheme() {
        return true;
    }

    public abstract String getPage();

    public String getPvePre() {
        return "default";
    }

    public boolean onKeyDown(int keyCode) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    private int getWhiteThemeDarkColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so only there can a white bar keep
        // readable dark icons; older versions get a light gray instead.
        if (Build.VERSION.SDK_INT >= 23) {
            return R.color.white;
        }
        return R.color.color_d8d8d8;
    }
}
