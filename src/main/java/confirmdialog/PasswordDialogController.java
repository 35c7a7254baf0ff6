package confirmdialog;

import android.view.View;

import com.melrora.widget.R;
import com.melrora.widget.dialog.confirm.ConfirmPasswordDialog;
import com.melrora.widget.dialog.confirm.PasswordTextWatcher;
import com.melrora.widget.dialog.confirm.PasswordVisibilityToggle;

/**
 * Confirm dialog that asks for the password first: OK is enabled from 8 characters and the password
 * goes to the result listener.
 */
public class PasswordDialogController extends MessageDialogController {
    public final ConfirmPasswordDialog.Holder holder = new ConfirmPasswordDialog.Holder();

    @Override
    public int getLayoutId() {
        return R.layout.confirm_password_dialog_layout;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        holder.preferences = fragment.getArguments();
        holder.passwordEdit = root.findViewById(R.id.password_dialog_edit_text);
        holder.confirmButton = root.findViewById(R.id.quit_ok);
        holder.confirmButton.setEnabled(false);
        root.findViewById(R.id.passowrd_dialog_msg).setVisibility(
                holder.preferences.getBoolean("show_incorrect_pwd") ? View.VISIBLE : View.GONE);
        holder.passwordEdit.addTextChangedListener(new PasswordTextWatcher(holder, root));
        root.findViewById(R.id.password_dialog_checkbox).setOnClickListener(new PasswordVisibilityToggle(holder));
    }

    @Override
    public void onOkAction() {
        super.onOkAction();
        if (resultListener != null) {
            resultListener.onResult(holder.passwordEdit.getText().toString());
        }
    }
}
