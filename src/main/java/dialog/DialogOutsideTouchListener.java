/*
 * Touch listener for a dialog's window view. Touches inside the content rectangle are left alone;
 * touches outside it are forwarded to the Dialog as copied events. The rectangle is the
 * android.R.id.content view's bounds shifted by the left and top insets taken at construction. On
 * release the copy becomes ACTION_OUTSIDE, and before Android P it becomes a down event placed
 * beyond the window touch slop.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 内容区域之外的触摸事件交给原始的Dialog处理，内容区域内的事件不处理
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogOutsideTouchListener implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;

    /**
     * Only the left and top insets are kept; the right and bottom edges come from the content
     * view's width and height.
     */
    public final int leftInset;
    public final int topInset;
    public final int touchSlop;

    public DialogOutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect contentInset) {
        this.dialog = dialog;
        leftInset = contentInset.left;
        topInset = contentInset.top;
        // The window touch slop is read once from the dialog's context and used to place the pre-P
        // event outside the window.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        int contentLeft = leftInset + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = topInset + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();
        if (new RectF(contentLeft, contentTop, contentRight, contentBottom)
                .contains(event.getX(), event.getY())) {
            // Returning false lets the view handle touches inside the content normally.
            return false;
        }
        // The copy carries the original's coordinates and action, so the event passed in is left
        // unchanged.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before Android P the copy is sent as a down event placed just outside the touch slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            // (-slop - 1, -slop - 1) lies one pixel past the slop, above and to the left of the
            // window origin.
            cancelEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        // The dialog's onTouchEvent result decides whether this touch counts as consumed.
        return dialog.onTouchEvent(cancelEvent);
    }
}
