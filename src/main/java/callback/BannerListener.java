package callback;

import android.view.View;

import com.brivatix.ads.AdError;

/** Events of a rendered Mads banner. */
public interface BannerListener {

    void onLoaded(View view);

    void onFailed(AdError error);

    void onClicked();

    void onClosed();
}
