package mediation;

import com.ad.sanadapter.SanSplashAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.brivatix.ads.AdError;

import java.util.UUID;

import api.AdLoadListener;
import model.LoadResult;

/** The SanAd splash's client-side bid: a loaded ad bids (price 0, the ad server sends none), a failed one bids nothing. */
public class AdContainer implements AdLoadListener {
    public final SanSplashAdapter adapter;
    public final ATBiddingListener biddingListener;

    public AdContainer(SanSplashAdapter adapter, ATBiddingListener biddingListener) {
        this.adapter = adapter;
        this.biddingListener = biddingListener;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(0, UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.USD), null);
        }
    }

    @Override
    public void onLoadFailed(AdError error) {
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.getErrorMessage()), null);
        }
    }
}
