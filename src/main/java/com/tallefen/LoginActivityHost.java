package com.tallefen;

import android.app.Activity;

/**
 * The login screen as seen by the tasks it posts (LoginFinishTask shows the loading dialog on it).
 */
public class LoginActivityHost {

    public final Activity activity;

    public LoginActivityHost(Activity activity) {
        this.activity = activity;
    }
}
