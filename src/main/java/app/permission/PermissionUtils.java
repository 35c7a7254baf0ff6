/*
 * Static helpers for runtime permission and notification checks, for opening the app's
 * notification settings, and for turning a permission request result into a grant callback, a
 * rationale dialog or a failure result. The check methods catch platform errors and report them as
 * not granted or as an unknown status. handlePermissionResult expects its callback to be a
 * PermissionRequestState, whose activity, permissionType, requestCode and inner callback drive the
 * denied path.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.melrora.hybrid.R;
import com.melrora.widget.dialog.confirm.ConfirmDialogFragment;

import feature.PermissionFeature.PermissionRequestState;
import feature.RationaleDialogListener;

import events.StatsEventFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static boolean hasPermission(@Nullable Context activity, @NonNull String perm) {
        // Any failure while checking counts as not granted
        try {
            // Below API 23 permissions are granted at install time, so every permission counts as
            // held.
            if (Build.VERSION.SDK_INT < 23) {
                return true;
            }
            // A null context yields false rather than an exception.
            if (activity != null && ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static boolean hasStoragePermission(Context context) {
        if (context != null) {
            ApplicationInfo info = context.getApplicationInfo();
            // All-files access is used only when the app targets API 30 or higher and the device
            // also runs API 30 or higher. Its answer is returned as is, so a false here does not
            // fall back to the write permission check.
            if (info != null && info.targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
                try {
                    return Environment.isExternalStorageManager();
                } catch (Exception e) {
                    // If that call throws, control falls through to the WRITE_EXTERNAL_STORAGE
                    // check below.
                    e.printStackTrace();
                }
            }
        }
        return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Returns 1 when notifications are enabled, 2 when they are blocked, and 0 when the check
     * itself fails.
     */
    public static int getNotificationStatus(Context context) {
        int status = 1; // enable

        try {
            if (Build.VERSION.SDK_INT >= 26) {

                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    status = 2; // ban
                }

                return status;
            } else {

                // Before API 26, checkOpNoThrow is reached by reflection; a missing method or a
                // failed invoke lands in the catch and yields 0.
                Method ones = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                int value = 11; // OP_POST_NOTIFICATION
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo ai = context.getApplicationInfo();
                String pkgName = ai.packageName;
                int uid = ai.uid;
                int checkOp = (int) ones.invoke(manager, value, uid, pkgName);
                // Any mode other than MODE_ALLOWED counts as blocked.
                return checkOp != AppOpsManager.MODE_ALLOWED ? 2 : 1;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Both branches use the same action and differ only in the extra keys they set.
        if (Build.VERSION.SDK_INT >= 26) {

            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }

    // 处理权限处理结果
    public static void handlePermissionResult(@NonNull String[] permissions,
                                              @NonNull int[] grantResults,
                                              @Nullable PermissionCallback callback) {
        if (callback == null) return;
        // Null or empty arrays end the call silently, and no callback is invoked.
        if (permissions == null || grantResults == null
                || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        // Both arrays are indexed by position, so grantResults must be at least as long as
        // permissions.
        for (int index = 0; index < permissions.length; index++) {
            int result = grantResults[index];
            if (result != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[index]);
            }
        }

        if (deniedList.size() > 0) {
            // 有权限没通过
            String[] denyPermission = deniedList.toArray(new String[deniedList.size()]);
            // The cast requires the callback to be a PermissionRequestState; any other
            // PermissionCallback subclass throws ClassCastException here.
            PermissionRequestState permissionCallback = (PermissionRequestState) callback;
            // Only the first denied permission decides whether the rationale dialog is shown, even
            // when several were denied.
            if (ActivityCompat.shouldShowRequestPermissionRationale(permissionCallback.activity, denyPermission[0])) {
                String message = "";
                // permissionType 0 selects the contacts text and 2 the camera text; any other type
                // shows the dialog with an empty message.
                if (permissionCallback.permissionType == 0) {
                    //通讯录
                    message = permissionCallback.activity.getString(R.string.hybrid_permission_contacts_message);
                } else if (permissionCallback.permissionType == 2) {
                    //扫一扫
                    message = permissionCallback.activity.getString(R.string.hybrid_permission_camera_message);
                }
                ConfirmDialogFragment.ConfirmDialogFragmentBuilder builder = ConfirmDialogFragment.builder(false);
                builder.arguments.putString("msg", message);
                String okText = permissionCallback.activity.getString(R.string.hybrid_permission_open);
                builder.arguments.putString("ok_button", okText);
                // The dialog's controller is built from the same request state, so it works on
                // this request's activity, code and callback.
                RationaleDialogListener listener = new RationaleDialogListener(permissionCallback);
                builder.controller = listener;
                builder.show(permissionCallback.activity, "PermissionsUtils");
            } else {
                // When no rationale should be shown, the request is reported through the inner
                // callback under its original request code, with the event built from code -2.
                permissionCallback.callback.onResult(permissionCallback.requestCode,
                        StatsEventFactory.fromCode("-2").toString());
            }
        } else {
            // 权限通过了
            callback.onGranted();
        }
    }

    /**
     * 权限申请监听结果
     */
    public static abstract class PermissionCallback {
        /**
         * 权限申请成功时调用
         */
        @MainThread
        public abstract void onGranted();
    }

    /**
     * 权限申请方，通过设置 {@link PermissionCallback} 接收授权结果
     */
    public interface PermissionRequester {
        void setPermissionRequestListener(PermissionCallback callback);
    }
}
