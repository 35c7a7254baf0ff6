/*
 * Base DialogFragment for popups. It applies a no-title translucent style when created, and window
 * animations, cancelability and optional full-screen flags when the dialog is built. It adjusts
 * window flags and status bar icons once the activity exists. show and dismiss tolerate state
 * loss. Confirm and cancel go to an OnConfirmListener, and fragment destruction is reported to an
 * OnDismissListener. setCouldCancel and setFullScreen take effect only if called before the dialog
 * is created.
 */
package com.smart.makemoney.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.smart.makemoney.R;

import logging.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.luckymoney.NotificationBarUtil;

import app.makemoney.MakeMoneyMgr;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = BaseDialogFragment.class.getSimpleName();
    public Context mContext;
    /**
     * Passed unchanged to OnDismissListener as userEventAction; this class never sets it to true
     * itself.
     */
    public volatile boolean mActionDown = false;
    private boolean mCouldCancel = true;
    private boolean mIsFullScreen = false;
    private OnConfirmListener mListener;
    private OnDismissListener mDismissListener;
    /**
     * Routes key events through handleOnKeyDown so subclasses can override the back-key behaviour.
     */
    private final DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return handleOnKeyDown(keyCode, event);
        }
    };

    public BaseDialogFragment() {
    }

    /**
     * Does nothing when the dialog has no window; the style comes from getDialogAnimations, which
     * subclasses may override.
     */
    private void updateWidowAnimations(final Dialog dlg) {
        final Window window = dlg.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(getDialogAnimations());
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids IllegalStateException when dismissing after the host
        // saved its state; any other exception is only logged, and only when Logger.isDebug() is
        // true.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            if (Logger.isDebug()) {
                Log.e(TAG, "dismiss exception", e);
            }
        }
    }

    public int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }

    /**
     * Resolves the string through the context held by MakeMoneyMgr.instance, not the fragment's
     * own, and returns an empty string when that context is null.
     */
    public String getGlobalString(int id) {
        if (MakeMoneyMgr.instance.getContext() != null) {
            return MakeMoneyMgr.instance.getContext().getString(id);
        }
        return "";
    }

    /**
     * Consumes the event only when cancelling is off, the key is BACK and it is the first press:
     * with mCouldCancel false, BACK at repeat count 0 gives true, while any other key gives false.
     */
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        return !mCouldCancel && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Method darkStatusIconMethod = NotificationBarUtil.darkStatusIconMethod;
            if (window != null) {
                window.setFlags(0x04000000, 0x04000000);
                Logger.log("NotificationBarUtil", "setDarkStatus >> window : " + window + " ; dark : " + true + " ; methodSetDarkStatusIcon : " + darkStatusIconMethod);
                try {
                    // The reflective method from NotificationBarUtil is invoked on the window with
                    // true only when present; failures are logged, not thrown.
                    if (darkStatusIconMethod != null) {
                        darkStatusIconMethod.invoke(window, true);
                    }
                } catch (Exception e) {
                    Logger.log("NotificationBarUtil", "Exception : " + e);
                }
            }
            // Colour 0 makes the decor background fully transparent; the empty catch also absorbs
            // a null window.
            try {
                window.getDecorView().setBackgroundColor(0);
            } catch (Exception e) {
            }
        } else {
            // With no dialog, the fragment is switched to act as a plain fragment before
            // super.onActivityCreated runs.
            setShowsDialog(false);
        }
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, since DialogFragment reads the style when it builds the
        // dialog.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Animations and params are applied right after the dialog is built, so mCouldCancel and
        // mIsFullScreen must be set before this point.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        updateWidowAnimations(dialog);
        updateDialogParams(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // The dismiss listener fires when the fragment is destroyed, reporting the concrete
        // class's simple name.
        onDialogDismiss();
        super.onDestroy();
    }

    public void onDialogDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss(getClass().getSimpleName(), mActionDown);
        }
    }

    public void onOk() {
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    public final void setCouldCancel(boolean couldCancel) {
        mCouldCancel = couldCancel;
    }

    public void setDialogDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public final void setFullScreen() {
        mIsFullScreen = true;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class classz = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor constructor = classz.getConstructor();
            Object o = constructor.newInstance();
            Field field = classz.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(o, false);
            Field field1 = classz.getDeclaredField("mShownByMe");
            field1.setAccessible(true);
            field1.set(o, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment is added by a transaction committed allowing state loss, so showing after
        // the host saved its state does not throw.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }


    public void updateDialogParams(final Dialog dialog) {
        // FLAG_FULLSCREEN hides the status bar and FLAG_KEEP_SCREEN_ON keeps the display awake
        // while the dialog shows.
        if (mIsFullScreen) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            dialog.getWindow().setAttributes(params);
        }
        // One flag governs both outside-touch and back-key cancelling; when it is off, the key
        // listener also consumes the first BACK press.
        dialog.setCanceledOnTouchOutside(mCouldCancel);
        dialog.setCancelable(mCouldCancel);
        dialog.setOnKeyListener(mKeyListener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onCancel();
    }

    public String getGlobalString(int id, Object... args) {
        if (MakeMoneyMgr.instance.getContext() != null) {
            return MakeMoneyMgr.instance.getContext().getString(id, args);
        }
        return "";
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnDismissListener {
        void onDismiss(String source, boolean userEventAction);
    }
}
