/*
 * Adds an optional checkbox row to the image dialog and records the user's tick in the
 * controller's checked field. build() creates a builder whose controller is always a
 * CheckableContentImageLayout. That controller reuses the parent's image and button binding, then
 * inflates the checkbox from a ViewStub when info.showCheckbox is set.
 */
package com.melrora.widget.dialog.image;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;

import b9.ImageResHelper;
import h9.BaseDialogController;
import h9.DialogBuilder;

public class ContentImageDialog104 extends ContentImageDialog {

    public ContentImageDialog104() {
    }

    /**
     * Named build rather than builder. Calling builder() on this class resolves to the static
     * method of ContentImageDialog and gives a builder for that class.
     */
    public static ContentImageDialog104Builder build() {
        return new ContentImageDialog104Builder(ContentImageDialog104.class);
    }

    public static class ContentImageDialog104Builder extends DialogBuilder<ContentImageDialog104Builder> {

        public CheckableContentImageLayout contentView;

        public ContentImageDialog104Builder(Class<? extends SIDialogFragment> clz) {
            super(clz);
            contentView = new CheckableContentImageLayout();
        }

        @Override
        public BaseDialogController getController() {
            return contentView;
        }
    }


    public static class CheckableContentImageLayout extends ContentImageLayout {

        /**
         * Starts false. In this file, only the checkbox click listener flips it.
         */
        public boolean checked = false;

        @Override
        public int getLayoutId() {
            return R.layout.widget_dialog_104_content_image_layout;
        }

        @Override
        public void initContentView(View root) {
            super.initContentView(root);
            if (info.showCheckbox) {
                ViewStub checkboxStub = root.findViewById(R.id.checkbox_view_stub);
                // A ViewStub can be inflated only once, so this method must run once per root
                // view. A second inflate on the same stub throws.
                View checkboxView = checkboxStub.inflate();
                ImageView checkbox = checkboxView.findViewById(R.id.checkbox);
                if (info.checkboxImageRes != -1)
                    ImageResHelper.setImage(checkbox, info.checkboxImageRes);
                TextView checkboxTxt = checkboxView.findViewById(R.id.checkinfo);
                if (!TextUtils.isEmpty(info.checkInfoText))
                    checkboxTxt.setText(info.checkInfoText);
                // The listener sits on the whole inflated row, so tapping the text toggles it too.
                checkboxView.setOnClickListener(new CheckboxClickListener(this, checkbox));
            }
        }


        @Override
        public void onNegativeClick() {
            super.onNegativeClick();
        }

        @Override
        public void onPositiveClick() {
            super.onPositiveClick();
        }
    }
}
