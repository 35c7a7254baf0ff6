package com.game.aggregation.carousel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.game.aggregation.carousel.databinding.TabLayoutBinding;

/**
 * One tab of MainActivity's bottom bar: an icon, its selected variant and a title (layout tab_layout).
 */
public class TabView extends FrameLayout {
    private final TabLayoutBinding mBinding;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setChecked(false);
    }

    public void setTab(CharSequence title, @DrawableRes int icon, @DrawableRes int selectedIcon) {
        mBinding.tabTitle.setText(title);
        mBinding.tabImage.setImageResource(icon);
        mBinding.tabSelectedImage.setImageResource(selectedIcon);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        mBinding.tabTitle.setSelected(checked);
        mBinding.tabImage.setVisibility(checked ? View.GONE : View.VISIBLE);
        mBinding.tabSelectedImage.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
