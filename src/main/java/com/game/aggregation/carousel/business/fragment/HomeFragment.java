/*
 * Shows a game page in a WebView, with JavaScript on and every link kept inside the same view, and
 * hooks two image buttons to one shared LotteryRewardHandler. onCreateView builds and wires
 * everything. goBackH5 and h5NeedBack let the host step back through the page history, so they
 * need the view to have been created first.
 */
package com.game.aggregation.carousel.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.game.aggregation.carousel.R;
import com.smart.makemoney.ui.LotteryRewardHandler;

import app.luckymoney.LotteryClickListener;
import app.luckymoney.MakeMoneyClickListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends Fragment {
    /**
     * Assigned only in onCreateView and null until then, so goBackH5 and h5NeedBack must not be
     * called before the view exists.
     */
    private WebView mWebView;
    /**
     * Static, so every instance loads the same page; the query string carries the portal and slot
     * parameters.
     */
    private static String mGameUrl = "https://games.example/?portal=teccarosel&l_slot=YOUR_L_SLOT_ID&b_slot=YOUR_B_SLOT_ID&s=YOUR_S_ID";

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments Bundle is set, because the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    public void goBackH5() {
        mWebView.goBack();
    }

    /**
     * True when the WebView has history to return to; callers pair it with goBackH5 to step back
     * inside the page instead of leaving it.
     */
    public boolean h5NeedBack() {
        return mWebView.canGoBack();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mWebView = view.findViewById(R.id.wb_games);
        // Enabled before loadUrl so scripts run from the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Installed before loadUrl so links on the very first page are already caught.
        mWebView.setWebViewClient(new InPageWebViewClient());
        mWebView.loadUrl(mGameUrl);
        // One handler is shared by both click listeners and the entry call below, built from the
        // activity, the root view and its boxer_view child.
        LotteryRewardHandler makeMoney = new LotteryRewardHandler(getActivity(), view, view.findViewById(R.id.boxer_view));
        view.findViewById(R.id.iv_money).setOnClickListener(new MakeMoneyClickListener(makeMoney, getActivity()));
        view.findViewById(R.id.iv_lottery).setOnClickListener(new LotteryClickListener(makeMoney, getActivity()));
        LotteryRewardHandler.onEntryClick(makeMoney, getActivity(), true);

        return view;
    }

    // Keeps every navigation inside this WebView
    public class InPageWebViewClient extends WebViewClient {

        /**
         * Loads the requested URL into this same view and returns true, which tells the WebView
         * the load is handled here instead of being passed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
