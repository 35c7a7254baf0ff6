package feature;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionUtils;

/**
 * Permission requests that hybrid pages make (contacts, camera).
 */
public class PermissionFeature {
    public static final int TYPE_CONTACTS = 0;
    public static final int TYPE_CAMERA = 2;

    public interface ResultCallback {
        void onResult(int requestCode, String result);
    }

    /**
     * One pending request: the page's activity, the permissions asked for, their kind (for the
     * rationale message) and where the result goes when they are refused.
     */
    public abstract static class PermissionRequestState extends PermissionUtils.PermissionCallback {
        public FragmentActivity activity;
        public String[] permissions;
        public int permissionType;
        public int requestCode;
        public ResultCallback callback;
    }
}
