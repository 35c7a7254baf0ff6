package loginui;

import android.view.View;

import com.tallefen.LoginActivity;

/**
 * Click on the Google login row of LoginActivity.
 */
public final class GoogleLoginClickListener implements View.OnClickListener {
    public final LoginActivity host;
    public final View view;
    public final int action;

    public GoogleLoginClickListener(LoginActivity host, View view, int action) {
        this.host = host;
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.googleLoginClick(host, v, view);
    }
}
