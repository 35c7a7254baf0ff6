package adapter;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 原生广告的素材与视图绑定：标题、正文、按钮文案、图标与大图，以及注册可点击视图。
 */
public interface NativeAdHolder {
    String getTitle();

    String getContent();

    String getCallToAction();

    String getIconUrl();

    String getPosterUrl();

    void prepare(View rootView, FrameLayout.LayoutParams iconLayoutParams);

    void prepare(View rootView, List<View> clickableViews, View choiceView, FrameLayout.LayoutParams iconLayoutParams);
}
