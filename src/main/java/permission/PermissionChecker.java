package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import app.permission.PermissionUtils;
import feature.PermissionFeature;
import jsapi.JsApiHandler;
import jscallback.JsCallback;

/**
 * Checks the permission that a hybrid JS API needs (type 0 contacts, 2 camera). When it is missing it
 * asks for it; the page's activity runs the call again once it is granted, or answers "-2".
 */
public class PermissionChecker {
    public static final int REQUEST_CODE = 1003;

    public static boolean checkPermission(final FragmentActivity activity, int type, final JsApiHandler handler,
            final String sdkVer, final int jsApiVer, final String callbackName, final Map params, final JsCallback jsCallback) {
        String permission = type == PermissionFeature.TYPE_CAMERA ? Manifest.permission.CAMERA : Manifest.permission.READ_CONTACTS;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        PermissionFeature.PermissionRequestState state = new PermissionFeature.PermissionRequestState() {
            @Override
            public void onGranted() {
                handler.handle(activity, sdkVer, jsApiVer, callbackName, params, jsCallback);
            }
        };
        state.activity = activity;
        state.permissions = new String[]{permission};
        state.permissionType = type;
        state.requestCode = REQUEST_CODE;
        state.callback = new PermissionFeature.ResultCallback() {
            @Override
            public void onResult(int requestCode, String result) {
                jsCallback.respond(callbackName, result);
            }
        };
        if (activity instanceof PermissionUtils.PermissionRequester) {
            ((PermissionUtils.PermissionRequester) activity).setPermissionRequestListener(state);
        }
        ActivityCompat.requestPermissions(activity, state.permissions, REQUEST_CODE);
        return false;
    }
}
