/*
 * Card holder that inflates a round or plain common container and inserts a caller's widget view
 * as the first child of its content_container. Sizing is left to the base class, which resizes
 * widget_parent_view on bind.
 */
package com.melrora.main.home;

import card.CardData;

import android.view.View;
import android.view.ViewGroup;

import com.melrora.frame.R;

public class MainHomeCommonCardHolder extends BaseHomeCardHolder {
    @Override
    public String getCardId() {
        return mCardId;
    }

    @Override
    public void onBindViewHolder(CardData data) {
        super.onBindViewHolder(data);
    }

    @Override
    public ViewGroup getParentView() {
        // Returns null if the layout has no widget_parent_view, in which case the base class skips
        // sizing.
        return (ViewGroup) this.itemView.findViewById(R.id.widget_parent_view);
    }

    /**
     * Always uses the round container layout.
     */
    public MainHomeCommonCardHolder(ViewGroup parent, View widgetView, String cardId) {
        super(parent, R.layout.main_home_card_round_common_container, cardId);
        ((ViewGroup) itemView.findViewById(R.id.content_container)).addView(widgetView, 0);
    }

    public MainHomeCommonCardHolder(ViewGroup parent, View widgetView, String cardId, boolean isRound) {
        // isRound picks the round layout, otherwise the plain one; a widgetView that already has a
        // parent makes addView throw IllegalStateException.
        super(parent, isRound ? R.layout.main_home_card_round_common_container : R.layout.main_home_card_common_container, cardId);
        ((ViewGroup) itemView.findViewById(R.id.content_container)).addView(widgetView, 0);
    }

    public MainHomeCommonCardHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public MainHomeCommonCardHolder(View convertView, String cardId) {
        super(convertView, cardId);
    }
}
