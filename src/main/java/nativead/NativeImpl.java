package nativead;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import ad.stats.MadsStats;
import adapter.AdHolder;
import adapter.NativeAdHolder;
import app.ad.action.AdClickController;
import model.AdItem;

/**
 * One loaded Mads native ad: its assets and the binding of the host's views (a click on them opens the
 * ad, binding reports the show).
 */
public class NativeImpl implements NativeAdHolder {
    public AdHolder holder;
    public AdItem adItem;

    public final void bind(AdHolder holder) {
        this.holder = holder;
        this.adItem = holder.item;
    }

    public final boolean isAvailable() {
        return adItem != null && adItem.getInfo() != null;
    }

    @Override
    public String getTitle() {
        return isAvailable() ? adItem.getInfo().title : null;
    }

    @Override
    public String getContent() {
        return isAvailable() ? adItem.getInfo().content : null;
    }

    @Override
    public String getCallToAction() {
        return isAvailable() ? adItem.getInfo().callToAction : null;
    }

    @Override
    public String getIconUrl() {
        return isAvailable() ? adItem.getInfo().iconUrl : null;
    }

    @Override
    public String getPosterUrl() {
        return isAvailable() ? adItem.getInfo().getImageUrl() : null;
    }

    @Override
    public void prepare(View rootView, FrameLayout.LayoutParams iconLayoutParams) {
        prepare(rootView, null, null, iconLayoutParams);
    }

    @Override
    public void prepare(View rootView, List<View> clickableViews, View choiceView, FrameLayout.LayoutParams iconLayoutParams) {
        if (!isAvailable()) {
            return;
        }
        List<View> views = clickableViews == null || clickableViews.isEmpty()
                ? Collections.singletonList(rootView) : clickableViews;
        AdClickController controller = new AdClickController(adItem, new Handler(Looper.getMainLooper()));
        for (View view : views) {
            view.setOnClickListener(clicked -> {
                Rect bounds = new Rect();
                clicked.getGlobalVisibleRect(bounds);
                controller.clickAd(clicked.getContext().getApplicationContext(), bounds, "content");
            });
        }
        MadsStats.reportShow(adItem);
        if (holder != null) {
            holder.markShown();
        }
    }
}
