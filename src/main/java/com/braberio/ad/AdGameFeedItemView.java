package com.braberio.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.NativeAd;
import com.braberio.R;

import java.util.HashMap;

/**
 * 游戏信息流里的原生广告条目。
 */
public class AdGameFeedItemView extends AdBannerItemView {

    public AdGameFeedItemView(@NonNull Context context, HashMap<String, NativeAd> personalRes) {
        super(context, personalRes);
    }

    public AdGameFeedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_game_feed_ad_item;
    }
}
