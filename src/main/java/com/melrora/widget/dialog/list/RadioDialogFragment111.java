/*
 * Shows a single-choice list dialog whose rows can also carry a picture: tapping a row moves the
 * selection, and OK reports its index. Radio111Builder owns a DialogController that DialogBuilder
 * gets through getController. parseArguments copies texts, the starting index, a check drawable
 * override and the OK-enabled flag from params, and reads picture ids from the arguments bundle.
 * initButtonView keeps the root so clicks can toggle the quit_ok button. Holders compare their
 * position with the shared selectedIndex, so a click redraws only the old and new rows.
 */
package com.melrora.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b9.ImageResHelper;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;
import com.melrora.widget.dialog.list.base.ListDialogController;

import h9.DialogBuilder;
import h9.BaseDialogController;

/**
 * 带图片的单选列表对话框
 */
public class RadioDialogFragment111 extends SIDialogFragment {
    /**
     * Bundle key for an int array of drawable ids, one per row, read in parseArguments.
     */
    public static final String EXTRA_DIALOG_IMAGES_LIST = "dialog_imgs_list";

    public static class DialogController extends ListDialogController {
        public View rootView;
        public String[] itemTexts = null;
        public String[] subTexts = null;
        /**
         * Drawable ids per row; while null, the picture view is hidden on every row.
         */
        public int[] itemImages = null;

        /**
         * Row shown as selected; overwritten from params.checkedIndex and reported by onOkAction.
         */
        public int selectedIndex = 0;
        /**
         * Holds params.checkImageRes and is given to every row holder as its check drawable; 0 or
         * less keeps the default radio drawable.
         */
        public int initialSelection = -1;

        /**
         * Copy of params.okEnabled taken at parse time; when true, clicks leave the OK button
         * alone.
         */
        public boolean okFixed;

        @Override
        public int getLayoutId() {
            return R.layout.widget_list_dialog_layout;
        }

        @Override
        public void initView(View root) {
            super.initView(root);
        }

        @Override
        public void initButtonView(View root) {
            // The root is kept before delegating so onItemClick can find quit_ok; this must happen
            // before the first row click.
            this.rootView = root;
            super.initButtonView(root);
        }

        @Override
        public void parseArguments(Bundle arguments) {
            super.parseArguments(arguments);
            if(this.params != null) {
                this.itemTexts = this.params.items;
                this.subTexts = this.params.subItems;
                this.selectedIndex = this.params.checkedIndex;
                this.initialSelection = this.params.checkImageRes;
                this.okFixed = this.params.okEnabled;
            }
            // Read outside the params check and directly on arguments, so arguments must not be
            // null; a missing key gives null and hides all pictures.
            itemImages = arguments.getIntArray(EXTRA_DIALOG_IMAGES_LIST);
        }

        @Override
        public void onCancelAction() {
            super.onCancelAction();
        }

        @Override
        public BaseListDialogViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new RadioItemViewHolder(parent, this.initialSelection);
        }

        @Override
        public int getItemCount() {
            // Only itemTexts sets the row count, so any sub-text or picture array must be at least
            // this long.
            return this.itemTexts.length;
        }

        @Override
        public int getItemLayout() {
            return R.layout.widget_radio_dialog_111_item_layout;
        }

        @Override
        public void onOkAction() {
            super.onOkAction();
            if(this.resultListener != null) {
                // Reports selectedIndex at OK time, which is the starting index if no row was
                // tapped.
                this.resultListener.onResult(this.selectedIndex);
            }
        }

        @Override
        public void onItemClick(BaseListDialogViewHolder itemViewHolder) {
            // The old holder is looked up before selectedIndex changes; a null result means that
            // row is not attached and is redrawn when next bound.
            final RecyclerView.ViewHolder prevSelected = this.recyclerView.findViewHolderForAdapterPosition(this.selectedIndex);
            this.selectedIndex = itemViewHolder.getAdapterPosition();
            if(prevSelected != null) {
                ((RadioItemViewHolder) prevSelected).updateCheckView(prevSelected.getAdapterPosition());
            }
            ((RadioItemViewHolder) itemViewHolder).updateCheckView(this.selectedIndex);

            // OK button state follows the selection unless it was enabled from the start
            if(!this.okFixed) {
                // Only a holder without an adapter position (NO_POSITION, -1) disables OK; params
                // is updated to match the button.
                this.params.okEnabled = this.selectedIndex >= 0;
                rootView.findViewById(R.id.quit_ok).setEnabled(this.params.okEnabled);
            }
        }

        public class RadioItemViewHolder extends BaseListDialogViewHolder {
            /**
             * Drawable id for the check view; only a value above 0 replaces the default.
             */
            private int mCheckImg;
            private TextView radioTextView;
            private TextView radioSubTextView;
            public ImageView radioImageView;
            private ImageView ivDescView;

            public RadioItemViewHolder(ViewGroup parent, int checkImg) {
                super(parent);
                mCheckImg = checkImg;
            }

            @Override
            public void initItemView() {
                radioImageView = getView(R.id.radio_check_view);
                // E.g. an mCheckImg of 0 falls back to common_radio_btn.
                ImageResHelper.setImageResource(radioImageView, mCheckImg > 0 ? mCheckImg : R.drawable.common_radio_btn);
                radioTextView = getView(R.id.radio_item_text);
                radioSubTextView = getView(R.id.radio_item_sub_text);
                ivDescView = getView(R.id.iv_desc_view);
            }

            @Override
            public void onBindView(int position) {
                super.onBindView(position);
                // Data is bound before the check state so a recycled holder shows the new row's
                // label, picture and selection together.
                bindItemData(position);
                updateCheckView(position);
            }

            public void bindItemData(final int position) {
                radioTextView.setText(itemTexts[position]);
                // Without subTexts the sub line is hidden on every row; otherwise it shows that
                // row's entry.
                if(subTexts == null) {
                    radioSubTextView.setVisibility(View.GONE);
                } else {
                    radioSubTextView.setText(subTexts[position]);
                    radioSubTextView.setVisibility(View.VISIBLE);
                }

                // With images set, row 1 shows itemImages[1]; without them the picture view is
                // hidden.
                if(itemImages != null) {
                    ivDescView.setVisibility(View.VISIBLE);
                    ivDescView.setImageResource(itemImages[position]);
                } else {
                    ivDescView.setVisibility(View.GONE);
                }
            }

            public void updateCheckView(final int position) {
                if(radioImageView == null) return;
                // A row reads as selected only if its position matched selectedIndex at its last
                // update.
                radioImageView.setSelected(selectedIndex == position);
            }
        }
    }

    public static Radio111Builder builder() {
        // Each call gives a new builder with its own new controller.
        return new Radio111Builder(RadioDialogFragment111.class);
    }

    public static class Radio111Builder extends DialogBuilder<Radio111Builder> {
        public DialogController controller = new DialogController();

        public Radio111Builder(Class<? extends SIDialogFragment> clazz) {
            super(clazz);
        }

        @Override
        public BaseDialogController getController() {
            // Returns the controller created with this builder, typed as the base controller
            // DialogBuilder asks for.
            return this.controller;
        }
    }

    @Override
    public int navColor() {
        // Supplies the mask background colour resource through the navColor override.
        return R.color.anyshare_common_mask_background_color;
    }
}
