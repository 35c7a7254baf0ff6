/*
 * Puts a square view into a container near its bottom-right corner and makes it draggable.
 * ACTION_DOWN records the touch point and the finger's offset inside the view. ACTION_MOVE sets
 * the margins, clamped to 0..maxLeft and 0..maxTop. ACTION_UP treats an unmoved touch as a click
 * and otherwise animates the view to the nearer horizontal edge. The down and offset fields carry
 * state from one touch event to the next.
 */
package floatbutton;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

public class DraggableFloatView implements View.OnTouchListener {

    /**
     * offsetX and offsetY are the distance from the finger to the view's top-left margin at
     * ACTION_DOWN, so dragging keeps the same grab point under the finger.
     */
    public int offsetY;
    /**
     * downRawX and downRawY are compared with the release point on ACTION_UP to tell a tap from a
     * drag.
     */
    public int downRawX;
    public int downRawY;
    public int offsetX;

    public DraggableFloatView.Options options;
    public Context context;
    public View floatView;
    public DisplayMetrics displayMetrics;
    /**
     * maxLeft and maxTop are the largest allowed margins. They are computed once, in the
     * constructor, from the display size.
     */
    public int maxLeft;
    public int maxTop;

    public DraggableFloatView(Options options) {
        this.options = options;
        context = options.context;
        // When no custom view is supplied, a plain empty View is used as the floating view.
        floatView = options.customView == null ? new View(context) : options.customView;
        options.container.addView(floatView);
        floatView.setOnTouchListener(this);
        ViewCompat.setElevation(floatView, 64);

        ViewGroup.MarginLayoutParams lp;
        // The layout params class is chosen to match the container type, so the margins set below
        // are read by that parent.
        if (options.container instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(options.size, options.size);
        } else if (options.container instanceof RelativeLayout) {
            lp = new RelativeLayout.LayoutParams(options.size, options.size);
        } else {
            lp = new ViewGroup.MarginLayoutParams(options.size, options.size);
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.displayMetrics = displayMetrics;
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // For example, a screen 1080 pixels wide with size 180 gives maxLeft 900. A height of 1920
        // at density 3 gives maxTop 1920 - 180 - 75 = 1665.
        maxLeft = screenWidth - options.size;
        // keep a 25dp gap above the bottom edge of the screen
        maxTop = screenHeight - options.size - (int) (context.getResources().getDisplayMetrics().density * 25);

        lp.width = options.size;
        lp.height = options.size;
        // The insets pull the starting position in from the bottom-right. For example, rightInset
        // 20 gives leftMargin 880. Insets are not clamped, so one larger than maxLeft gives a
        // negative margin.
        lp.leftMargin = maxLeft - options.rightInset;
        lp.topMargin = maxTop - options.bottomInset;
        lp.bottomMargin = 0;
        lp.rightMargin = 0;

        floatView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();
                // For example, a touch at rawX 950 on a view with leftMargin 900 gives offsetX 50.
                offsetX = rawX - lp.leftMargin;
                offsetY = rawY - lp.topMargin;
                break;
            case MotionEvent.ACTION_MOVE: {
                ViewGroup.MarginLayoutParams layoutParams;
                if (options.container instanceof FrameLayout) {
                    layoutParams = (FrameLayout.LayoutParams) floatView.getLayoutParams();
                } else if (options.container instanceof RelativeLayout) {
                    layoutParams = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                } else {
                    layoutParams = (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();
                }

                int left;
                int top;
                // Continuing that example, a move to rawX 1000 gives 950, which is at least
                // maxLeft 900, so left is clamped to 900.
                if (rawX - offsetX <= 0) {
                    left = 0;
                } else {
                    left = rawX - offsetX >= maxLeft ? maxLeft : rawX - offsetX;
                }
                if (rawY - offsetY <= 0) {
                    top = 0;
                } else {
                    top = rawY - offsetY >= maxTop ? maxTop : rawY - offsetY;
                }

                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                floatView.setLayoutParams(layoutParams);
                break;
            }

            case MotionEvent.ACTION_UP:
                // A tap needs the exact same integer pixel on down and up. Any 1-pixel drift
                // counts as a drag and starts the edge snap instead.
                if (downRawX == rawX && downRawY == rawY) {
                    if (options.clickListener != null) {
                        options.clickListener.onClick(floatView);
                    }
                } else {
                    // slide to the nearer horizontal edge
                    Animation animation = new Animation() {
                        @Override
                        public void applyTransformation(float interpolatedTime,
                                Transformation t) {
                            ViewGroup.MarginLayoutParams params =
                                    (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();
                            int margin = params.leftMargin;
                            // The side is chosen from the finger's X position at release, not the
                            // view's centre. Each frame reads the already-moved margin, so at
                            // interpolatedTime 1 the view lands exactly on 0 or on maxLeft.
                            if (rawX < displayMetrics.widthPixels / 2) {
                                params.leftMargin = (int) (margin - interpolatedTime * margin);
                            } else {
                                params.leftMargin = (int) (margin + interpolatedTime * (maxLeft - margin));
                            }
                            floatView.setLayoutParams(params);
                        }
                    };
                    animation.setDuration(options.animationDuration);
                    floatView.startAnimation(animation);
                }
                break;
        }
        floatView.getRootView().invalidate();
        // performClick is called on every event, drags included, and returning true consumes the
        // whole gesture.
        v.performClick();
        return true;
    }

    public static class Options {
        /**
         * rightInset and bottomInset are in pixels and affect only the starting position, not the
         * drag limits.
         */
        public int rightInset;
        public int bottomInset;
        /**
         * container must be set before constructing DraggableFloatView, because the constructor
         * adds the view to it straight away.
         */
        public ViewGroup container;
        public View.OnClickListener clickListener;
        public View customView;
        public int animationDuration = 500;//ms
        public Context context;
        // side length of the floating view in pixels
        public final int size = 180;

        public Options(Context context) {
            this.context = context;
        }

    }

}
