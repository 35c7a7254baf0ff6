/*
 * Shows one native ad slot inside a FrameLayout that stays hidden until something is rendered into
 * it. startLoadAd fetches a model for a resource id in the background, then lets DspDataHelper
 * decide from day, hour and interval limits whether to show anything. Advert type "2" takes the
 * Ads SDK path, which binds a listener on the shared Ads singleton and loads the placement named
 * in the model; type "3" renders a DspRenderView directly. A failed SDK load falls back to the
 * model's safe detail and the same DSP view. The fields mDspDiversionAdModel and adUnitId are
 * written by startLoadAd and read by every later callback, so startLoadAd has to run first.
 */
package com.braberio.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.braberio.R;
import com.braberio.ad.dsp.DspDiversionAdModel;
import com.braberio.ad.dsp.DspManagerUtil;
import com.braberio.ad.dsp.DspRenderView;
import com.braberio.ad.dsp.DspSafeDetail;
import com.braberio.ad.dsp.DspStateUtil;

import app.ads.NativeAdRenderer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import adstate.AdUnitState;

import callback.AdListener;

import dsp.DspDataHelper;

import org.json.JSONObject;

import ad.sdk.support.AppContext;

import adsdk.Ads;

import logging.Logger;

import task.TaskExecutor;

/**
 * Subclasses change the ad's look by overriding getLayoutId, the padding methods,
 * getAdLayoutParams and getContentIsShowAd.
 */
public class AdBannerItemView  extends FrameLayout {

    private static final String TAG = "AdBannerItemView";

    /**
     * Container taken from ad_native_out; each render adds to it, and its layout params supply the
     * size extras.
     */
    public FrameLayout mFrameLayout;

    /**
     * Optional cache keyed by ad unit id, shared with the caller; it stays null with the
     * attribute-set constructor, so loaded ads are then not cached.
     */
    public HashMap<String, NativeAd> adHashMap = null;

    /**
     * Passed to the Ads singleton as extras; it holds the container's declared width and height,
     * which can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels.
     */
    public Map<String, Object> localMap = new HashMap<>();
    /**
     * Set only from the model's ad_source_detail in startLoadAd; loadToponAd loads it and onLoaded
     * ignores results for any other unit.
     */
    private String adUnitId;

    /**
     * Assigned on the background step of startLoadAd and null until that request returns
     * something; read by the failure fallback, setAdUi and the show event.
     */
    public DspDiversionAdModel mDspDiversionAdModel;

    public CallAdResult callAdResult;

    /**
     * onLoading is sent for failure code 1002, onLoadFail only when no fallback model exists,
     * successResult after a non-null ad arrives.
     */
    public interface CallAdResult{
        void successResult();

        void onLoading();

        void onLoadFail();
    }

    public void setCallAdResult(CallAdResult callAdResult) {
        this.callAdResult = callAdResult;
    }

    public AdBannerItemView(@NonNull Context context, HashMap<String, NativeAd> adHashMap) {
        super(context);
        this.adHashMap = adHashMap;
        initView();
    }

    public AdBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Reads mFrameLayout's layout params, so initView must already have run.
     */
    private void initAdSize() {
        localMap.put("key_width", adWidth());
        localMap.put("key_height", adHeight());
    }

    /**
     * The view starts GONE and is made visible only when an ad or DSP view is rendered.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_native_out, this);
        mFrameLayout = findViewById(R.id.ad_container);
        setVisibility(GONE);
    }


    /**
     * Returns the declared layout value, not a measured size; a WRAP_CONTENT container yields -2.
     */
    public int adHeight(){
        ViewGroup.LayoutParams layoutParams = mFrameLayout.getLayoutParams();
        return layoutParams.height;
    }
    public int adWidth(){
        ViewGroup.LayoutParams layoutParams = mFrameLayout.getLayoutParams();
        return layoutParams.width;
    }

