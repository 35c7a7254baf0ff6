package click;

import android.content.Context;
import android.view.View;

import ads.fullscreen.BaseFullScreenPresenter;

/**
 * Merged click listener (target, context, case): case 1 is a click on the native interstitial outside its
 * button (icon, title, image, background), opened as a "cardnonbutton" click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final Context context;
    public final int type;

    public ClickHandler(Object target, Context context, int type) {
        this.target = target;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            ((BaseFullScreenPresenter) target).triggerCardAction(context);
        }
    }
}
