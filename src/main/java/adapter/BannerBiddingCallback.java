/*
 * Reports the outcome of a banner load to an ATBiddingListener as a client-side bid. A successful
 * load bids the banner's own price in USD under a fresh token, and a failed load reports a failure
 * carrying the error message.
 */
package adapter;

import android.util.Log;

import com.ad.sanadapter.SanBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.brivatix.ads.AdError;

import java.util.UUID;

import api.AdLoadListener;
import model.LoadResult;

public class BannerBiddingCallback implements AdLoadListener {
    public final SanBannerAdapter adapter;
    public final ATBiddingListener biddingListener;

    public BannerBiddingCallback(SanBannerAdapter adapter, ATBiddingListener biddingListener) {
        this.adapter = adapter;
        this.biddingListener = biddingListener;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        // The price is read from the adapter's bannerAd, so that ad must exist on the adapter
        // before this callback fires.
        double price = adapter.bannerAd.getPrice();
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
        // A new random UUID on each load, so every bid carries its own token.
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
