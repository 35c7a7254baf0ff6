package com.melrora.widget.dialog.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Views and state of the password confirm dialog, shared by its text watcher and visibility toggle.
 */
public class ConfirmPasswordDialog {

    public static class Holder {
        public Bundle preferences;
        public EditText passwordEdit;
        public View confirmButton;
        public boolean passwordVisible;
    }
}
