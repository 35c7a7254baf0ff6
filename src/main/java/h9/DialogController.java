package h9;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * What SIDialogFragment asks of the controller that fills its dialog.
 */
public interface DialogController {

    void onCreate(DialogFragment fragment, Context context, Bundle arguments);

    void setBuilder(DialogBuilder builder);

    int getLayoutId();

    void bindView(View view);

    boolean onBackPressed();

    void onCancel();

    void onPause();

    void onDismiss();

    void onDestroy();
}
