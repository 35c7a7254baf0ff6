package splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.Map;

/** One TopOn splash request: its placement, where it shows, its local extras and who hears its events. */
public class SplashParams {
    public String adUnitId;
    public ViewGroup container;
    public Map<String, Object> localExtra;
    public Activity activity;
    public ATSplashAdListener listener;
    public ATSplashAd splashAd;
}
