/*
 * Shows a multi-select list dialog whose rows can also carry a picture, with each row flipping a
 * checkbox flag and OK returning the flag array. Checkbox113Builder owns a DialogController and
 * hands it to DialogBuilder through getController. parseArguments copies texts and flags from
 * params and reads the picture ids straight from the arguments bundle. Row holders index all of
 * these arrays by adapter position, so every set array must cover each row, and parsing must
 * happen before binding.
 */
package com.melrora.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b9.ImageResHelper;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;
import com.melrora.widget.dialog.list.base.ListDialogController;

import h9.DialogBuilder;
import h9.BaseDialogController;

/**
 *带图片的可勾选列表对话框
 */
public class CheckboxDialogFragment113 extends SIDialogFragment {
    /**
     * Bundle key for an int array of drawable resource ids, one per row, read in parseArguments.
     */
    public static final String EXTRA_DIALOG_IMAGES_LIST = "dialog_imgs_list";

    public static class DialogController extends ListDialogController {
        public String[] itemTexts = null;
        public String[] subTexts = null;
        /**
         * Drawable ids per row; while null, the picture view is hidden on every row.
         */
        public int[] itemImages = null;

        /**
         * Toggled in place by clicks and handed as is to the result listener on OK.
         */
        public boolean[] checkedStates = null;

        @Override
        public int getLayoutId() {
            return R.layout.widget_list_dialog_layout;
        }

        @Override
        public void initView(View root) {
            super.initView(root);
        }

        @Override
        public void parseArguments(Bundle arguments) {
            super.parseArguments(arguments);
            // When params is null the text and flag arrays stay null, and getItemCount would then
            // fail on itemTexts.
            if(this.params != null) {
                this.itemTexts = this.params.items;
                this.subTexts = this.params.subItems;
                this.checkedStates = this.params.checkedStates;
            }
            // Read outside the params check and directly on arguments, so arguments must not be
            // null; a missing key makes getIntArray return null, which hides all pictures.
            this.itemImages = arguments.getIntArray(EXTRA_DIALOG_IMAGES_LIST);
        }

        @Override
        public int getItemCount() {
            // Only itemTexts sets the row count, so the flag array and any picture or sub-text
            // array must be at least this long.
            return this.itemTexts.length;
        }

        @Override
        public int getItemLayout() {
            return R.layout.widget_radio_dialog_113_item_layout;
        }

        @Override
        public BaseListDialogViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new CheckItemViewHolder(parent);
        }

        @Override
        public void onOkAction() {
            super.onOkAction();
            if(this.resultListener != null) {
                // The listener sees the same array the clicks toggled, with every change made
                // while the dialog was open.
                this.resultListener.onResult(this.checkedStates);
            }
        }

        @Override
        public void onItemClick(final BaseListDialogViewHolder itemViewHolder) {
            final int position = itemViewHolder.getAdapterPosition();
            // Flips the clicked row's flag, then redraws just that row, e.g. row 0 with {true,
            // true} becomes {false, true}.
            this.checkedStates[position] = !this.checkedStates[position];
            ((CheckItemViewHolder) itemViewHolder).updateCheckView(position);
        }

        public class CheckItemViewHolder extends ListDialogController.BaseListDialogViewHolder {
            private TextView textView;
            public ImageView imageView;
            private TextView subTextView;
            private ImageView ivDescView;

            public CheckItemViewHolder(ViewGroup parent) {
                super(parent);
            }

            @Override
            public void initItemView() {
                imageView = getView(R.id.radio_check_view);
                // The checkbox drawable is set once per holder; binding changes only the selected
                // state.
                ImageResHelper.setImageResource(imageView, R.drawable.common_checkbox);
                textView = getView(R.id.radio_item_text);
                subTextView = getView(R.id.radio_item_sub_text);
                ivDescView = getView(R.id.iv_desc_view);
            }

            @Override
            public void onBindView(final int position) {
                super.onBindView(position);
                // Data is bound before the check state so a recycled holder shows the new row's
                // label, picture and flag together.
                bindItemData(position);
                updateCheckView(position);
            }

            public void bindItemData(final int position) {
                textView.setText(itemTexts[position]);
                if(subTexts == null) {
                    subTextView.setVisibility(View.GONE);
                } else {
                    subTextView.setText(subTexts[position]);
                    subTextView.setVisibility(View.VISIBLE);
                }
                // With images set, row 2 shows itemImages[2]; without them the picture view is
                // hidden.
                if(itemImages != null) {
                    ivDescView.setVisibility(View.VISIBLE);
                    ivDescView.setImageResource(itemImages[position]);
                } else {
                    ivDescView.setVisibility(View.GONE);
                }
            }

            public void updateCheckView(final int position) {
                // Skips the update when the check view is not in the row layout.
                if(imageView == null) return;
                imageView.setSelected(checkedStates[position]);
            }
        }
    }

    public static Checkbox113Builder builder() {
        // Each call gives a new builder with its own new controller.
        return new Checkbox113Builder(CheckboxDialogFragment113.class);
    }

    public static class Checkbox113Builder extends DialogBuilder<Checkbox113Builder> {
        public DialogController controller = new DialogController();

        public Checkbox113Builder(Class<? extends SIDialogFragment> clazz) {
            super(clazz);
        }

        @Override
        public BaseDialogController getController() {
            // Returns the controller created with this builder, typed as the base controller
            // DialogBuilder asks for.
            return this.controller;
        }
    }
}
