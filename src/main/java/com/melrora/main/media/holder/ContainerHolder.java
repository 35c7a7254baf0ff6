/*
 * Holder for a group row in a content list. It inflates the group item layout and finds its views
 * once in initView. On bindModel it shows the group's title, applies expanded or collapsed
 * styling, installs click handlers, updates the check icon and sets vertical margins. Inherited
 * flags plus mIsShowCheck and mIsFirstGroup steer these steps, so they should be set before
 * bindModel, while updateModel only refreshes the check icon.
 */
package com.melrora.main.media.holder;

import analytics.Analytics;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b9.ImageResHelper;

import com.melrora.frame.R;
import com.melrora.tools.core.lang.ContentType;

import core.data.BaseItem;
import model.GroupItem;

import thumb.ThumbLoader;

import ad.sdk.support.AppContext;

import java.util.Objects;

public class ContainerHolder extends BaseLocalHolder {
    private static final String TAG = "BaseViewHolder";
    /**
     * Chooses the top margin in bindModel and is read only there, so changes take effect on the
     * next bind.
     */
    private boolean mIsFirstGroup;
    private boolean mIsShowCheck = true;

    public TextView mName;
    public View mOperate;
    public ImageView mCheckView;
    public ImageView mThumb;
    public View mLine;
    public View mCustomView;

    public ContainerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_group_list_item, parent, false));
    }

    @Override
    public void initView(View root) {
        mName = root.findViewById(R.id.content_name);
        mOperate = root.findViewById(R.id.operation);
        mCheckView = root.findViewById(R.id.group_item_check);
        mThumb = root.findViewById(R.id.content_img);
        mLine = root.findViewById(R.id.bottom_line);
        mCustomView = root.findViewById(R.id.content_img_layout);
        // initView runs during the base constructor, where mIsExpanded still holds its default
        // true, so the row starts white; loadExpand reapplies the background on each bind.
        ImageResHelper.setBackground(root, mIsExpanded ? R.color.sdkframe_color_ffffff : R.drawable.content_base_list_bg);
    }
    @Override
    public void updateModel(BaseItem item) {
        updateCheckView((GroupItem) item);
    }

    private void loadThumb(GroupItem containerItem) {
        ThumbLoader.load(containerItem.type);
        throw null;
    }

    private boolean isChecked(GroupItem containerItem) {
        Objects.requireNonNull(containerItem);
        throw null;
    }
    private void setChecked(GroupItem containerItem, boolean isChecked) {
        Objects.requireNonNull(containerItem);
        throw null;
    }
    /**
     * VIDEO and PHOTO map to the checked icon and every other type gives 0; a null type makes the
     * switch throw NullPointerException.
     */
    private int getCheckRes(ContentType type) {
        int res = 0;
        switch (type) {
            case VIDEO:
                res = R.drawable.common_check_on;
                break;
            case PHOTO:
                res = R.drawable.common_check_on;
                break;
        }
        return res;
    }
    private static String getTitle(ContentType type) {
        // A null type, or any type other than MUSIC, APP, VIDEO or FILE, such as PHOTO, gives an
        // empty title.
        if (type == null) {
            return "";
        } else {
            switch (type) {
                case MUSIC:
                    return AppContext.context.getString(R.string.common_content_music);
                case APP:
                    return AppContext.context.getString(R.string.common_content_app);
                case VIDEO:
                    return AppContext.context.getString(R.string.common_content_video);
                case FILE:
                    return AppContext.context.getString(R.string.common_content_file);
            }
        }
        return "";
    }
    private static SpannableString getContainerTitle(GroupItem containerItem, boolean showOutBox) {

        String titleStr = showOutBox ? getTitle(containerItem.type) : containerItem.title;
        Objects.requireNonNull(containerItem);
        throw null;
    }
    private void loadName(GroupItem containerItem) {
        // When long-open is disabled, the generic type title is shown instead of the item's own
        // title.
        SpannableString name = getContainerTitle(containerItem, !mIsSupportLongOpen);
        mName.setText(name);
    }

    /**
     * Expanded rows get a white background with the custom view and bottom line hidden; collapsed
     * rows show both over the list background.
     */
    private void loadExpand() {
        ImageResHelper.setBackground(itemView, mIsExpanded ? R.color.sdkframe_color_ffffff : R.drawable.content_base_list_bg);
        mCustomView.setVisibility(mIsExpanded ? View.GONE : View.VISIBLE);
        mLine.setVisibility(mIsExpanded ? View.GONE : View.VISIBLE);
    }

    private void loadListener(GroupItem model) {
        // Listeners are recreated on each bind, so a recycled row reports the item it was last
        // bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOpListener != null) {
                    mOpListener.onItemClick(model);
                }
            }
        });
        mOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOpListener == null || !mIsEditable) {
                    return;
                }

                // The stored state is read, flipped and written before the icon and the listener
                // see the new value.
                boolean isChecked = isChecked(model);

                setChecked(model, !isChecked);

                // E.g. an unchecked VIDEO item turns to common_check_on, and a checked one goes
                // back to common_check_normal.
                mCheckView.setImageResource(!isChecked ? getCheckRes(model.type) : R.drawable.common_check_normal);

                mOpListener.onCheckChanged(view, !isChecked, model);
            }
        });
    }

    @Override
    public void bindModel(BaseItem item, int pos) {
        super.bindModel(item, pos);
        final GroupItem containerItem = (GroupItem) item;

        loadName(containerItem);
        loadExpand();
        loadListener(containerItem);

        mThumb.setVisibility(View.GONE);

        updateCheckView(containerItem);


        // Margins resolve in order: first groups get 9dp below only, others 9dp above and below,
        // and a collapsed row overrides either with zero, e.g. a collapsed first group ends with
        // no margins.
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) itemView.getLayoutParams());
        if (mIsFirstGroup) {
            layoutParams.setMargins(0, 0, 0, Analytics.dpInt(9.0F));
        }
        if (!mIsFirstGroup) {
            layoutParams.setMargins(0, Analytics.dpInt(9.0F), 0, Analytics.dpInt(9.0F));
        }
        if (!mIsExpanded) {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Takes effect on the next bind or updateModel, since the icon is not refreshed here.
     */
    public void setIsShowCheck(boolean isShow) {
        mIsShowCheck = isShow;
    }

    public void setIsFirstGroup(boolean isFirstGroup) {
        mIsFirstGroup = isFirstGroup;
    }



    private void updateCheckView(GroupItem containerItem) {
        // The image is refreshed whenever the row is editable, even while mIsShowCheck hides it.
        mCheckView.setVisibility(mIsEditable && mIsShowCheck ? View.VISIBLE : View.GONE);
        if (mIsEditable) {
            boolean isChecked = isChecked(containerItem);
            mCheckView.setImageResource(isChecked ? getCheckRes(containerItem.type) : R.drawable.common_check_normal);
        }
    }




}
