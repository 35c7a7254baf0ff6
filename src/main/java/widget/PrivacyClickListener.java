package widget;

import android.view.View;

import com.brivatix.mads.view.AdTopView;

/** Click on the privacy badge of a full-screen ad's top bar: shows or hides its "Privacy" label. */
public final class PrivacyClickListener implements View.OnClickListener {
    public final AdTopView topView;

    public PrivacyClickListener(AdTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onClick(View view) {
        View label = topView.privacyText;
        if (label != null) {
            label.setVisibility(label.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