    /**
     * The listener and extras are fields on a singleton, so whichever view called this last
     * receives every Ads callback.
     */
    public void bindAdListener(){
        initAdSize();
        Ads manager = Ads.Holder.INSTANCE;
        AdListener adListener = new AdListener() {
            @Override
            public void onLoadFail(String adUnitId, String code) {
                Logger.log(TAG, "onLoadFail\ncode ---> " + code + "\nadUnitId ---> " + adUnitId);

                TaskExecutor.submit(new TaskExecutor.TaskCallback() {
                    @Override
                    public void callback(Exception e) {

                        // Code 1002 is treated as still loading: the caller is told and the view
                        // is left as it is.
                        if (Integer.parseInt(code) == 1002) {
                            if (callAdResult != null) {
                                callAdResult.onLoading();
                            }
                        } else {
                            //启动躲避方案模块
                            if (mDspDiversionAdModel != null && mDspDiversionAdModel.getDune_safe_detail() != null) {
                                // The safe detail's fields overwrite the model itself, so
                                // reportWarn, showEventDsp and setShowLimits afterwards describe
                                // the fallback creative, not the one that failed.
                                DspSafeDetail detail = mDspDiversionAdModel.getDune_safe_detail();
                                mDspDiversionAdModel.setId(detail.getId());
                                mDspDiversionAdModel.setDiversion_type(detail.getDiversion_type());
                                mDspDiversionAdModel.setScene_name(detail.getScene_name());
                                mDspDiversionAdModel.setMaterial(detail.getMaterial());
                                mDspDiversionAdModel.setDiversion_detail(detail.getDiversion_detail());
                                startDspLoad(mDspDiversionAdModel);
                                DspManagerUtil.getInstance().reportWarn(mDspDiversionAdModel.getResourceId(), "4", mDspDiversionAdModel.getDiversion_detail().getDownload_url());
                            } else {
                                // Without a fallback the slot is hidden and the caller gets
                                // onLoadFail.
                                setVisibility(GONE);
                                if (callAdResult != null) {
                                    callAdResult.onLoadFail();
                                }
                            }
                        }
                    }
                }, 0, 0);
            }

            @Override
            public void onAdImpression(String adUnitId) {
                Logger.log(TAG, "onAdImpression ---> " + adUnitId);
            }

            @Override
            public void onCompleted(String adUnitId) {
                // Marks this view's own unit id, not the id passed to the callback.
                AdUnitState.markCompleted(AdBannerItemView.this.adUnitId);
            }

            @Override
            public void onLoaded(String adUnitId, @Nullable NativeAd nativeAd) {
                Logger.log(TAG, "onLoaded--->" + adUnitId);
                // Needed because the listener is shared; a load for another unit id is dropped
                // here.
                if (TextUtils.equals(adUnitId, AdBannerItemView.this.adUnitId)){
                    if (nativeAd != null) {

                        if (adHashMap != null){
                            adHashMap.put(adUnitId, nativeAd);
                        }
                        // Rendering is handed to TaskExecutor, and successResult below is called
                        // right after submitting, without waiting for setAdUi to run.
                        TaskExecutor.submit(new TaskExecutor.TaskCallback() {
                            @Override
                            public void callback(Exception e) {
                                setAdUi(nativeAd);
                            }
                        }, 0, 0);

                        if (callAdResult != null) {
                            callAdResult.successResult();
                        }
                    } else {
                        // A null ad hides the slot but sends no CallAdResult callback.
                        setVisibility(GONE);
                        Logger.log(TAG, "广告没拉到数据\n" + "code" + " ---> " + "\nadUnitId" + " ---> " + adUnitId);
                    }
                }
            }
        };
        manager.adListener = adListener;
        manager.extras = localMap;
    }

    /**
     * Used both by NativeAdRenderer and by DspRenderView, so one override changes both paths.
     */
    public int getLayoutId() {
        return R.layout.ad_banner_item;
    }

    /**
     * The four padding values are applied to the ATNativeAdView and to the DspRenderView.
     */
    public int leftPadding(){
        return 0;
    }

    public int topPadding(){
        return 0;
    }

    public int rightPadding(){
        return 0;
    }

    public int bottomPadding(){
        return 0;
    }

