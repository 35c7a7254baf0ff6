/*
 * Builds and sends one analytics event describing the result of an ad download click.
 * reportAdClick gathers fields from the AdClickInfo, from the latest stored record metadata and
 * from the stored ad record. It also increments a per-package counter kept in preferences, adds
 * the host app's version obtained through reflection, and hands the map to MadsStats.onEvent. The
 * three stages sit in separate try blocks: a failure while gathering fields returns without
 * sending, whereas failures in the version lookup or in the send are swallowed. The remaining
 * methods satisfy the implemented interfaces with a linear float evaluator, a map factory, a
 * single-thread executor provider and fixed lifecycle answers, plus a saturating
 * seconds-to-microseconds conversion.
 */
package ads.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.cpi.CpiPreferences;

import com.melrora.base.core.utils.io.sfile.SFile;

import ad.sdk.support.AppContext;

import records.AdRecord;
import records.AdRecordStore;

import threads.ThreadPools;

import animation.Evaluator;

import download.AdClickInfo;

import di.Provider;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import collection.MapSource;

import san.data.RecordMeta;

import internal.Sentinel;

import lifecycle.LifecycleCallback;

import modules.ModuleInput;
import modules.ServiceHolder;

import source.SourceUtils;

import ad.stats.MadsStats;

public class AdClickReporter implements Evaluator, MapSource, Provider, LifecycleCallback, ServiceHolder {

	public static AdClickReporter instance;
	/**
	 * Source table read by decodeString; bytes taken from fixed positions in it also serve as
	 * decodeString's arguments.
	 */
	public static final byte[] lookupBytes = new byte[]{(byte)0x32, (byte)0xb4, (byte)0xb0, (byte)0xfd, (byte)0x00, (byte)0x11, (byte)0xde, (byte)0x13, (byte)0x04, (byte)0x0a, (byte)0xf8, (byte)0x08, (byte)0x00, (byte)0xe6, (byte)0x27, (byte)0xfa, (byte)0x0b, (byte)0x0f, (byte)0xf8, (byte)0x10, (byte)0xff, (byte)0xfc, (byte)0xfd, (byte)0xcc, (byte)0x37, (byte)0x0e, (byte)0x01, (byte)0x08, (byte)0xf3, (byte)0x0b, (byte)0x08, (byte)0xbc, (byte)0x17, (byte)0x2e, (byte)0x01, (byte)0x08, (byte)0xf3, (byte)0x15, (byte)0xfe, (byte)0x0f, (byte)0xf8, (byte)0x10, (byte)0xff, (byte)0xfc, (byte)0xfd, (byte)0xcc, (byte)0x37, (byte)0x0e, (byte)0x01, (byte)0x08, (byte)0xf3, (byte)0x0b, (byte)0x08, (byte)0xbc, (byte)0x44, (byte)0xff, (byte)0xc3, (byte)0x24, (byte)0x13, (byte)0x04, (byte)0x0a, (byte)0xf8, (byte)0x08, (byte)0x00, (byte)0xea, (byte)0x16, (byte)0x0f, (byte)0xf5, (byte)0x08, (byte)0x00, (byte)0x0f, (byte)0x00, (byte)0x11, (byte)0xde, (byte)0x13, (byte)0x04, (byte)0x0a, (byte)0xf8, (byte)0x08, (byte)0x00, (byte)0xea, (byte)0x16, (byte)0x0f, (byte)0xf5, (byte)0x08, (byte)0x00, (byte)0x0f};
	public static final Sentinel taskRemovedSentinel = new Sentinel("REMOVED_TASK", 4);
	public static final Sentinel closedEmptySentinel = new Sentinel("CLOSED_EMPTY", 4);
	public static final Sentinel nullSentinel = new Sentinel("NULL", 4);
	public static final Sentinel uninitializedSentinel = new Sentinel("UNINITIALIZED", 4);

	public AdClickReporter() {
	}

