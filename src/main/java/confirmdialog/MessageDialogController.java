package confirmdialog;

import android.view.View;
import android.widget.TextView;

import com.melrora.widget.R;

import h9.BaseDialogController;

/**
 * Controller of the confirm dialog: title, message and OK/cancel buttons.
 */
public class MessageDialogController extends BaseDialogController {
    public TextView messageView;

    @Override
    public int getLayoutId() {
        return R.layout.widget_confirm_dialog_fragment_newbee;
    }

    @Override
    public void initContentView(View root) {
        super.initContentView(root);
        messageView = root.findViewById(R.id.msg_view);
    }
}
