/*
 * Connects Facebook SDK login to the app's plugin framework under the key "FB". The constructor
 * registers loginCallback with the shared LoginManager through callbackManager, and doLogin starts
 * a login that asks only for public_profile. The host must forward onActivityResult so the SDK can
 * deliver the result to that callback. On success, a Graph "me" request runs asynchronously and
 * GraphRequestListener turns its JSON into a PlatformInfo passed to notifySuccess. Cancel, SDK
 * errors and a null graph result all go to notifyFailed.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import app.login2.PlatformInfo;

import java.util.ArrayList;
import java.util.List;

import app.login2.PluginBase;
import app.login2.PluginContext;

public class FacebookLoginPlugin extends PluginBase {
    public String value;

    public CallbackManager callbackManager = new CallbackManagerImpl();

    public List<String> permissions;

    public FacebookLoginPlugin(PluginContext context) {
        super("FB", context);
        LoginManager manager = LoginManager.getInstance();
        // 注册
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // Field initializers run before the constructor body whatever their textual order, so
        // loginCallback, declared further down, already exists here.
        manager.registerCallback(callbackManager, loginCallback);
        permissions = new ArrayList<>();
        permissions.add("public_profile");
    }

    @Override
    public void doLogin(Activity activity) {
        // The SDK reports the outcome through the Activity's result, which only reaches the
        // callback when onActivityResult below is called.
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // registered callback for the request code, else the statically registered ones
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * facebook登录接口回调
     */
    public LoginResultCallback loginCallback = new LoginResultCallback();

    /**
     * graphRequest回调
     */
    public class GraphRequestListener implements GraphRequest.GraphJSONObjectCallback {
        @Override
        public void onCompleted(JSONObject object, GraphResponse response) {
            // A null object means the Graph request failed; String.valueOf turns the response
            // error into text, giving "null" when there is no error object.
            if (object == null) {
                notifyFailed(new FacebookException(String.valueOf(response.getError())));
                return;
            }
            PlatformInfo info = new PlatformInfo();
            info.typeKey = key;
            // optString returns "" for a missing field rather than throwing, so an absent id or
            // name leaves empty strings.
            info.platformId = object.optString("id");
            info.nickName = object.optString("name");
            // The token comes from the request that produced this response, which was built from
            // the login result's access token.
            info.token = response.getRequest().getAccessToken().getToken();
            notifySuccess(info);
        }
    }

    /**
     * Facebook sdk登录结果回调
     */
    public class LoginResultCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult result) {
            // The "me" request fetches id and name; its result arrives later in
            // GraphRequestListener.onCompleted.
            GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequestListener()).executeAsync();
        }

        @Override
        public void onCancel() {
            notifyFailed(new FacebookException("facebook login cancelled"));
        }

        @Override
        public void onError(FacebookException e) {
            notifyFailed(e);
        }
    }

}
