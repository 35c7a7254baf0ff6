/*
 * Runnable posted after a platform sign-in; running it shows LoadingDialog over the host's
 * activity.
 */
package com.tallefen;

import dialog.LoadingDialog;

public class LoginFinishTask implements Runnable {

    public final LoginActivityHost host;

    public LoginFinishTask(LoginActivityHost activityHost) {
        host = activityHost;
    }

    @Override
    public void run() {
        LoadingDialog.show(host.activity, true, true);
    }

}