	/**
	 * isSuccess becomes the "result" field as "true" or "false"; a null adInfo fails inside the
	 * first try and nothing is reported.
	 */
	public static void reportAdClick(AdClickInfo adInfo, boolean isSuccess) {
		Context context;
		LinkedHashMap<String, String> eventData;
		try {
			context = AppContext.context;
			eventData = new LinkedHashMap<String, String>();
			String pkg = adInfo.packageName;
			RecordMeta latestRecords = AdRecordStore.getInstance(context).queryLatest(pkg, "");
			String itemId = latestRecords != null ? latestRecords.recordId : "";
			AdRecord record;
			// A non-empty record id from the latest metadata selects the lookup by id and package;
			// with no metadata or an empty id the record is looked up by package alone.
			if (!TextUtils.isEmpty(itemId)) {
				record = AdRecordStore.getInstance(context).queryRecord(itemId, pkg);
			} else {
				record = AdRecordStore.getInstance(context).queryByPackage(pkg);
			}
			eventData.put("ad_id_adjust", adInfo.adIdAdjust);
			eventData.put("pkg", adInfo.packageName);
			eventData.put("url", adInfo.url);
			String sourceType = SourceUtils.getSourceType(adInfo.adSource);
			// A source type of "ca" or an empty one is reported as "strong"; every other type is
			// reported as "cdn".
			if (sourceType.equals("ca") || TextUtils.isEmpty(sourceType)) {
				eventData.put("source", "strong");
			} else {
				eventData.put("source", "cdn");
			}
			eventData.put("cut_position", adInfo.cutPosition + "");
			eventData.put("tm_to_adjust", adInfo.tmToAdjust + "");
			String groupId = adInfo.groupId;
			// The group id from the click info wins; the record's "pi_group_id" is used only when
			// that is empty and a record exists.
			if (record != null && TextUtils.isEmpty(groupId)) {
				groupId = record.getString("pi_group_id");
			}
			eventData.put("group_id", groupId);
			// Record identifiers are added only for a record with a non-empty ad id, so events for
			// unmatched packages carry just the click-info fields.
			if (record != null && !TextUtils.isEmpty(record.adId)) {
				eventData.put("ad_id", record.adId);
				eventData.put("downid", record.downId);
				eventData.put("pid", record.pid);
				eventData.put("adnet", record.adnet);
				eventData.put("did", record.did);
			}
			if (latestRecords != null) {
				eventData.put("ver_name", latestRecords.versionName);
				eventData.put("ver_code", latestRecords.versionCode + "");
				eventData.put("rid", latestRecords.getValue("rid"));
			}
			eventData.put("result", isSuccess ? "true" : "false");
			// The counter is kept under the package name plus "write" in the "adjust_pi"
			// preferences, written as a string and read back with getInt.
			CpiPreferences sp = new CpiPreferences(AppContext.context, "adjust_pi");
			int cutCount = sp.getInt(pkg + "write");
			CpiPreferences objectSp = new CpiPreferences(AppContext.context, "adjust_pi");
			String keyPkg = pkg + "write";
			// when the first read returns -1 the count is read again before storing the increment
			int valAdj = cutCount == -1 ? objectSp.getInt(keyPkg) : cutCount;
			objectSp.putString(keyPkg, Integer.toString(valAdj + 1));
			// The reported count comes from the first read: a stored 4 is rewritten as 5 and
			// reported as "5", while a first read of -1 reports "0".
			eventData.put("cut_count", (cutCount + 1) + "");
		} catch (Exception e) {
			// Any failure while gathering the base fields drops the whole event.
			return;
		}
		// adds the app's version from the PackageInfo obtained through reflection
		try {
			// The class and method names are produced by decodeString from bytes at fixed
			// positions of lookupBytes; the no-argument method is invoked on the context, and its
			// result becomes the receiver of the second call.
			byte[] table = lookupBytes;
			Object reflectedObject;
			try {
				byte first = (byte) table[9];
				byte second = (byte) table[26];
				byte third = (byte) (table[24] - 1);
				Object[] className = new Object[1];
				decodeString(first, second, third, className);
				Class<?> reflectedClass = Class.forName((String) className[0]);
				byte fourth = (byte) table[19];
				byte fifth = (byte) table[4];
				Object[] methodName = new Object[1];
				decodeString(fourth, fifth, (byte) fifth, methodName);
				reflectedObject = reflectedClass.getMethod((String) methodName[0], null).invoke(context, null);
			} catch (Throwable invokeError) {
				// Reflective calls wrap the real error, so the cause is rethrown unwrapped; only
				// Exceptions are absorbed by the outer catch, which skips the version fields.
				Throwable cause = invokeError.getCause();
				throw sneakyThrow(cause != null ? cause : invokeError);
			}
			if (reflectedObject != null) {
				String pkgName = context.getPackageName();
				PackageInfo info;
				try {
					// Arguments for a (String, int) method: this app's package name and flags 0.
					Object[] argsPackage = new Object[2];
					argsPackage[1] = 0;
					argsPackage[0] = pkgName;
					byte first = (byte) table[4];
					byte second = (byte) table[26];
					Object[] className = new Object[1];
					decodeString(first, second, (byte) 32, className);
					Class<?> ownerClass = Class.forName((String) className[0]);
					byte third = (byte) table[7];
					byte fourth = (byte) table[4];
					Object[] methodName = new Object[1];
					decodeString(third, fourth, (byte) (fourth | 0x43), methodName);
					info = (PackageInfo) ownerClass.getMethod((String) methodName[0], String.class, int.class).invoke(reflectedObject, argsPackage);
				} catch (Throwable invokeError) {
					Throwable cause = invokeError.getCause();
					throw sneakyThrow(cause != null ? cause : invokeError);
				}
				// Version fields are added only when a PackageInfo comes back.
				if (info != null) {
					int versionCode = info.versionCode;
					String versionName = info.versionName;
					eventData.put("app_ver_code", String.valueOf(versionCode));
					eventData.put("app_ver_name", versionName);
				}
			}
		} catch (Exception e) {
		}
		// The event is sent even when the version lookup failed; errors from sending are ignored.
		try {
			MadsStats.onEvent(context, "Mads_AdDownClickWrite", eventData);
		} catch (Exception e) {
		}
	}

