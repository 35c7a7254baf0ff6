package cn.zenbedex.android.core.config;

import android.text.TextUtils;

import cn.zenbedex.android.base.BaseLoader;
import cn.zenbedex.android.device.info2.DeviceIdCache;
import cn.zenbedex.android.util.ContextHolder;

import java.util.List;
import java.util.Map;

class ConfigHandlerImpl implements BaseLoader.LoadHandler {
    public ConfigHandlerImpl() {
    }

    // Decodes a hex string whose bytes are chained with a rolling XOR.
    private static String decode(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                bytes[i] = (byte) ((byte) (("0123456789abcdef".indexOf(chars[index]) << 4) | "0123456789abcdef"
                        .indexOf(chars[index + 1])));
            }
            byte mask = (byte) (key ^ 0xf);
            bytes[0] = (byte) (bytes[0] ^ 85);
            byte prev = bytes[0];
            for (int j = 1; j < length; j++) {
                bytes[j] = (byte) (mask ^ (prev ^ bytes[j]));
                prev = bytes[j];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    @Override
    public void handle(Map map) {
        if (map == null) return;
        try {
            List list = (List) map.get(decode("0640672f185a7672747a", 121));
            if (list != null && 0 < list.size()) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String s = (String) list.get(i);
                    if (s.contains(decode("0d19081460", 22))) {
                        String parts[] = s.split(decode("6e", 13));
                        for (String s1 : parts) {
                            if (!s1.startsWith(decode("0d7f6e72", 112)))
                                continue;
                            String s2 = s1.substring(5, s1.length());
                            if (!TextUtils.isEmpty(s2)) {
                                DeviceIdCache.getInstance().setDeviceId(s2);
                                DeviceIdCache.getInstance().persistAsync(ContextHolder.getContext());
                                break;
                            }
                        }

                    }
                }
            }
        } catch (Exception ex) {
        }
    }

}
