/*
 * Copies caller options from a TDOption into the static fields of Config and Settings, filling in
 * defaults and enforcing minimum values. Empty partner code and app name fall back to values
 * derived from the ContextHolder context, and collect level and server URL are picked by matching
 * against strings produced by the private decode helper. Because every result lands in shared
 * static fields, init must run before any code that reads them.
 */
package cn.zenbedex.android.core.probe;

import android.text.TextUtils;

import cn.zenbedex.android.sdk.Settings;
import cn.zenbedex.android.sdk.config.Config;
import cn.zenbedex.android.util.ContextHolder;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.StringDecoder;

public class OptionInitializer {

    /**
     * 解码方法
     */
    private static String decode(String crypted, int seed) {
        // Reads the input as lowercase hex pairs, e.g. "a3" gives (10 << 4) | 3 = 163, and ignores
        // a trailing odd character. It then unmasks byte 0 with 0x40 and chains each later byte
        // with XOR against the previous decoded byte and seed ^ 0x3D. Empty or null input throws
        // inside the try, so "" is returned.
        try {
            final int length = crypted.length() / 2;
            final char[] chars = crypted.toCharArray();
            final byte[] bytes = new byte[length];
            final String s = "0123456789abcdef";
            for (int i = 0; i < length; ++i) {
                bytes[i] = (byte) ((s.indexOf(chars[2 * i]) << 4) | s.indexOf(chars[2 * i + 1]));
            }
            final byte key = (byte) (seed ^ 0x3D);
            bytes[0] ^= 0x40;
            byte previous = bytes[0];
            for (int j = 1; j < length; ++j) {
                bytes[j] = (byte) (previous ^ bytes[j] ^ key);
                previous = bytes[j];
            }

            return new String(bytes, "UTF-8");
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 初始化参数，做默认值校验
     */
    public static void init(TDOption tdOption) {
        Config.partnerCode = tdOption.getPartnerCode();
        Config.appName = tdOption.getAppName();
        if (TextUtils.isEmpty(Config.partnerCode)) {
            Config.partnerCode = StringDecoder.defaultPartnerCode(ContextHolder.getContext());
        }
        Settings.partnerCode = Config.partnerCode;
        if (TextUtils.isEmpty(Config.appName)) {
            Config.appName = StringDecoder.defaultAppName(ContextHolder.getContext());
        }
        Config.environment = tdOption.getEnvironment();
        Config.waitTime = tdOption.getWaitTime();
        // Floors the size at 5120, so a smaller or zero option becomes 5120.
        Config.blackBoxMaxSize = Math.max(tdOption.getBlackBoxMaxSize(), 1024 * 5);
        Config.domain = tdOption.getDomain();
        Config.customProcessName = tdOption.getCustomProcessName();
        Config.enterpriseUrl = tdOption.getEnterpriseUrl();
        Config.customFilePath = tdOption.getCustomFilePath();
        Config.apkSignedSha256=tdOption.getApkSignedSHA256();
        Config.applicationIdSha256= tdOption.getApplicationIdSHA256();
        // A level matching none of the three strings leaves collectLevelCode at whatever value it
        // already held.
        final String collectLevel = tdOption.getCollectLevel();
        if (decode("0c", 0x65).equals(collectLevel)) {
            Config.collectLevelCode = 0;
        } else if (decode("0d", 0x20).equals(collectLevel)) {
            Config.collectLevelCode = 1;
        } else if (decode("08", 0x54).equals(collectLevel)) {
            Config.collectLevelCode = 2;
        }
        Config.httpTimeout = Math.max(tdOption.getHttpTimeout(), 2 * 1000);//最低设置为2000
        Settings.tdChannel = tdOption.getTDChannel();

        if (TextUtils.isEmpty(Config.domain)) {
            if (decode("307f60766c6b6a607b7c", 0x40).equals(Config.environment)) {
                Settings.serverUrl = decode("284e5256511b47521b440c0849535b51434912125943091c5d58444f545f053e35450d504f5b5d575b19164b4e53", 0x6f);
            } else {
                Settings.serverUrl = decode("286f7377703a66733a6577626574292968727a70626833337862283d7c79656e757e241f14642c716e7a7c767a38376a6f72", 0x4e);
            }
        } else {
            Settings.serverUrl = Config.domain + decode("6f4c0d08141f040f556e65155d001f0b0d070b49461b1e03", 0x3f);
        }

        if (!TextUtils.isEmpty(Config.enterpriseUrl)) {
            Settings.serverUrl = Config.enterpriseUrl;
        }

        // Each mask bit sets its own flag, so a mask of 0x12 turns on only flag2 and flag10.
        int switchFlag = tdOption.getMask();
        Config.flag2 = (switchFlag & 0x2) != 0;
        Config.flag8 = (switchFlag & 0x8) != 0;
        Config.flag10 = (switchFlag & 0x10) != 0;
        Config.flag20 = (switchFlag & 0x20) != 0;
        Config.flag100 = (switchFlag & 0x100) != 0;

        Config.flag1 = (switchFlag & 0x1) != 0;
        Config.flag200 = (switchFlag & 0x200) != 0;
        Config.flag40 = (switchFlag & 0x40) != 0;
        Config.flag800 = (switchFlag & 0x800) != 0;
        Config.flag2000 = (switchFlag & 0x2000) != 0;
    }
}