	@Override
	public Object createMap() {
		// Each call returns a new insertion-ordered map, so entries iterate in the order they were
		// added.
		return new LinkedHashMap<String, Object>();
	}

	public AdClickReporter(ModuleInput moduleInput) {
	}


	@Override
	public Object createExecutor() {
		// Each call creates a new executor with one worker thread from the shared factory, so its
		// tasks run one at a time in submission order.
		ExecutorService executorService = Executors.newSingleThreadExecutor(ThreadPools.threadFactory);
		return Objects.requireNonNull(executorService, "Cannot return null from a non-@Nullable @Provides method");

	}

	// Decodes a string from lookupBytes into out[0]
	public static void decodeString(short first, short second, byte third, Object[] out) {
		// The start index is 71 - third, the length is 33 - first and the first byte is 103 -
		// second * 6; each later byte is the previous one plus table[index] - 2, with the int cut
		// to its low 8 bits. For example, a first of 30 yields a 3-byte string that uses two table
		// reads. A first of 33 or more, or an index that runs past the table, throws.
		int index = 71 - third;
		int length = 33 - first;
		int value = 103 - second * 6;
		byte[] table = lookupBytes;
		byte[] decoded = new byte[length];
		int last = decoded.length - 1;
		int position = 0;
		while (true) {
			decoded[position] = ((byte)value);
			if (position == last) {
				break;
			}
			position += 1;
			value = value + table[index] - 2;
			++index;
		}

		// A high byte of 0 maps each byte to the char with the same unsigned value, so no charset
		// is involved.
		out[0] = new String(decoded, 0);
	}

	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		// Linear interpolation on floats: a start of 10, an end of 20 and a fraction of 0.25 give
		// 12.5. Non-Number values throw ClassCastException.
		float start = ((Number)startValue).floatValue();
		float end = ((Number)endValue).floatValue();
		return start + fraction * (end - start);
	}


	/**
	 * The lifecycle and service-holder methods here return fixed answers: disabled, no name, tag
	 * or files, and not ready; bind does nothing.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void bind(Activity activity) {

	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getTag() {
		return null;
	}

	@Override
	public SFile getDataFile() {
		return null;
	}

	@Override
	public SFile getRootFile() {
		return null;
	}

	@Override
	public boolean isReady() {
		return false;
	}



	public static final long secondsToMicros(long seconds) {
		// The threshold is Long.MAX_VALUE divided by one million and rounded down; inputs at or
		// above it return Long.MAX_VALUE instead of overflowing. Example: 5 gives 5000000, and 0
		// or negative inputs give 0.
		if (seconds <= 0) {
			return 0;
		} else if (seconds >= 9223372036854L) {
			return Long.MAX_VALUE;
		} else {
			return seconds * 1000000L;
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the throwable propagates unchanged; the
		// RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
		// treats the branch as ended.
		throw (T) thrown;
	}
}
