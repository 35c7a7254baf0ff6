/*
 * Shows a full-screen splash ad inside a white vertical layout and tells a FlashCallback when the
 * splash is over. initDataAd fetches an ad model in the background and checks its show limits
 * through DspDataHelper. It then either loads a TopOn splash into the container through the shared
 * AdNativeSpManager, or renders an in-house DSP view through startDspLoad. A failed TopOn load can
 * fall back to the model's safe detail. Two timers share the view's state: overTimer ends the
 * splash if nothing shows in time, and skipTimer counts down the skip label once an ad is up, with
 * every exit going through closeFlashView.
 */
package com.braberio.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.anythink.splashad.api.ATSplashAd;
import com.braberio.R;
import com.braberio.ad.dsp.DspDiversionAdModel;
import com.braberio.ad.dsp.DspManagerUtil;
import com.braberio.ad.dsp.DspSafeDetail;
import com.braberio.ad.dsp.DspSpRenderView;
import com.braberio.ad.dsp.DspStateUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import listener.SplashAdListener;

import tracking.EventTracker;

import dsp.DspDataHelper;

import org.json.JSONObject;

import task.TaskExecutor;

import splash.SplashLoadListener;
import splash.SplashParams;

import manager.AdNativeSpManager;

import logging.Logger;

public class StartAdView extends LinearLayout implements FlashInterface {
    private static final String TAG = "UI.StartAdView";

    private FrameLayout container;
    private TextView tvSkip;
    private LinearLayout mSlogan_bottom;

    /**
     * Placement id used to request the ad model, stamped onto it as its resource id, and used as
     * the key for show limits in DspDataHelper.
     */
    private static final String SPLASH_DSP_ID = "SN8evZ0a-DdLI8ojO";

    private FlashCallback mFlashCallback;
    /**
     * Seconds left on the skip countdown; it is decremented on skipTimer's thread and read back
     * inside callbacks posted through TaskExecutor.
     */
    private int skipTime;
    private Timer skipTimer;
    private Timer overTimer;
    //限制时间
    private static long LIMIT_TIME = 9000;

    /**
     * Starting value of the countdown. With the 1000 ms period in startSkip the label reads 8
     * skip, 7 skip, … 1 skip, and on the eighth tick, about 8 s after the ad shows, it reads skip
     * and the view closes.
     */
    private static final int SKIP_TIME = 8;

    private DspDiversionAdModel diversionAdModel;

    private Activity mContext;

    /**
     * Set once onEnd has fired, so later timer ticks, skip taps or ad callbacks cannot end the
     * splash a second time; only onDestory clears it.
     */
    private boolean isHasShow = false;
    /**
     * Handed to every DspSpRenderView; all four hooks are empty, so a DSP ad's download events
     * never change this view.
     */
    public DspSpRenderView.DownLoadListener downLoadListener = new DspSpRenderView.DownLoadListener() {
        @Override
        public void loadSatart() {

        }

        @Override
        public void loadComplete() {
        }

        @Override
        public void loadFailed() {

        }

        @Override
        public void loadProgress(int progress) {

        }
    };

    /**
     * Every constructor runs initView, so the view is usable whether it is built in code or
     * inflated from XML.
     */
    public StartAdView(Context context) {
        super(context);
        initView(context);
    }

    public StartAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StartAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stops both timers, hides the view, then calls onEnd with isInteracted true unless it already
     * ran. While no FlashCallback is set the whole method does nothing, not even hiding, so
     * setFlashCallback must come before initDataAd, which can close at once when the DSP cloud
     * switch is off.
     */
    private void closeFlashView() {
        if (mFlashCallback != null) {
            if (overTimer != null) {
                overTimer.cancel();
                overTimer = null;
            }
            if (skipTimer != null) {
                skipTimer.cancel();
                skipTimer = null;
            }
            setVisibility(GONE);
            if (isHasShow) return;
            isHasShow = true;
            mFlashCallback.onEnd(this, true);
        }
    }

