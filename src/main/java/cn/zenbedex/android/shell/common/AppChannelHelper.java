package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.zenbedex.android.util.PrefsHelper;

public class AppChannelHelper {
	private static int cachedValue;


	public static String getChannel(Context context) {
		return readChannel(context, decode("1f2c757233393037266578317522", 20));
	}

	public static String getChannel(Context context, String key) {
		return readChannel(context, key);
	}

	private static String decode(String encoded, int mask) {
		byte seed='(';

		try {
			final String sChars = "0123456789abcdef";
			int length = encoded.length();
			int len =  length / 2;
			char[] data = encoded.toCharArray();
			byte[] out = new byte[len];
			for (int i = 0; i < len; i++) {
				int pos = i * 2;
				out[i] = (byte) ((sChars.indexOf(data[pos]) << 4) | sChars.indexOf(data[pos + 1]));
			}
			byte key = (byte)(seed ^ mask);
			out[0] ^= 0x6b;
			byte prev = out[0];
			for (int i = 1; i < len; i++) {
				out[i] ^= prev ^ key;
				prev = out[i];
			}
			return new String(out, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private static String readDefaultChannel(Context context) {
		return readChannel(context, decode("3f454e4959555157595958", 125));
	}

	public static String findChannel(Context context) {
		if (context == null) {
			return null;
		}
		return readDefaultChannel(context);
	}

	/**
	 * Looks up the value stored under the given key; an empty value yields null.
	 */
	private static String readChannel(Context context, String key) {
		String result = PrefsHelper.getString(context, key, "");
		if (result.equals("")) {
			return null;
		}
		return result;
	}

	public static boolean isDebuggable(Context context) {
		return context.getApplicationInfo() != null
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