    /**
     * Params for the ATNativeAdView inside the container: full width, height wrapping the content.
     */
    public ViewGroup.LayoutParams getAdLayoutParams(){
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Passed unchanged to NativeAdRenderer.
     */
    public boolean getContentIsShowAd(){
        return false;
    }

    /**
     * Builds a fresh ATNativeAdView on each call, renders the ad layout into it and records a show
     * against the model's limits.
     */
    public void setAdUi(@NonNull NativeAd nativeAd){
        if (nativeAd != null ) {
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }

        int leftPadding = leftPadding();
        int topPadding = topPadding();
        int rightPadding = rightPadding();
        int bottomPadding = bottomPadding();

        FrameLayout frameLayout = mFrameLayout;
        int layoutId = getLayoutId();
        ViewGroup.LayoutParams contentLayout = getAdLayoutParams();
        boolean contentIsShowAd = getContentIsShowAd();

        if (nativeAd!=null) {

            // Because the view is newly created, getParent is null and it is always added to the
            // container.
            ATNativeAdView nativeAdView = new ATNativeAdView(AppContext.context);
            nativeAdView.removeAllViews();
            if (nativeAdView.getParent() == null) {
                frameLayout.addView(nativeAdView, contentLayout);
            }
            NativeAdRenderer adRenderer = new NativeAdRenderer(AppContext.context, layoutId,contentIsShowAd, null);

            nativeAdView.setVisibility(VISIBLE);
            try {
                Context context = AppContext.context;
                // The renderer's view is inflated from its layout id when it has none yet.
                if (adRenderer.adView == null) {
                    adRenderer.adView = LayoutInflater.from(context).inflate(adRenderer.layoutResId, null);
                }
                // A View can have only one parent, so it is detached before being placed in the ad
                // container.
                if (adRenderer.adView.getParent() != null) {
                    ((ViewGroup) adRenderer.adView.getParent()).removeView(adRenderer.adView);
                }
                View adView = adRenderer.adView;
                adRenderer.render(adView, nativeAd);
                nativeAd.renderAdContainer(nativeAdView, adView);
            }catch (Exception e){

            }
            // Runs outside the try, so it is reached even when rendering threw.
            nativeAd.prepare(nativeAdView, null);
            nativeAdView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }

        // Counts this SDK-rendered show against the resource id's day and hour ceilings.
        if (mDspDiversionAdModel != null){
            DspDataHelper.getInstance().setShowLimits(mDspDiversionAdModel.getResourceId(), mDspDiversionAdModel.getCeil_day(), mDspDiversionAdModel.getCeil_hour());
        }

    }



    /**
     * Empty hook, called after a type "3" DSP render; subclasses may override it.
     */
    public void dspLoadAd(DspDiversionAdModel mDspDiversionAdModel){

    }

    private void loadToponAd(){
        Ads.Holder.INSTANCE.loadAd(adUnitId);
    }

    /**
     * Static wrapper used by the lambda posted in startToponLoadAd; it loads the current adUnitId.
     */
    public static void runToponLoad(AdBannerItemView itemView){
        itemView.loadToponAd();
    }

    /**
     * Makes the slot visible, replaces the container's content with a DspRenderView wired to
     * downLoadListener, then reports the show event and records show limits; the last two are
     * skipped if the container is null.
     */
    public void startDspLoad(DspDiversionAdModel mDspDiversionAdModel){
        setVisibility(VISIBLE);
        DspRenderView mDspRenderView = new DspRenderView(getContext(), getLayoutId(), mDspDiversionAdModel, downLoadListener);
        mDspRenderView.setPadding(leftPadding(), topPadding(), rightPadding(), bottomPadding());
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
            Logger.log(TAG, "adbannerItemView-沙丘广告-->" + mDspDiversionAdModel.getResourceId());
            mFrameLayout.addView(mDspRenderView);
            showEventDsp(mDspDiversionAdModel);
            DspDataHelper.getInstance().setShowLimits(mDspDiversionAdModel.getResourceId(), mDspDiversionAdModel.getCeil_day(), mDspDiversionAdModel.getCeil_hour());
        }
    }

