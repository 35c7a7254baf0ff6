/*
 * Watches the password field of a confirm-password dialog and reacts after each edit, since the
 * other two callbacks are empty. It hides the incorrect-password message once the user types
 * again, but only when the holder's preferences flag it. It also keeps the confirm button in step
 * with the field's length.
 */
package com.melrora.widget.dialog.confirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melrora.widget.R;

public class PasswordTextWatcher implements TextWatcher {
    public final ConfirmPasswordDialog.Holder holder;
    public final View view;

    public PasswordTextWatcher(ConfirmPasswordDialog.Holder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, a 7-character field leaves confirm disabled and typing an 8th character
        // enables it. Deleting back to 7 disables it again.
        if (holder.preferences.getBoolean("show_incorrect_pwd")
                && holder.passwordEdit.length() > 0) {
            View invalidPassword = view.findViewById(R.id.passowrd_dialog_msg);
            invalidPassword.setVisibility(View.GONE);
        }

        // Confirm is only enabled once the password has at least 8 characters
        holder.confirmButton.setEnabled(holder.passwordEdit.length() >= 8);
    }
}
