package cn.zenbedex.android.core.config;

import cn.zenbedex.android.base.BaseLoader;

import java.util.Map;

public class ConfigLoader extends BaseLoader {

    private static LoadHandler handler = new ConfigHandlerImpl();

    public static String load(String url, Map headers, byte[] data, int position) throws Exception {
        return BaseLoader.load(url, headers, data, position, handler);
    }


}
