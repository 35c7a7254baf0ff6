package cn.zenbedex.android.readphone.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zenbedex.android.readphone.util.BuildCompat;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class TelephonyInfo {

    public static class CellInfo {
        public int type;
        public String operator;
        public String name;
        public String code;

        public CellInfo(int type, String name, String operator, String code) {
            this.type = type;
            this.name = name;
            this.operator = operator;
            this.code = code;
        }

        public int getType() {
            return type;
        }

        public String getOperator() {
            return operator;
        }

        public String getCode() {
            return code;
        }
    }

    public interface Provider {
        default Object get() { return read(); }
        default Object read() { return null; }
    }

    public static CellInfo getCellInfo(int slot_index, Context mContext) {
        Cursor cellInfoCursor = null;
        try {
            cellInfoCursor = mContext.getContentResolver().query(
                    Uri.parse(
                            decrypt("56101d060d170652091c470d151509041b1d0b4a400618181b1415", 53)),
                    new String[]{
                            decrypt("6a4e75", 81),
                            decrypt("46203e080c37", 19),
                            decrypt("5c4e44787249", 109),
                            decrypt("562a3b2833243f0519272420", 1),
                            decrypt("58222c", 5),
                            decrypt("58131d", 57)},
                    decrypt("4627390f0b3079202022", 20),
                    new String[]{String.valueOf(slot_index)},
                    null);
            if (cellInfoCursor == null || !cellInfoCursor.moveToFirst()) return null;
            int type = cellInfoCursor.getInt(
                    cellInfoCursor.getColumnIndex(decrypt("6a7d46", 98)));
            String name = cellInfoCursor.getString(
                    cellInfoCursor.getColumnIndex(decrypt("5c1319252f14", 48)));
            String operator = cellInfoCursor.getString(
                    cellInfoCursor.getColumnIndex(decrypt("5658495a41564d776b555652", 115)));
            int mcc = cellInfoCursor.getInt(
                    cellInfoCursor.getColumnIndex(decrypt("58626c", 69)));
            int mnc = cellInfoCursor.getInt(
                    cellInfoCursor.getColumnIndex(decrypt("581917", 51)));
            String code = mcc + String.format(Locale.US, decrypt("10011642", 61), mnc);
            if (type <= 0) return null;
            return new CellInfo(type, name, operator, code);
        } catch (Throwable e) {
            return null;
        } finally {
            if (cellInfoCursor != null) cellInfoCursor.close();
        }
    }

    private static final String RESERVED_VALUE = decrypt(
            "5402071b100b0047571c040418150a0c1a5a6e133709343c040418150a0c1a392102020b0f1a", 36);
    private static final String RESERVED_LABEL = decrypt(
            "56757b3a3a717874716c68773c236870706c617e786e2e034870706c617e786e4d5576767f7b6e4e44", 80);

    public static final String[] methodNames = new String[]{
            decrypt("524754617d42444e63695f5e5f", 108),
            decrypt("5256457372434544454f5f53436f79", 125),
            decrypt("523b2809182a26333f1514", 16),
            decrypt("520714273c030f032d290d00273e1d0a0212", 44),
            decrypt("5223301b0a3022393c38090d3b3a3b272a111b3d", 8),
            decrypt("521d0e25340e1c0702063b200a080c0a040223301317", 54),
            decrypt("5242517a6b5143585d59647f555753555b5d", 105),
            decrypt("520a192f320c2a371d1f1b1d131534270400", 33),
            decrypt("521704312d12141e24381c00", 60),
            decrypt("527162495862706b6e6a4c5e7a66", 90),
            decrypt("524c5f7968474e6e6d424c5b53484f", 103),
            decrypt("521f0c28301d323b141d383a1514", 52),
            decrypt("525241776a546e66474b585d726b485f5747", 121)};

    public static final String[] keys = new String[]{
            decrypt("52392a1f033c3a301d17212021", 18),
            decrypt("521d0e3839080e0f0e041418082432", 54),
            decrypt("520f1c35280a0659723615020a1a", 36),
            decrypt("5261725342707c69654f4e", 74),
            decrypt("525645766d525e527c785c51766f4c5b5343", 125),
            decrypt("525b487e635d676f4e4251547b6241565e4e", 112),
            decrypt("527b684352687a61646051556362637f72494365", 80),
            decrypt("5252416a7b4153484d49746f454743454b4d6c7f5c58", 121),
            decrypt("5264775c4d77657e7b7f4259737175737d7b", 79),
            decrypt("52786b5d407e58456f6d696f616746557672", 83),
            decrypt("521d0e3b27181e142e32160a", 54),
            decrypt("5233200b1a2032292c280e1c3824", 24),
            decrypt("52796a4c5d727b5b5877796e667d7a", 82),
            decrypt("520f1c3726010302070010160a04292b040d282a0504", 36),
            decrypt("520310342c012e27080124260908", 40),
            decrypt("5223301100323e2b27171d283322373236121236203b2720",
                    8)
    };

    private static HashMap cache = new HashMap();

    private static Object invokeNoArg(Object target, Class clazz, String methodName) {
        try {
            Method method = clazz.getDeclaredMethod(methodName);
            return method.invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    // Returns the cached value for the key, or asks the provider and caches a non-null result.
    private static Object getCached(String key, Provider provider) {
        if (cache.containsKey(key) && !TextUtils.isEmpty(key))
            return cache.get(key);
        Object value = provider != null ? provider.get() : null;
        if (value != null)
            cache.put(key, value);
        return value;
    }

    private static String invokeForString(Object target, Class clazz,
                                          String methodName, Class[] types,
                                          Object... args) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, types);
            Object result = method.invoke(target, args);
            if (result == null) return decrypt("18", 30);
            String value = result.toString();
            if (value.isEmpty()) return "";
            return value;
        } catch (Throwable e) {
            return decrypt("18", 65);
        }
    }

    public static Map collectFromService(Context context, TelephonyManager manager,
                                         Object telephonyInstance, Class telephonyClassName) {
        Map info = new HashMap<>();
        boolean noSIM = decrypt("561a1455551e171b1e030718534c071f1f030e111701416c271f1f030e111701223a1919101401212b", 63).equals(telephonyClassName.getName());
        if (noSIM && BuildCompat.isAtLeast(23)) {
            Objects.requireNonNull(manager);
        }
        TelephonyManager tm = manager;
        CellInfo cellInfo1 = getCellInfo(0, context);
        CellInfo cellInfo2 = getCellInfo(1, context);
        int phoneType1 = cellInfo1 != null ? cellInfo1.getType() : 0;
        int phoneType2 = cellInfo2 != null ? cellInfo2.getType() : 1;

        String imei1 = invokeForString(telephonyInstance, telephonyClassName,
                keys[6], new Class[]{int.class}, phoneType1);
        if (decrypt("18", 43).equals(imei1))
            imei1 = (String) getCached(methodNames[4], new CountryIsoSimReader(tm));
        String imei2 = invokeForString(telephonyInstance, telephonyClassName,
                keys[6], new Class[]{int.class}, phoneType2);
        info.put(keys[6], combine(imei1, imei2));
        decrypt("18", 84);

        String op1 = cellInfo1 != null ? cellInfo1.getOperator()
                : invokeForString(telephonyInstance, telephonyClassName,
                keys[7], new Class[]{int.class}, phoneType1);
        if (decrypt("18", 112).equals(op1))
            op1 = (String) getCached(methodNames[5], new NetworkOperatorName(tm));
        String op2 = cellInfo2 != null ? cellInfo2.getOperator() : "";
        info.put(keys[7], combine(op1, op2));
        decrypt("18", 46);

        String code1 = cellInfo1 != null ? cellInfo1.getCode()
                : invokeForString(telephonyInstance, telephonyClassName,
                keys[8], new Class[]{int.class}, phoneType1);
        if (decrypt("18", 125).equals(code1))
            code1 = (String) getCached(methodNames[6], new NetworkOperatorReader(tm));
        String code2 = cellInfo2 != null ? cellInfo2.getCode() : "";
        info.put(keys[8], combine(code1, code2));

        String simName1 = invokeForString(telephonyInstance, telephonyClassName,
                keys[9], new Class[]{int.class}, 0);
        if (decrypt("18", 59).equals(simName1))
            simName1 = (String) getCached(methodNames[7], new SimOperatorNameReader(tm));
        String simName2 = invokeForString(telephonyInstance, telephonyClassName,
                keys[9], new Class[]{int.class}, 1);
        info.put(keys[9], combine(simName1, simName2));

        String phoneType1Name = invokeForString(telephonyInstance, telephonyClassName,
                keys[10], new Class[]{int.class}, phoneType1);
        if (decrypt("18", 87).equals(phoneType1Name))
            phoneType1Name = getCached(methodNames[8],
                    new PhoneTypeReader(tm)) + "";
        String phoneType2Name = invokeForString(telephonyInstance, telephonyClassName,
                keys[10], new Class[]{int.class}, phoneType2);
        info.put(keys[10], combine(phoneType1Name, phoneType2Name));

        String simState1 = invokeForString(telephonyInstance, telephonyClassName,
                keys[11], new Class[]{int.class}, phoneType1);
        if (decrypt("18", 4).equals(simState1))
            simState1 = getCached(methodNames[9], new NetworkTypeReader(tm)) + "";
        String simState2 = invokeForString(telephonyInstance, telephonyClassName,
                keys[11], new Class[]{int.class}, phoneType2);
        info.put(keys[11], combine(simState1, simState2));

        return info;
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decrypt(String encrypted, int key) {
        try {
            int dataLen = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[dataLen];
            String hex = "0123456789abcdef";
            for (int i = 0; i < dataLen; i++) {
                int idx = i * 2;
                int highNibble = hex.indexOf(chars[idx]) << 4;
                int lowNibble = hex.indexOf(chars[idx + 1]);
                data[i] = (byte) (highNibble | lowNibble);
            }
            byte keyByte = (byte) (key ^ 0x29);
            data[0] = (byte) (data[0] ^ 0x35);
            byte prev = data[0];
            for (int i = 1; i < dataLen; i++) {
                byte tmp = data[i];
                data[i] = (byte) (prev ^ tmp ^ keyByte);
                prev = data[i];
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Joins the values of both slots, substituting a placeholder for empty ones.
    private static String combine(String str1, String str2) {
        if (str1 == null || str1.equals("")) str1 = decrypt("18", 56);
        if (str2 == null || str2.equals("")) str2 = decrypt("18", 116);
        return str1 + decrypt("19", 45) + str2;
    }

    // Tries several telephony sources in turn and falls back to the plain TelephonyManager.
    public static Map collectAll(Context context, HashMap cached,
                                 TelephonyManager manager) {
        boolean success = false;
        Map result = new HashMap();
        try {
            Class c = Class.forName(
                    decrypt("5627296868232a26233e3a256e713a22223e332c2a3c7c511a22223e332c2a3c1f0724242d293c1c16", 2)
            );
            Object instance = c.getConstructor(Context.class)
                    .newInstance(context);
            result = collectFromService(context, manager, instance, c);
            success = result.size() > 0;
        } catch (Exception ignored) {
        }

        if (!success && BuildCompat.isAtLeast(23)) {
            int phoneCount = (Integer) getCached(methodNames[0], new PhoneCountReader(manager));
            if (phoneCount >= 2) {
                result = collectFromService(context, manager, manager, manager.getClass());
                success = result.size() > 0;
            }
        }

        if (!success) {
            try {
                Class telephonyClass = Class.forName(
                        decrypt("5424213d362d2661713a22223e332c2a3c7c4835112f121a22223e332c2a3c1f0724242d293c", 2));
                Object ts = context.getSystemService(decrypt("451906000a3b331f1b05", 40));
                if (ts == null) {
                    ts = invokeNoArg(null, telephonyClass, decrypt("52776445547672616c6d", 92));
                }
                result = collectFromService(context, manager, ts, telephonyClass);
                success = result.size() > 0;
            } catch (ClassNotFoundException ignored) {
            }
        }

        if (!success) {
            result = collectDefault(context, manager);
        }

        String deviceSoftwareVersion = manager.getDeviceSoftwareVersion();
        result.put(keys[15], deviceSoftwareVersion);
        return result;
    }

    public static Map collectDefault(Context context, TelephonyManager manager) {
        Map info = new HashMap();

        CellInfo cellInfo = getCellInfo(0, context);

        String appName = (String) getCached(methodNames[4], new CountryIsoReader(manager));
        info.put(keys[6], appName);

        String op, strength;
        if (cellInfo != null) {
            op = cellInfo.getOperator();
            strength = cellInfo.getCode();
        } else {
            op = (String) getCached(methodNames[5], new OperatorNameReader(manager));
            strength = (String) getCached(methodNames[6], new OperatorReader(manager));
        }
        info.put(keys[7], op);
        info.put(keys[8], strength);

        String simOp = manager.getSimState() == TelephonyManager.SIM_STATE_READY
                ? (String) getCached(methodNames[7], new SimOperatorNameProvider(manager)) : "";
        info.put(keys[9], simOp);

        int sensor = (Integer) getCached(methodNames[8], new SimPhoneTypeReader(manager));
        try {
            Class sensorManager = Class.forName(
                    decrypt("56400d17564c444e5c560d0242475b504b4007105640444d0f00414f4d4f4c0d2b604451585a75494a", 100));
            sensorManager.getMethod(decrypt("507663697670", 66), Integer.class, Object.class)
                    .invoke(sensorManager, 46, new Object[]{sensor});
        } catch (Throwable ignored) {
        }
        info.put(keys[10], sensor + "");

        String battery = String.valueOf(getCached(methodNames[9], new BatteryCollector(manager)));
        info.put(keys[11], battery);

        return info;
    }

    public static void clearCache() {
        cache.clear();
    }
}
