/*
 * Reports the outcome of a rewarded-ad load to an ATBiddingListener as a client-side bid. A
 * successful load bids the reward ad's own price in USD under a fresh token, and a failed load
 * reports a failure carrying the error message.
 */
package adapter;

import android.util.Log;

import com.ad.sanadapter.SanAdRewardAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.brivatix.ads.AdError;

import java.util.UUID;

import api.AdLoadListener;
import model.LoadResult;

public class RewardBiddingCallback implements AdLoadListener {
    public final SanAdRewardAdapter adapter;
    public final ATBiddingListener biddingListener;

    public RewardBiddingCallback(SanAdRewardAdapter adapter, ATBiddingListener biddingListener) {
        this.adapter = adapter;
        this.biddingListener = biddingListener;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        // The price comes from the adapter's rewardAd, so that ad must already exist on the
        // adapter when this callback fires.
        double price = adapter.rewardAd.getPrice();
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
        String token = UUID.randomUUID().toString();
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success
                    (price,token,null,currency), null);
            Log.e("san_adapter", adapter.unitId+"_success_"+price);
        }
    }

    @Override
    public void onLoadFailed(AdError error) {
        // The failure is logged before the listener check, so it shows up in the log even when no
        // bidding listener is set.
        Log.e("muccc_ee", error.getErrorMessage());
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.getErrorMessage()), null);
        }
    }
}
