package loginui;

import androidx.lifecycle.Observer;

import com.tallefen.LoginActivity;

/**
 * Passes the login view model's result to LoginActivity.
 */
public final class LoginResultObserver implements Observer<Boolean> {
    public final LoginActivity host;
    public final int action;

    public LoginResultObserver(LoginActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onChanged(Boolean loginStatus) {
        LoginActivity.onLoginResult(host, loginStatus);
    }
}
