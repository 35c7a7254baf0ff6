/*
 * Keeps the current SZUser in memory, parsed from the JSON stored under "key_user_info" and
 * guarded by a read-write lock. On construction with no stored JSON, the constructor builds a user
 * from separate older keys (id, intro, nickname, type, third-party id and phone JSON) and writes
 * it through PrefsHelper before loading. Readers take the read lock, while loadUserInfo and
 * clearUser take the write lock. updateUser saves server results into prefs, DeviceInfo and the
 * session state, then reloads the user and broadcasts USER_CHANGED.
 */
package app.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import ad.sdk.support.AppContext;
import logging.Logger;
import app.mads.banner.DeviceInfo;
import app.prefs.PrefsHelper;
import app.session.SessionManager;
import app.session.SessionState;

import com.melrora.core.bean.MultiUserInfo;
import com.melrora.entity.user.SZUser;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import splitinstall.SplitUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper {

    /**
     * Volatile so the unsynchronized first check in getInstance never sees a partly built
     * instance.
     */
    public static volatile UserHelper instance;

    public UserHelper() {
        try {
            String local = DeviceInfo.getString("key_user_info", null);
            // Migration runs only when no combined user JSON exists; the type defaults to
            // "visitor", which isLoggedIn treats as logged out.
            if (local == null) {
                SZUser user = SZUser.createUser(new JSONObject());
                user.mUserId = DeviceInfo.getString("key_user_id", "");
                user.mDescription = DeviceInfo.getString("key_user_profile_intro", "");
                user.mNickname = PrefsHelper.getNickname();
                user.mUserType = DeviceInfo.getString("key_user_type", "visitor");

                // The JSON is written again after the third-party and phone steps, so the last
                // write holds every migrated field.
                PrefsHelper.putString("key_user_info", user.toJson().toString());

                String thirdPartyId = DeviceInfo.getString("key_third_user_id", null);
                // An empty stored third-party id falls back to SplitUtils; a result that is still
                // empty leaves mFacebookUser unset.
                if (TextUtils.isEmpty(thirdPartyId)) {
                    thirdPartyId = SplitUtils.getThirdPartyId();
                }

                Logger.info("UserHelper", "upgrade ---->" + thirdPartyId);
                if (!TextUtils.isEmpty(thirdPartyId)) {
                    user.mFacebookUser = new SZUser.FacebookUser(thirdPartyId);
                    PrefsHelper.putString("key_third_user_id", user.mFacebookUser.getId());
                }

                Logger.info("UserHelper", "upgrade ---->" + thirdPartyId);

                PrefsHelper.putString("key_user_info", user.toJson().toString());

                // Besides phone data, this JSON may carry an "id", used as the third-party id only
                // when none was set above.
                String phoneUserInfo = DeviceInfo.getString("key_sz_third_user", null);
                if (phoneUserInfo != null) {
                    Logger.info("UserHelper", "upgrade---->" + phoneUserInfo);
                    JSONObject jsonObject = new JSONObject(phoneUserInfo);
                    SZUser.PhoneUser phoneUser = new SZUser.PhoneUser(
                            jsonObject.optString("country_tele_code"),
                            jsonObject.optString("phone_code")
                    );
                    //set phone info
                    if (!TextUtils.isEmpty(phoneUser.getCountryCode()) && !TextUtils.isEmpty(phoneUser.getPhoneNum())) {
                        user.mPhoneUser = phoneUser;
                    }
                    //facebook user id
                    if (!TextUtils.isEmpty(jsonObject.optString("id")) && user.mFacebookUser == null) {
                        user.mFacebookUser = new SZUser.FacebookUser(jsonObject.optString("id"));
                        PrefsHelper.putString("key_third_user_id", user.mFacebookUser.getId());
                    }
                }

                PrefsHelper.putString("key_user_info", user.toJson().toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on both paths, so the in-memory user always comes from storage.
        loadUserInfo();
    }

    /**
     * Double-checked: the lock is taken only while no instance exists, and the second check stops
     * two threads both constructing.
     */
    public static UserHelper getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (UserHelper.class) {
                if (instance == null) {
                    instance = new UserHelper();
                }
                return instance;
            }
        }
    }

    public String getAvatar() {
        lock.readLock().lock();
        try {
            return user == null ? null : user.mAvatar;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean isLoggedIn() {
        lock.readLock().lock();
        try {
            // A null user, an empty type or "visitor" each give false; any other type, such as
            // "facebook", gives true.
            return user != null && !TextUtils.isEmpty(user.mUserType) && !TextUtils.equals(user.mUserType, "visitor");
        } finally {
            lock.readLock().unlock();
        }
    }

    public SZUser user;
    public ReadWriteLock lock = new ReentrantReadWriteLock();

    public final void loadUserInfo() {

        lock.writeLock().lock();
        try {
            String json = DeviceInfo.getString("key_user_info");
            user = SZUser.createUser(new JSONObject(json));
        } catch (JSONException e) {
            // On a parse error the user becomes an empty SZUser rather than null.
            user = new SZUser();
            Logger.log(Log.ERROR, "UserManager", "UserManager loadUserInfo error ", e);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * The clear and the reload take the write lock separately, so a reader in between sees a null
     * user: getAvatar returns null and isLoggedIn returns false.
     */
    public void clearUser() {
        lock.writeLock().lock();
        try {
            user = null;
        } finally {
            lock.writeLock().unlock();
        }
        loadUserInfo();
    }

    public void updateUser(final MultiUserInfo multiUserInfo) {
        // Null input, or input with neither part, returns early with nothing saved and no
        // broadcast.
        if (multiUserInfo == null) {
            return;
        }

        if (multiUserInfo.getRUser() == null && multiUserInfo.getSZUser() == null) {
            return;
        }

        if (multiUserInfo.getSZUser() != null) {
            PrefsHelper.saveUserInfo(multiUserInfo.getSZUser());
            PrefsHelper.savePhoneUser(multiUserInfo.getSZUser());
            SessionManager sessionManager = SessionManager.getInstance();
            String userType = multiUserInfo.getSZUser().mUserType;
            String thirdPartyId = multiUserInfo.getSZUser().getThirdPartyId();
            // The session state's SZUser fields are changed while holding the SessionManager's
            // monitor.
            synchronized (sessionManager) {
                sessionManager.state.updateSZUser(userType, thirdPartyId);
            }
        }

        if (multiUserInfo.getRUser() != null) {
            SessionManager sessionManager = SessionManager.getInstance();
            String userId = multiUserInfo.getRUser().id;
            String carouselId = multiUserInfo.getCarouselId();
            SessionState state = sessionManager.state;
            // comparison result is not used
            TextUtils.equals(state.userId, userId);
            // The user id and token are written both to the live session state and to DeviceInfo,
            // so they outlast the session object.
            state.userId = userId;
            DeviceInfo.putString("key_user_id", userId);
            DeviceInfo.putString("key_carousel_id", carouselId);
            String token = multiUserInfo.getRUser().token;
            SessionManager.getInstance().state.token = token;
            DeviceInfo.putString("key_user_token", token);
        }

        // Reloaded before the broadcast, so receivers read the refreshed user.
        clearUser();

        Intent intent = new Intent("com.melrora.sharezone.USER_CHANGED");
        AppContext.context.sendBroadcast(intent);
    }
}
