package loginui;

import android.view.View;

import com.tallefen.LoginActivity;

/**
 * Click on the Facebook login row of LoginActivity.
 */
public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity host;
    public final View view;
    public final int action;

    public FacebookLoginClickListener(LoginActivity host, View view, int action) {
        this.host = host;
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.facebookLoginClick(host, v, view);
    }
}
