/*
 * Base holder for home cards: on each bind it looks up the subclass's parent view and gives it a
 * width, height and margins. These come from the screen width and the bound card's wide flag.
 * getCardWidth and getCardHeight read the bound data and shared static fields in HomeCardConfig,
 * one of which caches the wide width for all holders. checkTitle can upper-case a title for
 * English locales.
 */
package com.melrora.main.home;

import analytics.Analytics;

import card.CardData;
import card.HomeCardConfig;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivatix.utils.DeviceUtils;
import com.melrora.base.holder.BaseRecyclerViewHolder;

import java.util.Locale;
import java.util.Objects;

import ad.sdk.support.AppContext;

public abstract class BaseHomeCardHolder extends BaseRecyclerViewHolder<CardData> {
    /**
     * Identifier returned by getCardId; stays "base" when the constructor without a card id is
     * used.
     */
    public String mCardId = "base";
    /**
     * Refreshed from getParentView on every bind; null when the subclass finds no parent view, and
     * then sizing is skipped.
     */
    public ViewGroup mParentView;

    private static float dipToPix(float dip) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this scales by the system display density,
        // e.g. 2dp becomes 6px at density 3.
        return TypedValue.applyDimension(1, dip, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Rewrites a non-empty title and upper-cases it only when HomeCardConfig.upperCaseTitle is set
     * and the default locale language is English; the text is set back even when unchanged.
     */
    public void checkTitle(TextView title, CardData cardData) {
        try {
            String tmp = title.getText().toString();
            if (!TextUtils.isEmpty(tmp)) {
                // A null cardData throws here and is caught below, so the title is left as it was.
                Objects.requireNonNull(cardData);
                if (HomeCardConfig.upperCaseTitle && "en".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    tmp = tmp.toUpperCase();
                }

                title.setText(tmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract ViewGroup getParentView();

    public String getCardId() {
        return mCardId;
    }

    /**
     * Since isShortCard stays false, the result depends only on isWideCard: wide cards get 0.538
     * of the screen width and others 0.86, e.g. a width of 1080 gives 581 or 928 after the int
     * cast truncates.
     */
    public int getCardHeight() {
        CardData data = getData();
        // Throws NullPointerException when no card data is bound.
        Objects.requireNonNull(data);
        // Every comparison is made against null, so none of them matches
        boolean isShortCard = ("cleanit".equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || (HomeCardConfig.primaryCardType.equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || (HomeCardConfig.secondaryCardType.equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || ("file_manager".equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || ("safebox".equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || ("video_to_mp3".equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || ("file_manager".equalsIgnoreCase(null) && "short".equalsIgnoreCase(null))
                || "common_1_b".equalsIgnoreCase(null);
        int fixedHeight;
        if (!isShortCard && !data.isWideCard()) {
            fixedHeight = (int) (HomeCardConfig.getScreenWidth() * 0.8596491F);
        } else {
            fixedHeight = (int) (HomeCardConfig.getScreenWidth() * 0.53801167F);
        }

        return fixedHeight;
    }

    public int getCardWidth() {
        // getData() must be non-null here; wide cards are the only ones that reach the cached
        // width, since the fallback checks below never match.
        boolean isSpecCardViewWidth = getData().isWideCard();
        if (!isSpecCardViewWidth) {
            // Every comparison is made against null, so none of them matches
            isSpecCardViewWidth = ("music".equalsIgnoreCase(null) && "long".equalsIgnoreCase(null))
                    || ("downloader".equalsIgnoreCase(null) && "long".equalsIgnoreCase(null))
                    || ("mini_program".equalsIgnoreCase(null) && "long".equalsIgnoreCase(null))
                    || (HomeCardConfig.wideCardType.equalsIgnoreCase(null) && "long".equalsIgnoreCase(null))
                    || ("game".equalsIgnoreCase(null) && "long".equalsIgnoreCase(null))
                    || "ad".equalsIgnoreCase(null)
                    || "common_2_a".equalsIgnoreCase(null)
                    || "common_2_c".equalsIgnoreCase(null)
                    || "common_3_a".equalsIgnoreCase(null)
                    || "common_4_a".equalsIgnoreCase(null)
                    || "recent".equalsIgnoreCase(null);
        }

        int fixedWidth;
        if (isSpecCardViewWidth) {
            // The wide width is kept in a static field shared by every holder; zero or less means
            // it has not been computed yet.
            fixedWidth = HomeCardConfig.cachedWidth;
            if (fixedWidth <= 0) {
                // Screen width minus Analytics.dp of 7, 7 and 2; if those give 21, 21 and 6
                // pixels, a 1080 screen yields 1032, which is then cached.
                fixedWidth = (int) (DeviceUtils.getScreenWidth(AppContext.context) - Analytics.dp(7.0F) - Analytics.dp(7.0F) - Analytics.dp(2.0F));
                HomeCardConfig.cachedWidth = fixedWidth;
            }
        } else {
            // Non-wide cards use HomeCardConfig's screen width unchanged.
            fixedWidth = HomeCardConfig.getScreenWidth();
        }

        return fixedWidth;
    }

    @Override
    public void onBindViewHolder(CardData data) {
        super.onBindViewHolder(data);
        // Sizing runs after the superclass bind, and both size methods read getData().
        this.initParentViewHeightAndWidth();
    }

    private void initParentViewHeightAndWidth() {
        this.mParentView = this.getParentView();
        if (this.mParentView != null) {
            // Assumes the parent view's params are MarginLayoutParams; the cast fails otherwise.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mParentView.getLayoutParams();
            layoutParams.width = this.getCardWidth();
            layoutParams.height = this.getCardHeight();
            // Margins are 1dp left and right, none on top and 2dp at the bottom, converted with
            // the system density.
            layoutParams.setMargins((int) dipToPix(1.0F), (int) dipToPix(0.0F), (int) dipToPix(1.0F), (int) dipToPix(2.0F));
            // Setting the params back makes the view request a new layout at the new size.
            this.mParentView.setLayoutParams(layoutParams);
        }

    }

    public BaseHomeCardHolder(ViewGroup parent, int res, String cardId) {
        super(parent, res);
        this.mCardId = cardId;
    }

    public BaseHomeCardHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public BaseHomeCardHolder(View convertView, String cardId) {
        super(convertView);
        this.mCardId = cardId;
    }
}
