/*
 * Builds an image confirmation dialog whose controller is chosen when its builder is made.
 * builder() and builder(boolean) both return a ContentImageDialog103Builder holding either the
 * stacked or the side-by-side controller, which getController hands out. That controller shows or
 * hides the content image according to info and binds the OK and Cancel buttons to onPositiveClick
 * and onNegativeClick.
 */
package com.melrora.widget.dialog.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;

import b9.ImageResHelper;
import h9.BaseDialogController;
import h9.DialogBuilder;

public class ContentImageDialog103 extends SIDialogFragment {

    public ContentImageDialog103() {
    }

    public static ContentImageDialog103Builder builder() {
        return new ContentImageDialog103Builder(ContentImageDialog103.class);
    }

    public static ContentImageDialog103Builder builder(boolean isVerticalBtn) {
        return new ContentImageDialog103Builder(ContentImageDialog103.class, isVerticalBtn);
    }

    public static class ContentImageDialog103Builder extends DialogBuilder<ContentImageDialog103Builder> {

        public ContentImage103Layout contentView;

        /**
         * Uses the stacked controller, as builder(true) does.
         */
        public ContentImageDialog103Builder(Class<? extends SIDialogFragment> clz) {
            super(clz);
            contentView = new ContentImage103Layout();
        }

        // true keeps the default layout, false switches to the side-by-side button layout
        public ContentImageDialog103Builder(Class<? extends SIDialogFragment> clz, boolean isVerticalBtn) {
            super(clz);
            if (isVerticalBtn) {
                contentView = new ContentImage103Layout();
            } else {
                contentView = new HorizontalContentImage103Layout();
            }
        }

        @Override
        public BaseDialogController getController() {
            return contentView;
        }
    }


    /**
     * Finds content_img, quit_ok and quit_cancel by id and skips any view the layout lacks, since
     * every lookup result is null-checked.
     */
    public static class ContentImage103Layout extends BaseDialogController {
        @Override
        public int getLayoutId() {
            return R.layout.widget_dialog_content_image_layout_103;
        }

        @Override
        public void initContentView(View root) {
            super.initContentView(root);
            View imageView = root.findViewById(R.id.content_img);
            if (imageView != null) {
                // With no info, or an image resource of -1, the image view is set to GONE rather
                // than left empty.
                if (info != null && info.contentImageRes != -1) {
                    ImageResHelper.setImage((ImageView) imageView, info.contentImageRes);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void initButtonView(View root) {
            View okBtn = root.findViewById(R.id.quit_ok);
            View cancelBtn = root.findViewById(R.id.quit_cancel);
            if (okBtn != null) {
                // An empty okText keeps the button text defined in the layout.
                if (!TextUtils.isEmpty(info.okText)) {
                    ((TextView) okBtn).setText(info.okText);
                }
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPositiveClick();
                    }
                });
            }
            if (cancelBtn != null) {
                // A hidden Cancel button gets no listener. Otherwise its text is replaced only
                // when cancelText is non-empty.
                if (!info.showCancel) {
                    cancelBtn.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(info.cancelText)) {
                        ((TextView) cancelBtn).setText(info.cancelText);
                    }
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onNegativeClick();
                        }
                    });
                }
            }
        }
    }


    /**
     * Overrides only the layout id and inherits all view binding, so the side-by-side layout needs
     * the same view ids.
     */
    public static class HorizontalContentImage103Layout extends ContentImage103Layout {

        @Override
        public int getLayoutId() {
            return R.layout.widget_dialog_content_horizontal_btn_mage_layout_103;
        }

    }

}
