/*
 * Builds a confirm dialog whose content controller is either a password-entry or a plain message
 * controller, chosen once when the builder is created. The builder hands that controller to the
 * base dialog code through getController. After the dialog is shown, updateMessage takes the
 * fragment's live controller and rewrites its message text.
 */
package com.melrora.widget.dialog.confirm;

import android.widget.TextView;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;

import h9.BaseDialogController;
import h9.DialogBuilder;
import h9.DialogController;

import confirmdialog.MessageDialogController;
import confirmdialog.PasswordDialogController;

public class ConfirmDialogFragment extends SIDialogFragment {

    @Override
    public int navColor() {
        return R.color.anyshare_common_mask_background_color;
    }

    public static class ConfirmDialogFragmentBuilder extends DialogBuilder<ConfirmDialogFragmentBuilder> {

        public MessageDialogController controller;

        /**
         * needPassword picks the controller subtype. Because the field is typed as
         * MessageDialogController, a PasswordDialogController must be a subtype of it, so
         * updateMessage also works for password dialogs.
         */
        public ConfirmDialogFragmentBuilder(Class<? extends SIDialogFragment> fragment, boolean needPassword) {
            super(fragment);
            if (needPassword) {
                controller = new PasswordDialogController();
            } else {
                controller = new MessageDialogController();
            }
        }

        @Override
        public BaseDialogController getController() {
            return controller;
        }

    }

    public static ConfirmDialogFragmentBuilder builder(boolean needPassword) {
        return new ConfirmDialogFragmentBuilder(ConfirmDialogFragment.class, needPassword);
    }

    /**
     * This does nothing when there is no controller, when the controller is not a
     * MessageDialogController, or when its message view is null.
     */
    public void updateMessage(String message) {
        DialogController controller = getController();
        if (controller == null) {
            return;
        }

        if (controller instanceof MessageDialogController) {
            TextView messageView = ((MessageDialogController) controller).messageView;
            if (messageView == null) return;
            messageView.setText(message);
        }
    }
}
