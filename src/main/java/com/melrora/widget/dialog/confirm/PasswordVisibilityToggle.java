/*
 * Click handler for the visibility icon next to a password field. Each click flips the shared
 * holder's passwordVisible flag, swaps the icon between its show and hide drawables, and switches
 * the field's input type between visible and masked password.
 */
package com.melrora.widget.dialog.confirm;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import b9.ImageResHelper;

import com.melrora.widget.R;

public class PasswordVisibilityToggle implements View.OnClickListener {
    public final ConfirmPasswordDialog.Holder holder;

    public PasswordVisibilityToggle(ConfirmPasswordDialog.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View inView) {
        // The flag is flipped first, so the icon and the input type below both follow the new
        // value. Two clicks restore the starting state.
        boolean visible = holder.passwordVisible = !holder.passwordVisible;
        int resId;
        if (visible) {
            resId = R.drawable.setting_confirm_password_dialog_edit_text_pwd_show;

        } else {
            resId = R.drawable.setting_confirm_password_dialog_edit_text_pwd_hide;
        }
        ImageResHelper.setIcon((ImageView) inView, resId);

        holder.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                | (holder.passwordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // This puts the caret after the last character once the input type has changed, so typing
        // continues at the end of the text.
        holder.passwordEdit.setSelection(holder.passwordEdit.length());
    }
}
