package mediation;

import android.content.Context;

import com.ad.sanadapter.SanNativeAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.brivatix.ads.AdError;

import java.util.UUID;

import adapter.SanNativeAd;
import api.AdLoadListener;
import model.LoadResult;

/** The SanAd native's client-side bid: a loaded ad bids its price with the ad as TopOn's native ad, a failed one bids nothing. */
public class NativeBiddingListener implements AdLoadListener {
    public final SanNativeAdapter adapter;
    public final ATBiddingListener biddingListener;
    public final Context context;

    public NativeBiddingListener(SanNativeAdapter adapter, ATBiddingListener biddingListener, Context context) {
        this.adapter = adapter;
        this.biddingListener = biddingListener;
        this.context = context;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(adapter.nativeAd.getPrice(),
                    UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.USD), new SanNativeAd(context, adapter.nativeAd));
        }
    }

    @Override
    public void onLoadFailed(AdError error) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.getErrorMessage()), null);
        }
    }
}