    public void startLoadAd(String resourceId, String pveCur){
        // Hides and clears any previous ad before the request, and returns early if the cloud
        // switch is off, leaving the slot hidden.
        setVisibility(GONE);
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
        }
        if (!DspStateUtil.dspCloudIsOpen()) {
            Log.d("DUNP", "----dsp cloud--false-->");
            return;
        }
        Log.d("DUNP","请求资源位id--->" + resourceId);
        // An empty resource id just hides and clears the slot.
        if (!TextUtils.isEmpty(resourceId)) {
            TaskExecutor.submit(new TaskExecutor.TaskBody() {
                @Override
                public void execute() {
                    // The network request runs in execute; callback reads the stored result
                    // afterwards.
                    mDspDiversionAdModel = DspManagerUtil.getInstance().adSourceFromRequest(resourceId);
                }

                @Override
                public void callback(Exception e) {
                    // No model means the slot stays hidden and no CallAdResult callback is sent.
                    if (mDspDiversionAdModel == null){
                        return;
                    }
                    Log.d("DUNP", "===线程名称=111===="+Thread.currentThread().getName());
                    // These stamped values are read later by showEventDsp (pve_cur) and by the
                    // setShowLimits calls (resource id).
                    mDspDiversionAdModel.setPve_cur(pveCur);
                    mDspDiversionAdModel.setResourceId(resourceId);
                    //广告拉起控制逻辑
                    DspDataHelper.getInstance().loadDspData(resourceId, mDspDiversionAdModel.getCeil_day(), mDspDiversionAdModel.getCeil_hour(),
                            mDspDiversionAdModel.getShow_interval(), flag -> {
                        // flag is DspDataHelper's decision from the day and hour ceilings and the
                        // show interval.
                        if (flag) {
                            TaskExecutor.submit(new TaskExecutor.TaskCallback() {
                                @Override
                                public void callback(Exception e) {
                                    Log.d("DUNP", "=====广告来源===" + mDspDiversionAdModel.getAdvert_type() + "===线程名称====="+Thread.currentThread().getName());
                                    // Type "2" with an empty ad_source_detail matches neither
                                    // branch, so nothing is shown; for example type "2" with
                                    // detail "" fails here, then fails the "3" test.
                                    if ("2".equals(mDspDiversionAdModel.getAdvert_type()) && !TextUtils.isEmpty(mDspDiversionAdModel.getAd_source_detail())) {
                                        adUnitId = mDspDiversionAdModel.getAd_source_detail();

                                        // One placement id is rewritten to another before the load
                                        // starts.
                                        if (adUnitId.equals("YOUR_OLD_PLACEMENT_ID")) {
                                            adUnitId = "YOUR_PLACEMENT_ID";
                                        }
                                        startToponLoadAd();
                                    } else if ("3".equals(mDspDiversionAdModel.getAdvert_type())) {
                                        Logger.log(TAG, "startLoadAd------startDspLoad--->");
                                        startDspLoad(mDspDiversionAdModel);
                                        // Models with isSafe 2 are not counted by reportCount;
                                        // showEventDsp tags them with strategy "bottome".
                                        if (mDspDiversionAdModel.getIsSafe() != 2) {
                                            DspManagerUtil.getInstance().reportCount(mDspDiversionAdModel.getId());
                                        }
                                        dspLoadAd(mDspDiversionAdModel);
                                    }
                                }
                            },0,0);

                        } else {
                            // When the limits refuse a show, the slot is hidden and emptied.
                            Log.d("DUNP", "广告隐藏"+mDspDiversionAdModel.getResourceId());
                            setVisibility(GONE);
                            if (mFrameLayout!=null){
                                mFrameLayout.removeAllViews();
                            }
                        }
                    });

                }
            },0,0);
        } else {
            setVisibility(GONE);
            if (mFrameLayout!=null){
                mFrameLayout.removeAllViews();
            }
        }
    }


    /**
     * The listener is bound before the load is posted, so callbacks for this unit reach this view.
     */
    public void startToponLoadAd(){
        //触发广告
        bindAdListener();
        Logger.log(TAG, "initStartLoadAd--->" + adUnitId);
        TaskExecutor.post(() -> runToponLoad(AdBannerItemView.this));
    }


    //-----------------------------------------------沙丘-----------------------------------------------
    public DspRenderView.DownLoadListener downLoadListener = new DspRenderView.DownLoadListener() {
        @Override
        public void loadComplete() {
            AdBannerItemView.this.loadComplete();
        }

        @Override
        public void loadProgress(int progress) {
            AdBannerItemView.this.loadProgress(progress);
        }

        @Override
        public void loadSatart() {
            AdBannerItemView.this.loadSatart();
        }

        @Override
        public void loadFailed() {
            DspDiversionAdModel dspModel = mDspDiversionAdModel;
            AdBannerItemView.this.loadFailed();
        }
    };

    /**
     * These four hooks receive DspRenderView's download events through downLoadListener and do
     * nothing unless overridden.
     */
    public void loadProgress(int progress){

    }
    public void loadComplete(){

    }
    public void loadSatart(){

    }
    public void loadFailed(){

    }

    /**
     * Builds the "show_dune" event; LinkedHashMap keeps the item keys in insertion order in the
     * JSON.
     */
    private void showEventDsp(DspDiversionAdModel mDspDiversionAdModel){
        LinkedHashMap<String, Object> itemHashMap = new LinkedHashMap<>();
        itemHashMap.put("appid", mDspDiversionAdModel.getDiversion_detail().getPackage_name());//appid：app包名
        itemHashMap.put("app_token", "CAROUSEL");//app_token,传 CAROUSEL
        itemHashMap.put("scene", mDspDiversionAdModel.getScene_name());//场景 位置
        itemHashMap.put("pid", mDspDiversionAdModel.getResourceId());//pid ： 资源位id
        itemHashMap.put("adid", mDspDiversionAdModel.getId());//adid : 活动id

        // isSafe 2 is the same value that skips reportCount in startLoadAd.
        if (mDspDiversionAdModel.getIsSafe() == 2){
            itemHashMap.put("strategy", "bottome");
        } else {
            itemHashMap.put("strategy", "normal");
        }

        Context context = getContext();
        HashMap<String, Object> itemMap = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        // The item map is sent as one JSON string under "item".
        itemMap.put("item", new JSONObject(itemHashMap).toString());
        String pveCur = mDspDiversionAdModel.getPve_cur();
        // pve_cur is left out of the event when the model has none.
        if (pveCur == null) {
            Logger.log("PlayItStatusHelper", "pveCur is null");
        }else {
            itemMap.put("pve_cur", pveCur);
        }
        // The context passed here comes from getContext and may be null, as the check above
        // allows.
        tracking.EventTracker eventTracker = new tracking.EventTracker(context, "show_dune", itemMap, null);
        eventTracker.report();
    }


}
