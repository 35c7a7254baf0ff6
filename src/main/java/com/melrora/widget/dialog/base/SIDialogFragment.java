/*
 * Generic dialog fragment that hands its layout, view binding and lifecycle events to a controller
 * taken from a builder. setBuilder must run before onCreate and onCreateView. Without a builder
 * and controller, the view step dismisses the dialog and returns no view. The back key, cancel,
 * pause, dismiss and view destruction are all forwarded to the controller. Neither object is
 * stored in a Bundle, so a fragment recreated from saved state has neither and dismisses itself.
 */
package com.melrora.widget.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrora.tools.core.utils.Utils;

import h9.DialogBuilder;
import h9.DialogController;

import screen.ScreenUtils;

public abstract class SIDialogFragment<F extends DialogBuilder<F>, C extends DialogController> extends BaseDialogFragment {

    private F mBuilder;
    private C mController;

    private int getDialogLayout() {
        return mController.getLayoutId();
    }

    /**
     * Hook for subclasses to inflate through a different LayoutInflater; the default returns the
     * one passed in.
     */
    public LayoutInflater getInflater(@NonNull LayoutInflater inflater) {
        return inflater;
    }

    @Nullable
    public F getBuilder() {
        return mBuilder;
    }

    @Nullable
    public C getController() {
        return mController;
    }


    @Override
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        // The controller decides whether the back press is consumed; with no controller it falls
        // through to the default.
        if (mController != null) {
            return mController.onBackPressed();
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mController != null) {
            mController.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mController != null) {
            // Reached only if setBuilder was called before the fragment was created.
            mController.onCreate(this, getContext(),getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBuilder == null || mController == null) {
            dismiss();
            return null;
        }
        // The layout id comes from the controller, so the check above must pass first.
        View view = getInflater(inflater).inflate(getDialogLayout(), container, false);
        mController.bindView(view);
        updateWindowAttributes(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mController != null) {
            mController.onDestroy();
        }
        // Only the builder is cleared, so getBuilder returns null afterwards while getController
        // still returns the controller.
        mBuilder = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mController != null) {
            mController.onDismiss();
        }
        mBuilder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mController != null) {
            mController.onPause();
        }
    }

    /**
     * The builder must be non-null because its controller is read right away. The controller
     * receives the builder back so both refer to each other.
     */
    public void setBuilder(F builder) {
        mBuilder = builder;
        mController = (C) mBuilder.getController();
        if (mController != null) {
            mController.setBuilder(mBuilder);
        }
    }

    private void updateWindowAttributes(final View rootView) {
        try {
            if (!ScreenUtils.shouldAdjustHeight() || ScreenUtils.isImmersive()) {
                return;
            }
            // Posting defers the check until after layout, so rootView.getHeight() is measured.
            // The bottom padding is the real height minus the status bar minus the usable height.
            // For example, 2340 - 80 - 2160 gives 100, so a view 2260 tall gets 100 of bottom
            // padding and a view 2200 tall gets none.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    WindowManager windowManager = (WindowManager) (mContext.getSystemService(Context.WINDOW_SERVICE));
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);

                    DisplayMetrics realSizeDisplayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getRealMetrics(realSizeDisplayMetrics);
                    int statusBarHeight = Utils.getStatusBarHeight(mContext);
                    int viewHeight = rootView.getHeight();
                    int supposedMaxHeight = realSizeDisplayMetrics.heightPixels - statusBarHeight;
                    int halfMaxHeight = displayMetrics.heightPixels;
                    int extraHeight = supposedMaxHeight - halfMaxHeight;
                    // Pad the bottom so content reaching past the usable display height is not covered
                    if (extraHeight > 0 && viewHeight - halfMaxHeight >= extraHeight) {
                        // setPadding replaces all four paddings, so any existing left, top and
                        // right padding becomes zero.
                        rootView.setPadding(0, 0, 0, extraHeight);
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
