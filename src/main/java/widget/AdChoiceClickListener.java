package widget;

import android.view.View;

import com.brivatix.mads.view.AdBannerTopView;

/** Click on a banner's AdChoices badge: shows or hides its privacy label. */
public final class AdChoiceClickListener implements View.OnClickListener {
    public final AdBannerTopView topView;

    public AdChoiceClickListener(AdBannerTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onClick(View view) {
        View label = topView.privacyLayout;
        if (label != null) {
            label.setVisibility(label.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
