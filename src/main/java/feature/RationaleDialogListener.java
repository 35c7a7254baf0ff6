package feature;

import androidx.core.app.ActivityCompat;

import confirmdialog.MessageDialogController;

/**
 * The dialog explaining a refused permission: its OK asks for the permissions again.
 */
public class RationaleDialogListener extends MessageDialogController {
    private final PermissionFeature.PermissionRequestState state;

    public RationaleDialogListener(PermissionFeature.PermissionRequestState state) {
        this.state = state;
    }

    @Override
    public void onOkAction() {
        super.onOkAction();
        ActivityCompat.requestPermissions(state.activity, state.permissions, state.requestCode);
    }
}
