package cn.zenbedex.android.device.info.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.BindingBase;
import cn.zenbedex.android.collect.OnReadyListener;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class StorageCollector
extends BindingBase {
	public StorageCollector(Context context, OnReadyListener listener) {
		super(context, listener);
	}

	public static class Row {
		public String text;
		public int number;
		public long amount;
	}

	private static final String VALUE_1 = decrypt("47171f1a", 122);
	private static final String VALUE_2 = decrypt("4312071614180e", 98);
	private static final String VALUE_3 = decrypt("505b41555c", 33);
	private static final String VALUE_4 = decrypt("49191f1a", 122);
	private static final String VALUE_5 = decrypt("4553545e", 50);
	private static final String VALUE_6 = decrypt("55797a7f6062796e7e", 18);
	private static final String VALUE_7 = decrypt("454a475c574d5c0853460a4a4405054e4a55491d0e4c53524e0d0759534d414b51514902", 43);
	private static final String VALUE_8 = decrypt("500a1510", 112);
	private boolean available;

	   private Row parseCursor(Cursor cursor) {
        Row row = new Row();
        if (cursor == null) {
            return null;
        } else if (cursor.isClosed()) {
            return null;
        }
        try {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(decrypt("5033293d34", 73));
            if (columnIndex < 0) {
                log(decrypt("5073697d7468636e65793c7878747a", 9));
            }
            row.text = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex(decrypt("45080f05", 105));
            if (columnIndex < 0) {
                log(decrypt("4553545e1a1658555e420743434f41", 50));
            }
            row.number = cursor.getInt(columnIndex);
            columnIndex = cursor.getColumnIndex(decrypt("43776273717d6b", 7));
            if (columnIndex < 0) {
                log(decrypt("430c19080a06105558161b100c490d0d010f", 124));
            }
            row.amount = cursor.getLong(columnIndex);
        } catch (Throwable e) {
            log(decrypt("6355736e7d6c756e693c72", 5) + e.toString());
        } finally {
            cursor.close();
        }
        return row;
	   }

	 // Hex-decodes the input, then undoes a chained XOR keyed by the given value.
	 private static String decrypt(String input, int key) {
        try {
			final int LEN = input.length() / 2;
			final char[] CHARS = input.toCharArray();
			final byte[] DATA = new byte[LEN];
            for (int i = 0; i < LEN; i++) {
                DATA[i] = (byte)("0123456789abcdef".indexOf(CHARS[i * 2]) << 4 | "0123456789abcdef".indexOf(CHARS[i * 2 + 1]));
            }
			final byte KEY = (byte) (key ^ 0x6d);
			DATA[0] = (byte) (DATA[0] ^ 0x26);
			byte prev = DATA[0];
            for (int i = 1; i < LEN; i++) {
				final byte next = DATA[i];
				final byte decrypted = (byte)(prev ^ next ^ KEY);
				prev = decrypted;
				DATA[i] = decrypted;
            }
            return new String(DATA, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

	   private boolean hasFlag(Context context) {
        Uri uri = Uri.parse(decrypt("45737e656e7465316a7f33737d3c3c77736c702437756a6b77343e606a7478726868703b", 18));
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[] {decrypt("554a494c53514a5d4d", 33)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                String value = cursor.getString(cursor.getColumnIndex(decrypt("503c26323b", 70)));
                return decrypt("16", 72).equals(value);
            } catch (Throwable e) {
                return false;
            } finally {
                cursor.close();
            }
        }
        return false;
	   }

	   private String queryValue(String key) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(decrypt("450f02191208194d16034f0f0140400b0f100c584b0916170b48421c1608040e14140c47", 110));
            cursor = context.getContentResolver().query(uri, null, null, new String[] { key }, null);
        } catch (Throwable e) {
            // ignore
        }
        Row row = parseCursor(cursor);
        return row == null ? null : row.text;
	   }

	   @Override
    public void start(ScheduledThreadPoolExecutor threadPool) {
        supplier.register(this);
	   }

	@Override
	public boolean isAvailable() {
		Context context = null;
		try {
			Class<?> CLASS = Class.forName(decrypt("472a2f333823286f6a34257b4a0732383a3a382808193f322120", 72));
			Method method = CLASS.getMethod(decrypt("451405021509183733021e070800171f0403", 111));
			method.setAccessible(true);
			context = (Context) method.invoke(null);
		} catch (Throwable e) {
			// ignore
		}
		return context != null && hasFlag(context);
	}

	@Override
    public String getName() {
        return decrypt("6b3f3b2438", 90);
    }

	@Override
	public @Nullable String getFirstId() {
		if (!available) {
			return null;
		}
		return queryValue(decrypt("495a5c59", 57));
	}

	@Override
	public @Nullable String getSecondId() {
		if (!available) {
			return null;
		}
		return queryValue(decrypt("50140b0e", 110));
	}

	@Override
	public @Nullable String getThirdId() {
		if (!available) {
			return null;
		}
		return queryValue(decrypt("47585055", 53));
	}

}
