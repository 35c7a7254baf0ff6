package h9;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melrora.widget.dialog.base.SIDialogFragment;

/**
 * Builds an SIDialogFragment: its arguments and the controller that fills it.
 */
public abstract class DialogBuilder<T extends DialogBuilder<T>> {

    public final Class<? extends SIDialogFragment> dialogClass;
    public final Bundle arguments = new Bundle();

    public DialogBuilder(Class<? extends SIDialogFragment> dialogClass) {
        this.dialogClass = dialogClass;
    }

    public abstract BaseDialogController getController();

    public SIDialogFragment build() {
        SIDialogFragment fragment;
        try {
            fragment = dialogClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + dialogClass.getName(), e);
        }
        fragment.setArguments(arguments);
        fragment.setBuilder(this);
        return fragment;
    }

    public SIDialogFragment show(FragmentActivity activity, String tag) {
        SIDialogFragment fragment = build();
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }
}
