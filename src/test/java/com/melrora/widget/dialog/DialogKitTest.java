package com.melrora.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrora.widget.R;
import com.melrora.widget.dialog.confirm.ConfirmDialogFragment;
import com.melrora.widget.dialog.custom.PermissionAllFileManageDialogFragment;
import com.melrora.widget.dialog.edit.InputDialog107;
import com.melrora.widget.dialog.image.ContentImageDialog;
import com.melrora.widget.dialog.list.CheckboxDialogFragment;
import com.melrora.widget.dialog.list.RadioDialogFragment;
import com.melrora.widget.dialog.selection.TagMultiChooseDialog110;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import confirmdialog.MessageDialogController;

/** Each dialog of the kit: its OK and its cancel reach the dialog's listener (its controller or result listener). */
@RunWith(RobolectricTestRunner.class)
public class DialogKitTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> got = new ArrayList<>();

    @Test
    public void confirmImageAndPermissionDialogs() {
        for (int i = 0; i < 2; i++) {
            ConfirmDialogFragment.ConfirmDialogFragmentBuilder confirm = ConfirmDialogFragment.builder(false);
            confirm.controller = new MessageDialogController() {
                @Override public void onOkAction() { super.onOkAction(); got.add("confirm ok"); }
                @Override public void onCancelAction() { super.onCancelAction(); got.add("confirm cancel"); }
            };
            click(confirm.build(), i == 0 ? R.id.quit_ok : R.id.quit_cancel);

            ContentImageDialog.ContentImageDialogBuilder image = ContentImageDialog.builder();
            image.contentView = new ContentImageDialog.ContentImageLayout() {
                @Override public void onOkAction() { super.onOkAction(); got.add("image ok"); }
                @Override public void onCancelAction() { super.onCancelAction(); got.add("image cancel"); }
            };
            click(image.build(), i == 0 ? R.id.quit_ok : R.id.quit_cancel);

            PermissionAllFileManageDialogFragment.PermissionDialogBuilder permission = PermissionAllFileManageDialogFragment.builder();
            permission.content = new PermissionAllFileManageDialogFragment.PermissionDialogContent() {
                @Override public void onOkAction() { super.onOkAction(); got.add("permission allow"); }
                @Override public void onCancelAction() { super.onCancelAction(); got.add("permission cancel"); }
            };
            click(permission.build(), i == 0 ? R.id.allow_btn : R.id.cancel_btn);
        }
        assertEquals(Arrays.asList("confirm ok", "image ok", "permission allow",
                "confirm cancel", "image cancel", "permission cancel"), got);
    }

    @Test
    public void listDialogsAnswerTheCheckedItems() {
        RadioDialogFragment.RadioBuilder radio = RadioDialogFragment.builder();
        radio.arguments.putStringArray("dialog_select_titles", new String[]{"Low", "High"});
        radio.arguments.putInt("dialog_select_position", 1);
        radio.controller.resultListener = result -> got.add("radio " + result);
        click(radio.build(), R.id.quit_ok);

        CheckboxDialogFragment.CheckboxBuilder checkbox = CheckboxDialogFragment.builder();
        checkbox.arguments.putStringArray("dialog_select_titles", new String[]{"Sound", "Vibrate"});
        checkbox.arguments.putBooleanArray("dialog_select_checks", new boolean[]{false, true});
        checkbox.controller.resultListener = result -> got.add("checkbox " + Arrays.toString((boolean[]) result));
        click(checkbox.build(), R.id.quit_ok);

        RadioDialogFragment.RadioBuilder cancelled = RadioDialogFragment.builder();
        cancelled.arguments.putStringArray("dialog_select_titles", new String[]{"Low"});
        cancelled.controller.resultListener = result -> got.add("cancelled radio " + result);
        DialogFragment dialog = cancelled.build();
        click(dialog, R.id.quit_cancel);

        assertEquals(Arrays.asList("radio 1", "checkbox [false, true]"), got);
        assertEquals(null, dialog.getDialog());
    }

    @Test
    public void inputDialogConfirmsTheTypedTextOrCancels() {
        InputDialog107.InputDialogListener listener = new InputDialog107.InputDialogListener() {
            @Override public void onCancel() { got.add("cancel"); }
            @Override public void onConfirm(String value) { got.add("confirm " + value); }
        };
        InputDialog107 input = InputDialog107.newInstance("Rename", "Name", "", "name", 20, null);
        input.setOnDialogBtnListener(listener);
        input.show(activity.getSupportFragmentManager(), "input");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) input.getView().findViewById(R.id.edit_text)).setText("Lobby");
        click(input, R.id.quit_ok);
        InputDialog107 second = InputDialog107.newInstance("Rename", "Name", "x", "name", 20, null);
        second.setOnDialogBtnListener(listener);
        click(second, R.id.quit_cancel);
        assertEquals(Arrays.asList("confirm Lobby", "cancel"), got);
    }

    @Test
    public void tagDialogClosesFromOutsideItsPanelOnly() {
        DialogFragment tags = TagMultiChooseDialog110.builder().build();
        click(tags, R.id.dialog_container);
        assertEquals(true, tags.getDialog() != null);
        click(tags, R.id.fl_container);
        assertEquals(null, tags.getDialog());
    }

    private void click(DialogFragment dialog, int id) {
        if (!dialog.isAdded()) {
            dialog.show(activity.getSupportFragmentManager(), "dialog");
            shadowOf(Looper.getMainLooper()).idle();
        }
        View button = dialog.getView().findViewById(id);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
