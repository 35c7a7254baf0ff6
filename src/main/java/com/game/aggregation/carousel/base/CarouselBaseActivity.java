/*
 * Generic activity base that inflates its view binding by reflection, styles the status bar, then
 * hands off to the subclass's initView and initData, and sends page tracking events on resume and
 * pause. onCreate runs in the order binding, content view, window styling, initView, initData, so
 * subclasses can look up views in initView and wire them in initData. mBaseTime, set in onResume,
 * is the shared state that collectPageOut subtracts to report how long the page was visible.
 * Subclasses supply the current and previous page identifiers through getPveCur and getPvePre, and
 * a null from either simply leaves that field out of the event.
 */
package com.game.aggregation.carousel.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ironsource.sdk.mediation.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import tracking.EventTracker;
import logging.Logger;

public abstract class CarouselBaseActivity<VB  extends ViewBinding> extends AppCompatActivity {

    /**
     * Set only by initBinding during onCreate and null before that, so subclasses should use it
     * from initView onward.
     */
    public VB mBinding;

    /**
     * Millisecond timestamp taken at each onResume; a page resumed at 1000 and paused at 4500
     * reports a duration of 3500.
     */
    public long mBaseTime;
    public abstract void initView();
    public abstract void initData();
    public abstract String getPveCur();
    public abstract String getPvePre();



    private void initBinding() {
        // Reads the type arguments of the direct generic superclass, so a subclass declared as
        // extending CarouselBaseActivity<FooBinding> yields FooBinding; if that superclass is not
        // parameterized, the whole block is skipped and mBinding is left unset.
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) superType).getActualTypeArguments();
            boolean isFind = false;
            for (Type actualTypeArgument : actualTypeArguments) {
                // Only arguments that are Class objects implementing ViewBinding count; any other
                // type argument is ignored.
                if (actualTypeArgument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) actualTypeArgument)) {
                    // A second matching argument throws, because the binding type has to be
                    // unambiguous.
                    if (isFind) {
                        throw new IllegalArgumentException("找到1个以上的ViewBinding声明:" + Arrays.toString(actualTypeArguments));
                    } else {
                        try {
                            // The generated binding class has a static inflate(LayoutInflater),
                            // which is why invoke receives null as its target.
                            Method inflateMethod = ((Class<?>) actualTypeArgument).getMethod("inflate", LayoutInflater.class);
                            mBinding = (VB) inflateMethod.invoke(null, getLayoutInflater());
                            isFind = true;
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            // A reflective failure is only printed and leaves isFind false, so
                            // unless a later argument succeeds the check below throws.
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (!isFind) {
                throw new IllegalArgumentException("未找到声明为ViewBinding的泛型:" + Arrays.toString(actualTypeArguments));
            }
        }
    }

    private void onBeforeCreate() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onBeforeCreate();
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before setContentView, which dereferences mBinding.
        initBinding();
        setContentView(mBinding.getRoot());
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Overrides the transparent color set just above with white.
        setNoTitle();
        initView();
        initData();
    }

    /**
     * Clears the translucent-status flag so that an explicit status bar color takes effect, then
     * lets the content lay out under the status bar and requests dark status icons to suit the
     * white background.
     */
    private void setNoTitle() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    /**
     * 设置状态栏颜色
     */
    public void setMyStatusBarColor(int color) {
        // Same sequence as setNoTitle but with a caller-chosen color; the light-status-bar flag is
        // applied whatever the color, so the icons stay dark.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(color);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Sent on every pause, using the mBaseTime stamped by the matching onResume.
        collectPageOut();
    }

    @Override
    public void onResume() {
        // Marks the start of the visible interval that collectPageOut measures.
        mBaseTime = System.currentTimeMillis();
        super.onResume();
        collectPageIn();
    }

    /**
     * Builds pve_cur and pve_pre from the subclass, logging and omitting any that are null, then
     * sends an in_page event.
     */
    public void collectPageIn() {
        Map<String, String> params = new HashMap<>();

        String lPveCur = getPveCur();
        if (lPveCur == null) {
            Logger.log("PlayItStatusHelper", "pveCur is null");
        } else {
            params.put("pve_cur", lPveCur);
        }

        String lPvePre = getPvePre();
        if (lPvePre == null) {
            Logger.log("PlayItStatusHelper", "pvePre is null");
        } else {
            params.put("pve_pre", lPvePre);
        }

        new EventTracker(this,
                "in_page", params, null).send();
    }
    public void collectPageOut() {
        Map<String, String> params = new HashMap<>();

        String lPveCur = getPveCur();
        if (lPveCur == null) {
            Logger.log("PlayItStatusHelper", "pveCur is null");
        } else {
            params.put("pve_cur", lPveCur);
        }

        String lPvePre = getPvePre();
        if (lPvePre == null) {
            Logger.log("PlayItStatusHelper", "pvePre is null");
        } else {
            params.put("pve_pre", lPvePre);
        }
        // Elapsed milliseconds since the last onResume, sent as result_dur_Num.
        String iResult = String.valueOf(System.currentTimeMillis() - mBaseTime);
        if (iResult == null) {
            Logger.log("PlayItStatusHelper", "iResultCur is null");
        } else {
            params.put("result_dur_Num", iResult);
        }
        new EventTracker(this,
                "out_page", params, null).send();
    }

}
