package app.login;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultHandler;
import callback.ResultCallback;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.x;
import com.facebook.login.e_2;
import com.facebook.login.h;
import com.facebook.login.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.login2.PluginBase;
import app.login2.PluginContext;

public class FacebookLoginPlugin extends PluginBase {
    public String value;

    public ActivityResultHandler callbackManager = new CallbackManagerImpl();

    public List<String> permissions;

    public FacebookLoginPlugin(PluginContext context) {
        super("", context);
        h manager = h.a();
        // 注册
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl impl = (CallbackManagerImpl) callbackManager;
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        e_2 wrapper = new e_2(manager, loginCallback);
        int ignored = x.a;
        impl.a.put(requestCode, wrapper);
        permissions = new ArrayList<>();
        permissions.add("public_profile");
    }

    @Override
    public void doLogin(Activity activity) {
        h.a().d(activity, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManagerImpl.a_2 callback = ((CallbackManagerImpl) callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            // Fall back to the statically registered callbacks
            Integer key = requestCode;
            CallbackManagerImpl.a_2 staticCallback;
            synchronized (CallbackManagerImpl.class) {
                staticCallback = (CallbackManagerImpl.a_2) ((HashMap) CallbackManagerImpl.b).get(key);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }

    /**
     * facebook登录接口回调
     */
    public LoginResultCallback loginCallback = new LoginResultCallback();

    /**
     * graphRequest回调
     */
    public class GraphRequestListener implements GraphRequest.d_2 {

    }

    /**
     * Facebook sdk登录结果回调
     */
    public class LoginResultCallback implements ResultCallback<i_2> {

    }

}
