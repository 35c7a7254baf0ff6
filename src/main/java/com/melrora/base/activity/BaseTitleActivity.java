package com.melrora.base.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.BaseFragmentActivity;
import com.melrora.frame.R;

import java.util.Map;

/**
 * An activity whose layout includes the common title bar (common_view_title_bar): its title, its
 * back button (onLeftButtonClick) and a close button (onCloseButtonClick) added at the bar's end.
 */
public abstract class BaseTitleActivity extends BaseFragmentActivity {

    private ImageView mCloseView;

    public abstract String getFeatureId();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View returnView = findViewById(R.id.return_view);
        if (returnView != null) {
            returnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftButtonClick();
                }
            });
        }
    }

    public TextView getTitleView() {
        return findViewById(R.id.title_text);
    }

    public View getCloseView() {
        if (mCloseView == null) {
            mCloseView = new ImageView(this);
            mCloseView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            mCloseView.setVisibility(View.GONE);
            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseButtonClick();
                }
            });
            ViewGroup titleBar = findViewById(R.id.common_titlebar);
            titleBar.addView(mCloseView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return mCloseView;
    }

    public void hideTitleBar() {
        findViewById(R.id.common_titlebar).setVisibility(View.GONE);
    }

    public void showTitleBar() {
        findViewById(R.id.common_titlebar).setVisibility(View.VISIBLE);
    }

    public void onLeftButtonClick() {
        finish();
    }

    public void onRightButtonClick() {
    }

    public void onCloseButtonClick() {
        finish();
    }

    /** Lets a page add its own parameters to its pause/resume stats. */
    public void buildStatsExtraMapForPauseOrResume(Map<String, String> extraMap) {
    }
}