    /**
     * Inflates flash_ad_layout into this view and keeps the ad container, the skip label and the
     * bottom slogan bar; tapping the skip label ends the splash right away.
     */
    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.flash_ad_layout, this);
        container = findViewById(R.id.flash_ad_container);
        tvSkip = findViewById(R.id.tv_main_ad_skip);
        mSlogan_bottom = findViewById(R.id.slogan_layout);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFlashView();
            }
        });
    }

    /**
     * Sends one show_dune tracking event for a DSP ad. The item extra is the JSON of the map built
     * below; pve_cur is added only when the model has one. strategy is bottome when isSafe is 2
     * and normal otherwise. The model's diversion detail must be non-null here.
     */
    private void showEventDsp(DspDiversionAdModel spModel) {
        LinkedHashMap<String, Object> event = new LinkedHashMap<>();
        event.put("ap", spModel.getDiversion_detail().getPackage_name());
        event.put("app_token", "CAROUSEL");
        event.put("scene", spModel.getScene_name());
        event.put("pid", spModel.getResourceId());
        event.put("adid", spModel.getId());
        if (spModel.getIsSafe() != 2)
            event.put("strategy", "normal");
        else
            event.put("strategy", "bottome");
        Context iContext = getContext();
        Map<String, Object> extras = new HashMap<>();
        if (iContext == null) {
            iContext = null;
            Logger.log("PlayItStatusHelper", "iContext is null");
        }

        extras.put("item", new JSONObject(event).toString());
        String pveCur = spModel.getPve_cur();
        if (pveCur == null) {
            Logger.log("PlayItStatusHelper", "pveCur is null");
        } else {
            extras.put("pve_cur", pveCur);
        }
        new EventTracker(iContext, "show_dune", extras, null).send();
    }

    /**
     * Restarts the skip countdown once an ad is on screen. It first cancels the load timeout,
     * resets skipTime to SKIP_TIME and ticks once a second. Type 3 (DSP render) makes the label
     * visible; type 2 (TopOn) leaves its visibility as the layout set it.
     */
    private void startSkip(String type) {
        if (overTimer != null) {
            overTimer.cancel();
            overTimer = null;
        }
        skipTime = SKIP_TIME;
        if ("3".equals(type)) {
            tvSkip.setVisibility(VISIBLE);
        }
        tvSkip.setText(String.format("%s", skipTime) + " skip");

        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        skipTimer = new Timer();
        // run executes on the Timer's own thread, so the label updates and the final close are
        // posted as TaskExecutor callbacks rather than made here.
        skipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                skipTime--;
                Logger.log(TAG, "========skipTime:" + skipTime);
                if (skipTime == 0) {
                    TaskExecutor.schedule(new TaskExecutor.Callback() {
                        @Override
                        public void callback(Exception exception) {
                            tvSkip.setText("skip");
                            Logger.log(TAG, "=============skipTimer======" + skipTime);
                            closeFlashView();
                        }
                    }, 0L, 0L);
                    // The timer cancels itself after the last tick; the posted close may run
                    // afterwards, and closeFlashView copes with skipTimer already being null.
                    if (skipTimer != null) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                } else {
                    TaskExecutor.schedule(new TaskExecutor.Callback() {
                        @Override
                        public void callback(Exception exception) {
                            tvSkip.setText(String.format("%s", skipTime) + " skip");
                        }
                    }, 0L, 0L);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Arms a one-shot timeout that closes the splash LIMIT_TIME (9000 ms) after the call.
     * startSkip and closeFlashView cancel it, and each new call replaces the last one, so the
     * limit counts from the latest call.
     */
    private void startTimer() {
        // a previous timeout timer would otherwise keep running unreferenced
        if (overTimer != null) {
            overTimer.cancel();
        }
        overTimer = new Timer();
        overTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TaskExecutor.schedule(new TaskExecutor.Callback() {
                    @Override
                    public void callback(Exception exception) {
                        Log.d(TAG, "-----------> closeFlashView（）0000000000");
                        closeFlashView();
                    }
                }, 0L, 0L);
            }
        }, LIMIT_TIME);
    }

    @Override
    public void playAnimation() {

    }

    /**
     * Entry point of a splash. The model for SPLASH_DSP_ID is fetched in TaskExecutor's execute
     * step, and the rest runs in callback. The timeout armed at the end covers the fetch, and it
     * is armed again once a model arrives.
     */
    public void initDataAd(Activity activity) {
        if (!DspStateUtil.dspCloudIsOpen()) {
            Log.d("DUNP", "----dsp cloud--false-->");
            closeFlashView();
            return;
        }
        mContext = activity;
        TaskExecutor.schedule(new TaskExecutor.TaskBody() {
            @Override
            public void execute() throws Exception {
                diversionAdModel = DspManagerUtil.getInstance().adSourceFromRequest(SPLASH_DSP_ID);
            }

            @Override
            public void callback(Exception exception) {
                // With no model there is nothing to show, so the splash ends.
                if (diversionAdModel == null) {
                    closeFlashView();
                    return;
                }
                // The page path and placement id are set on the model before tracking, reporting
                // and show limits read them.
                diversionAdModel.setPve_cur("/home/splash");
                diversionAdModel.setResourceId(SPLASH_DSP_ID);
                startTimer();
                // loadDspData receives the model's ceil_day, ceil_hour and show_interval.
                // onResult(true) goes on to pick an ad type, and false ends the splash.
                DspDataHelper.getInstance().loadDspData(SPLASH_DSP_ID, diversionAdModel.getCeil_day(), diversionAdModel.getCeil_hour(), diversionAdModel.getShow_interval(), new DspDataHelper.ShowCallback() {
                    @Override
                    public void onResult(boolean isclose) {
                        if (isclose) {
                            TaskExecutor.schedule(new TaskExecutor.Callback() {
                                @Override
                                public void callback(Exception exception) {
                                    Log.d("DUNP", "=====广告来源===" + diversionAdModel.getAdvert_type() + "====san/topon广告id=====" + diversionAdModel.getAd_source_detail());
                                    // advert_type 2 with a non-empty ad source loads a TopOn
                                    // splash, using the source as its ad unit id, and 3 renders
                                    // the model as a DSP view. Any other value, including 2 with
                                    // an empty source, ends the splash.
                                    if ("2".equals(diversionAdModel.getAdvert_type()) && !TextUtils.isEmpty(diversionAdModel.getAd_source_detail())) { // topon
                                        initToponAd(diversionAdModel.getAd_source_detail());
                                    } else if ("3".equals(diversionAdModel.getAdvert_type())) { // sp广告

                                        if (diversionAdModel != null) {
                                            startDspLoad(diversionAdModel);
                                            // The DSP show is counted through reportCount only
                                            // when isSafe is not 2.
                                            if (diversionAdModel.getIsSafe() != 2)
                                                DspManagerUtil.getInstance().reportCount(diversionAdModel.getId());

                                        }
                                    } else {
                                        closeFlashView();
                                    }
                                }
                            }, 0L, 0L);

                        } else {
                            closeFlashView();
                        }
                    }
                });
            }
        }, 0, 0);
        startTimer();

    }

    /**
     * Relies on the Activity saved in initDataAd, so initDataAd must have run first.
     */
    public void initToponAd(String ad_source_detail) {
        bindAdListener(mContext, ad_source_detail);
    }

    /**
     * Sizes the container to the screen width and 85% of its height; a 1080 x 2400 px screen gives
     * 1080 x 2040. These sizes go to the ad as key_width and key_height. A listener is then put on
     * the shared AdNativeSpManager, SplashParams are built for the ad unit, and the listener is
     * stored in listenerMap under that id. Last, the splash is loaded, and an ATSplashAd is
     * created with 5000 as its timeout argument when none exists yet.
     */
    private void bindAdListener(Activity activity, String topOnAdId) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);

        Map<String, Object> extras = new HashMap<>();
        extras.put("key_width", layoutParams.width);
        extras.put("key_height", layoutParams.height);
        AdNativeSpManager spManager = AdNativeSpManager.Holder.INSTANCE;
        spManager.adListener = new SplashAdListener() {
            @Override
            public void onAdDismiss(String s) {
                Log.d(TAG, "====onAdDismiss=====");
                tvSkip.setVisibility(GONE);
                setVisibility(View.GONE);
                Logger.log(TAG, "adUnitId:" + s + "=============onAdDismiss======");

                closeFlashView();
            }

            // On a TopOn failure the timeout is stopped. If the model carries a dune_safe_detail,
            // that detail's id, type, scene, watermark, material and diversion detail are copied
            // onto the model. The model then goes through startDspLoad, and a warning with code 4
            // and the download url is reported. Without a safe detail the splash ends.
            @Override
            public void onLoadFail(String s, String s1) {
                Log.d(TAG, "====onAdDismiss=====");
                tvSkip.setVisibility(GONE);
                setVisibility(View.GONE);
                if (overTimer != null) {
                    overTimer.cancel();
                    overTimer = null;
                }
                if (diversionAdModel != null && diversionAdModel.getDune_safe_detail() != null) {
                    DspSafeDetail dspSafeDetail = diversionAdModel.getDune_safe_detail();
                    diversionAdModel.setId(dspSafeDetail.getId());
                    diversionAdModel.setDiversion_type(dspSafeDetail.getDiversion_type());
                    diversionAdModel.setScene_name(dspSafeDetail.getScene_name());
                    diversionAdModel.setAd_water_mark(dspSafeDetail.getAd_water_mark());
                    diversionAdModel.setMaterial(dspSafeDetail.getMaterial());
                    diversionAdModel.setDiversion_detail(dspSafeDetail.getDiversion_detail());
                    startDspLoad(diversionAdModel);

                    DspManagerUtil.getInstance().reportWarn(diversionAdModel.getResourceId(), "4", diversionAdModel.getDiversion_detail().getDownload_url());
                } else {
                    setVisibility(View.GONE);
                    closeFlashView();
                }
                Logger.log(TAG, "adUnitId:" + s + "=============onLoadFail======");
            }

            @Override
            public void onAdShow(String s) {
                // Once the TopOn ad is up, the load timeout gives way to the 8-second skip
                // countdown.
                startSkip("2");
            }
        };
        spManager.container = container;
        spManager.localExtra = extras;
        spManager.activity = activity;
        SplashParams splashParams = new SplashParams();
        splashParams.adUnitId = topOnAdId;
        splashParams.container = spManager.container;
        splashParams.localExtra = spManager.localExtra;
        splashParams.activity = spManager.activity;
        splashParams.listener = spManager.new SplashListener();
        spManager.splashParams = splashParams;
        if (spManager.adListener != null) {
            Log.d("AdNativeSpManager", "=============mInterstitialAdListener====" + topOnAdId + "==========mInterstitialAdListener======" + spManager.adListener.getClass().getName());
            spManager.listenerMap.put(topOnAdId, spManager.adListener);
        }
        SplashParams current = spManager.splashParams;
        // Loads with the params just stored. The ATSplashAd receives the screen-size extras before
        // loadAd.
        if (current != null && TextUtils.equals(current.adUnitId, topOnAdId)) {
            Log.d("AdNativeSpManager", "load---开始===加载广告数-->" + topOnAdId);
            if (current.splashAd == null && current.activity != null) {
                current.splashAd = new ATSplashAd(current.activity, current.adUnitId, null, new SplashLoadListener(current), 5000);
            }
            current.splashAd.setLocalExtra(current.localExtra);
            current.splashAd.loadAd();
        }
    }

    /**
     * Stops both timers and clears isHasShow, so a reused view can report onEnd again; the ad
     * views in the container stay as they are.
     */
    @Override
    public void onDestory() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (overTimer != null) {
            overTimer.cancel();
            overTimer = null;
        }
        isHasShow = false;
    }


    @Override
    public void detach() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * The callback is the only way callers learn that the splash ended.
     */
    public void setFlashCallback(FlashCallback flashCallback) {
        mFlashCallback = flashCallback;
    }

    /**
     * closeFlashView always passes true as isInteracted, whether the splash ended by timeout,
     * skip, dismiss or failure.
     */
    public interface FlashCallback {
        void onEnd(View view, boolean isInteracted);
    }

    /**
     * Renders a DSP model with flash_dsp_ad_layout and its material type, which must be non-null.
     * The bottom slogan shows only for material type 1. It also starts the skip countdown with the
     * label visible, sends the show event and records the show against the placement's day and
     * hour caps. If the container is missing, nothing is added, counted or tracked.
     */
    public void startDspLoad(DspDiversionAdModel spModel) {
        DspSpRenderView dspSpRenderView = new DspSpRenderView(getContext(), R.layout.flash_dsp_ad_layout, spModel, downLoadListener, spModel.getMaterial().getType());

        if (container != null) {
            if (spModel.getMaterial().getType() == 1)
                mSlogan_bottom.setVisibility(VISIBLE);
            else
                mSlogan_bottom.setVisibility(GONE);

            container.removeAllViews();
            Logger.log(TAG, "startadview--->" + spModel.getResourceId());
            container.addView(dspSpRenderView);

            startSkip("3");
            showEventDsp(spModel);

            DspDataHelper.getInstance().setShowLimits(spModel.getResourceId(), spModel.getCeil_day(), spModel.getCeil_hour());
        }
    }
}
