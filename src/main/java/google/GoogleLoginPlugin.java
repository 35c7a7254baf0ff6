package google;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import app.login2.PlatformInfo;
import app.login2.PluginBase;
import app.login2.PluginContext;

/**
 * Google sign-in as a login plugin: starts the sign-in screen and reports the account it returns; its id token
 * (whose subject is the Google account id) is what the gateway's Google login (biz_type 20012) is sent.
 */
public class GoogleLoginPlugin extends PluginBase {
    private static final int REQUEST_SIGN_IN = 9001;

    public final GoogleSignInClient client;

    public GoogleLoginPlugin(Activity activity, PluginContext context) {
        super("GOOGLE", context);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(activity.getString(com.game.aggregation.carousel.R.string.default_web_client_id))
                .requestProfile()
                .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    @Override
    public void doLogin(Activity activity) {
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SIGN_IN) {
            return;
        }
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            PlatformInfo info = new PlatformInfo();
            info.typeKey = key;
            info.platformId = account.getId();
            info.token = account.getIdToken();
            info.nickName = account.getDisplayName();
            info.avatar = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
            notifySuccess(info);
        } catch (ApiException e) {
            notifyFailed(e);
        }
    }
}
