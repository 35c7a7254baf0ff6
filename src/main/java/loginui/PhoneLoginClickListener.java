package loginui;

import android.view.View;

import com.tallefen.LoginActivity;

/**
 * Click on the Phone login row of LoginActivity.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
    public final LoginActivity host;
    public final View view;
    public final int action;

    public PhoneLoginClickListener(LoginActivity host, View view, int action) {
        this.host = host;
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.phoneLoginClick(host, v, view);
    }
}
