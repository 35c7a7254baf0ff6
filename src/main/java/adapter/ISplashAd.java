package adapter;

import android.app.Activity;

/**
 * 可展示的开屏广告。
 */
public interface ISplashAd {
    void show(Activity activity);
}
