/*
 * Wraps the confirm-dialog layout rooted at a LinearLayout, exposing two ViewStubs and two plain
 * views. inflate creates the layout detached, optionally adds it to parent, and always finishes in
 * bind. bind checks the four ids in turn and builds the binding only when every one is found;
 * otherwise it throws, naming the missing id.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;

public final class WidgetConfirmDialogFragmentNewbeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the stub itself. Once the stub is inflated it leaves the hierarchy, so this field
     * keeps pointing at the stub rather than at the view that replaced it.
     */
    @NonNull
    public final ViewStub checkboxViewStub;

    /**
     * Typed as plain View, so callers must cast to use anything beyond View methods.
     */
    @NonNull
    public final View msgView;

    @NonNull
    public final ViewStub richMsgViewStub;

    @NonNull
    public final View titleText;

    private WidgetConfirmDialogFragmentNewbeeBinding(@NonNull LinearLayout rootView,
        @NonNull ViewStub checkboxViewStub, @NonNull View msgView,
        @NonNull ViewStub richMsgViewStub, @NonNull View titleText) {
        this.rootView = rootView;
        this.checkboxViewStub = checkboxViewStub;
        this.msgView = msgView;
        this.richMsgViewStub = richMsgViewStub;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetConfirmDialogFragmentNewbeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetConfirmDialogFragmentNewbeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_confirm_dialog_fragment_newbee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetConfirmDialogFragmentNewbeeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out with id still set to that view's id, which the code after the
        // block reports. The order (checkbox stub, message, rich message stub, title) decides
        // which id is named when several are missing.
        missingId: {
            id = R.id.checkbox_view_stub;
            ViewStub checkboxViewStub = ViewBindings.findChildViewById(rootView, id);
            if (checkboxViewStub == null) {
                break missingId;
            }

            id = R.id.msg_view;
            View msgView = ViewBindings.findChildViewById(rootView, id);
            if (msgView == null) {
                break missingId;
            }

            id = R.id.rich_msg_view_stub;
            ViewStub richMsgViewStub = ViewBindings.findChildViewById(rootView, id);
            if (richMsgViewStub == null) {
                break missingId;
            }

            id = R.id.title_text;
            View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // another type.
            return new WidgetConfirmDialogFragmentNewbeeBinding((LinearLayout) rootView,
                checkboxViewStub, msgView, richMsgViewStub, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
