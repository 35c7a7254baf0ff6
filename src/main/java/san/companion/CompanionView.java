/*
 * Frame layout that stores one CompanionViewListener; CompanionClickListener reads it on each
 * click and casts it to CompanionListenerAdapter to reach the host video view.
 */
package san.companion;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class CompanionView extends FrameLayout {

    public CompanionViewListener companionListener;

    public CompanionView(@NonNull Context context) {
        super(context);
    }

    public final void setCompanionViewListener(CompanionViewListener resourceType) {
        this.companionListener = resourceType;
    }

    public interface CompanionViewListener {

    }

}
