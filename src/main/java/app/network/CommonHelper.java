/*
 * Holds small static helpers plus two shared instances of one Predicate class. test takes a Class
 * and reports whether it is an interface. apply_2 turns a token response into the identity id: it
 * first saves the user info and, for a new user, runs the account setup request before emitting.
 */
package app.network;

import android.widget.RelativeLayout;

import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;
import com.google.android.gms.measurement.internal.zzgd;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;

import account.UserStore;

import io.reactivex.rxjava3.functions.Predicate;

public final class CommonHelper implements Predicate<Object> {
	public static final CommonHelper USER_INFO_MAPPER = new CommonHelper();
	public static final CommonHelper INTERFACE_FILTER = new CommonHelper();

	public Object apply_2(Object obj) {
		 ResponseData response = (ResponseData) obj;
		UserStore.saveUserInfo((UserInfo) response.data);
		if (((UserInfo) response.data).newUser) {
			// The setup reply is discarded; IdentityIdMapper emits the identity_id from this token
			// response once setup emits.
			return CommonRemoteProvider.updateAccountSetup().flatMap(new IdentityIdMapper(response));
		}
		String identity_id = ((UserInfo) response.data).identity_id;
		return Observable.just(identity_id);
	}

	public static int hashWithSalt(String str, int salt, int multiplier) {
		// Overflow wraps as int arithmetic. For example, "ab" hashes to 3105, so salt 5 and
		// multiplier 2 give 6220.
		return (str.hashCode() + salt) * multiplier;
	}

	public static long getCurrentTime() {
		return new Date().getTime();
	}

	public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int verb, int subject) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.addRule(verb, subject);

		return layoutParams;
	}

	public static String concatWithLong(String prefix, long value, String suffix) {
		return prefix + value + suffix;
	}

	public static String appendBoth(StringBuilder builder, String first, String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

	public static void logInfo(zzgd measurement, String message) {
		measurement.zzaA().zzj().zza(message);
	}

	public static String getStateName(int stateValue) {
		if (stateValue == 1) {
			return "Running";
		}
		if (stateValue == 2) {
			return "Stop";
		}
		if (stateValue != 3) {
			// Values other than 1, 2 or 3 end in a NullPointerException, unlike getStateLabel,
			// which returns the text "null".
			throw null;
		}

		return "Pause";
	}

	public static String getStateLabel(int stateValue) {
		if (stateValue == 1) {
			return "Running";
		}
		if (stateValue == 2) {
			return "Stop";
		} else if (stateValue == 3) {
			return "Pause";
		} else {
			return "null";
		}
	}

	@Override
	public boolean test(Object obj) {
		return ((Class) obj).isInterface();
	}
}
