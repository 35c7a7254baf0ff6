package h9;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melrora.widget.R;

/**
 * Base of the dialog kit's controllers: reads the builder's arguments, binds the title, message and
 * OK/cancel buttons, and turns clicks into actions.
 */
public abstract class BaseDialogController implements DialogController {

    public Context context;
    public DialogFragment fragment;
    public DialogBuilder builder;
    public Info info;
    public Params params;
    public ResultListener resultListener;

    /** Texts and images of the dialog. */
    public static class Info {
        public String title;
        public String message;
        public String okText;
        public String cancelText;
        public boolean showCancel = true;
        public int contentImageRes = -1;
        public boolean showCheckbox;
        public int checkboxImageRes = -1;
        public String checkInfoText;
    }

    /** Items of a list dialog. */
    public static class Params {
        public String[] items;
        public String[] subItems;
        public int checkedIndex = -1;
        public boolean[] checkedStates;
        public int checkImageRes = -1;
        public boolean okEnabled = true;
    }

    /** Result of a list dialog: the checked index or the checked states. */
    public interface ResultListener<T> {
        void onResult(T result);
    }

    @Override
    public void onCreate(DialogFragment fragment, Context context, Bundle arguments) {
        this.fragment = fragment;
        this.context = context;
        if (arguments != null) {
            fragment.setCancelable(arguments.getBoolean("dialog_could_cancel", true));
        }
        parseArguments(arguments);
    }

    @Override
    public void setBuilder(DialogBuilder builder) {
        this.builder = builder;
    }

    public void parseArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        info = new Info();
        info.title = arguments.getString("title");
        info.message = arguments.getString("msg");
        info.okText = arguments.getString("ok_button");
        info.cancelText = arguments.getString("cancel_button");
        info.showCancel = arguments.getBoolean("show_cancel", true);
        info.contentImageRes = arguments.getInt("content_img", -1);
        info.showCheckbox = arguments.getBoolean("show_checkbox", false);
        info.checkboxImageRes = arguments.getInt("checkbox_img_res", -1);
        info.checkInfoText = arguments.getString("checkbox_text");

        params = new Params();
        params.items = arguments.getStringArray("dialog_select_titles");
        params.subItems = arguments.getStringArray("dialog_select_message");
        params.checkedIndex = arguments.getInt("dialog_select_position", -1);
        params.checkedStates = arguments.getBooleanArray("dialog_select_checks");
        if (params.checkedStates == null && params.items != null) {
            params.checkedStates = new boolean[params.items.length];
        }
        params.checkImageRes = arguments.getInt("check_img_res", -1);
        params.okEnabled = arguments.getBoolean("ok_enabled", true);
    }

    @Override
    public void bindView(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        initView(view);
    }

    public void initView(View root) {
        initContentView(root);
        initButtonView(root);
    }

    public void initContentView(View root) {
        if (info == null) {
            return;
        }
        TextView titleView = root.findViewById(R.id.title_text);
        if (titleView != null) {
            if (TextUtils.isEmpty(info.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(info.title);
            }
        }
        TextView messageView = root.findViewById(R.id.msg_view);
        if (messageView != null) {
            if (TextUtils.isEmpty(info.message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(info.message);
            }
        }
    }

    public void initButtonView(View root) {
        View okBtn = root.findViewById(R.id.quit_ok);
        if (okBtn != null) {
            if (info != null && !TextUtils.isEmpty(info.okText)) {
                ((TextView) okBtn).setText(info.okText);
            }
            if (params != null) {
                okBtn.setEnabled(params.okEnabled);
            }
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPositiveClick();
                }
            });
        }
        View cancelBtn = root.findViewById(R.id.quit_cancel);
        if (cancelBtn != null) {
            if (info != null && !info.showCancel) {
                cancelBtn.setVisibility(View.GONE);
                return;
            }
            if (info != null && !TextUtils.isEmpty(info.cancelText)) {
                ((TextView) cancelBtn).setText(info.cancelText);
            }
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNegativeClick();
                }
            });
        }
    }

    public void onPositiveClick() {
        onOkAction();
    }

    public void onNegativeClick() {
        onCancelAction();
    }

    public void onAllow() {
        onOkAction();
    }

    public void onOkAction() {
        dismiss();
    }

    public void onCancelAction() {
        dismiss();
    }

    private void dismiss() {
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    public void onShow() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCancel() {
        onCancelAction();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDestroy() {
    }
}
