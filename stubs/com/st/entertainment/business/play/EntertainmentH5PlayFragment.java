// Stand-in for the H5 game SDK page com.st.entertainment.business.play.EntertainmentH5PlayFragment.
package com.st.entertainment.business.play;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.st.entertainment.core.api.EntertainmentSDK;
import com.st.entertainment.core.api.IAdAbility;
import com.st.entertainment.core.net.EItem;

import adcallback.RewardResultCallback;
import adcallback.RewardVideoCallback;

/**
 * The page that plays an H5 game (argument "game_url", game id "game_id"): the game above, the host app's
 * banner below it, asked from the SDK's ad provider when the page opens; the game asks for a reward
 * video through the JS interface "gameAd" (showRewardVideo), and hears "onGameReward(true)" when the video
 * rewards, "onGameReward(false)" when none could be shown.
 */
public class EntertainmentH5PlayFragment extends Fragment {
    public FrameLayout bannerContainer;
    public WebView webView;
    private final EItem item = new EItem();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        item.id = args.getString("game_id");
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "gameAd");
        page.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        bannerContainer = new FrameLayout(inflater.getContext());
        page.addView(bannerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.loadUrl(args.getString("game_url", "about:blank"));
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        IAdAbility ads = EntertainmentSDK.adAbility();
        if (ads != null) {
            ads.onGamePageIn(item);
            ads.getVerticalBannerAd(adView -> {
                if (adView.getParent() == null) {
                    bannerContainer.addView(adView);
                }
            }, item);
        }
    }

    @Override
    public void onDestroyView() {
        IAdAbility ads = EntertainmentSDK.adAbility();
        if (ads != null) {
            ads.onGamePageOut(item);
        }
        super.onDestroyView();
    }

    /** The game asks for a reward video. */
    @JavascriptInterface
    public void showRewardVideo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            IAdAbility ads = EntertainmentSDK.adAbility();
            if (ads == null) {
                notifyGame(false);
                return;
            }
            ads.startRewardVideoPage(new RewardResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFail() {
                    notifyGame(false);
                }
            }, new RewardVideoCallback() {
                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onReward() {
                    notifyGame(true);
                }

                @Override
                public void onClosed(boolean completed) {
                }
            }, item);
        });
    }

    private void notifyGame(boolean rewarded) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:onGameReward(" + rewarded + ")", null);
        }
    }

    /** The page's back button: leave the game page. */
    public static void onBackClicked(EntertainmentH5PlayFragment fragment, View v) {
        fragment.requireActivity().onBackPressed();
    }
}
