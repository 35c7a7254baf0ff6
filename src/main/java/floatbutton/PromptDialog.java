/*
 * Dialog that shows the dialog_popup_edb layout and wires two text views. Tapping the first
 * dismisses the dialog, and tapping the second runs an empty listener, so it does nothing.
 */
package floatbutton;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.game.aggregation.carousel.R;

public class PromptDialog extends Dialog {
    public TextView    confirmButton;
    public TextView    cancelButton;
    public Callback    dragButton;
    public Context     dialogContext;

    public PromptDialog(@NonNull Context context) {
        super(context);

        dialogContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup_edb);

        // These lookups only work after setContentView, so both button fields stay null until the
        // dialog has been created.
        confirmButton   = findViewById(R.id.label_privacy_policy);
        cancelButton    = findViewById(R.id.m_check);
        TextView msgDgLayout = findViewById(R.id.msgDgLayout);

        confirmButton.setOnClickListener(v -> {
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {

        });
    }

    public interface Callback {

    }
}
