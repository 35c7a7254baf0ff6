package androidx.constraintlayout.core.state;

import android.support.v4.media.e_2;
import android.support.v4.media.f_2;

import app.network.CommonRemoteProvider;
import app.rx.EmptyFunctions;

import v0.HttpEventListener;

/**
 * The account token refresher that LoginActivity injects into UserManager: when a gateway answer says
 * the token expired (401), the identity id is fetched again (and saved with the user).
 */
public class c_2 implements HttpEventListener {

    public static final c_2 z = new c_2();

    @Override
    public void refreshToken() {
        CommonRemoteProvider.fetchIdentityId()
                .subscribe(f_2.n, e_2.n, EmptyFunctions.EMPTY_ACTION);
    }
}
