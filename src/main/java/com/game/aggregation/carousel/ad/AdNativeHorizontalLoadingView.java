/*
 * Native-ad item view for the landscape game loading screen that takes all behaviour from
 * AdBannerItemView except the layout it supplies.
 */
package com.game.aggregation.carousel.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.NativeAd;
import com.braberio.ad.AdBannerItemView;
import com.game.aggregation.carousel.R;

import java.util.HashMap;

public class AdNativeHorizontalLoadingView extends AdBannerItemView {

    /**
     * The map of native ads is passed unchanged to the base view.
     */
    public AdNativeHorizontalLoadingView(@NonNull Context context, HashMap<String, NativeAd> personalRes) {
        super(context, personalRes);
    }

    public AdNativeHorizontalLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The only override, which selects the horizontal native layout.
        return R.layout.ad_item_layout_native_horizontal;
    }
}
