/*
 * Reports the outcome of an interstitial load to an ATBiddingListener as a client-side bid. A
 * successful load bids the interstitial's own price in USD under a fresh token, and a failed load
 * reports a failure carrying the error message.
 */
package adapter;

import android.util.Log;

import com.ad.sanadapter.SanAdInterstitialAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.brivatix.ads.AdError;

import java.util.UUID;

import api.AdLoadListener;
import model.LoadResult;

public class InterstitialBiddingCallback implements AdLoadListener {
    public final SanAdInterstitialAdapter adapter;
    public final ATBiddingListener biddingListener;

    public InterstitialBiddingCallback(SanAdInterstitialAdapter adapter, ATBiddingListener biddingListener) {
        this.adapter = adapter;
        this.biddingListener = biddingListener;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        // The price comes from the adapter's interstitialAd, so that ad must already exist on the
        // adapter when the load succeeds.
        double price =  adapter.interstitialAd.getPrice();
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
        // A new random UUID on each load gives every bid its own token.
        String token = UUID.randomUUID().toString();
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success
                    (price,token,null,currency), null);
            Log.e("san_adapter", adapter.unitId+"_success_"+price);
        }
    }

    @Override
    public void onLoadFailed(AdError error) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.getErrorMessage()), null);
        }
    }
}
