/*
 * Asks the user for all-files-management permission in a dialog whose layout depends on the device
 * ROM. The builder owns one PermissionDialogContent controller, hands it to the base dialog code
 * through getController, and sets the dialog as non-cancelable in its arguments. The content picks
 * a ROM-specific layout and wires the cancel and allow buttons to the onCancel and onAllow methods
 * it inherits from BaseDialogController.
 */
package com.melrora.widget.dialog.custom;

import android.view.View;
import android.widget.TextView;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;

import h9.BaseDialogController;
import h9.DialogBuilder;

import romutils.RomUtils;

public class PermissionAllFileManageDialogFragment extends SIDialogFragment {

    @Override
    public int navColor() {
        return R.color.color_8000000;
    }

    public static class PermissionDialogContent extends BaseDialogController {


        @Override
        public int getLayoutId() {
            // The checks run in this order and the first matching ROM wins. A device for which
            // none of the six checks match gets the default layout.
            if (RomUtils.isRom("VIVO")) {
                return R.layout.permission_all_file_manage_dialog_vivo;
            } else if (RomUtils.isRom("EMUI")) {
                return R.layout.permission_all_file_manage_dialog_huawei;
            } else if (RomUtils.isRom("GOOGLE")) {
                return R.layout.permission_all_file_manage_dialog_google;
            } else if (RomUtils.isRom("MIUI")) {
                return R.layout.permission_all_file_manage_dialog_mi;
            } else if (RomUtils.isRom("SAMSUNG")) {
                return R.layout.permission_all_file_manage_dialog_samsung;
            } else if (RomUtils.isRom("OPPO")) {
                return R.layout.permission_all_file_manage_dialog_oppo;
            } else {
                return R.layout.permission_all_file_manage_dialog_default;
            }
        }

        @Override
        public void bindView(View view) {
            // Every layout returned by getLayoutId must contain cancel_btn and allow_btn. Both
            // views are used without a null check, so a layout missing either would throw here.
            TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
            TextView allowBtn = (TextView) view.findViewById(R.id.allow_btn);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancel();
                }
            });

            allowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAllow();
                }
            });
        }
    }

    public static PermissionDialogBuilder builder() {
        return new PermissionDialogBuilder(PermissionAllFileManageDialogFragment.class);
    }

    public static class PermissionDialogBuilder extends DialogBuilder {

        public PermissionDialogContent content = new PermissionDialogContent();

        public PermissionDialogBuilder(Class mClass) {
            super(mClass);
            // Stores false under dialog_could_cancel in the builder's arguments. This relies on
            // super(mClass) having created that bundle first.
            arguments.putBoolean("dialog_could_cancel", false);
        }

        @Override
        public BaseDialogController getController() {
            return content;
        }
    }

}
