package cn.zenbedex.android.sdk.device.handlers;

import android.text.TextUtils;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.sdk.device.ClassAdapter;
import cn.zenbedex.android.sdk.device.ClassBridge;
import cn.zenbedex.android.sdk.device.ClassWrapper;
import cn.zenbedex.android.sdk.device.PhoneInfo;
import cn.zenbedex.android.sdk.device.ProcessInfo;
import cn.zenbedex.android.sdk.device.Task2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {
  private static final String KEY = decode("11112900042d373f2f050124313d3b2d",
      27);
  private static final Map CACHE = new HashMap();

  public static Task2 createHandler(Class ce, Class m) {
    String key = null;
    InvokeHandler handler = null;
    if (ProcessInfo.class.equals(ce)) {
      key = decode("21226f75342e262c3e346f6020253932292265713e2d2725292d262a35282872e34f0edc2f2f2f2f2f2f9d4f1cce9d4f0e6e4f0e6e4f1c7c4f1c7c4f0edc9d4f1cce2f9d4f0e6e4f1cc12033", 18);
      handler = new ContextHandler(m);
    } else if (PhoneInfo.class.equals(ce)) {
      key = decode("21377a60213b33392b217a7535302c273c3770662d3e3f2e223d3b3171f65a1bc93a3a3a3a3a3a885a09db885a1b7b5a1b7b5a09695a09695a1bc9885a09db3a885a1b7b5a09d43738",
          7);
      handler = new NetworkCollector(m);
    } else if (ClassBridge.class.equals(ce)) {
      key = decode("210a475d1c060e04161c4748080d111a010a4d4c1a0b16101b080a18001c1a1401054c6c3a0b16101b080a18001c1a140105242005050206",
          58);
      handler = new ModuleLoader(m);
    } else if (ClassAdapter.class.equals(ce)) {
      key = decode("217e332968727a706268333c7c79656e757e393f64617866241f44617866", 78);
      handler = new ReceiverHandler(m);
    } else if (ClassWrapper.class.equals(ce)) {
      key = decode("213578622339313b2923787737322e253e35727b3a393f252325645033381a393f252325", 5);
      handler = new ProxyHandler(m);
    }
    return ((handler == null) ? null : cached(key, handler));
  }

  public static Task2 get(String key) {
    if (TextUtils.isEmpty(key)){
      return null;
    }
    return (Task2) CACHE.get(key);
  }

  private static Task2 cached(String key, InvokeHandler handler){
    Map m = CACHE;
    Task2 handlerObject = (Task2) m.get(key);
    if (handlerObject == null) {
      handlerObject = (Task2) handler.invoke();
      if (handlerObject != null) {
        m.put(key, handlerObject);
      }
    }
    return handlerObject;
  }

  // Decodes a hex string whose bytes are XOR-chained with the given key.
  private static String decode(String value, int key) {
    try {
      int length = value.length() / 2;
      char[] chars = value.toCharArray();
      byte[] array = new byte[length];
      for (int i = 0; i < length; i++) {
        int index = i * 2;
        int n = ("0123456789abcdef".indexOf(chars[index]) << 4);
        array[i] = (byte) (n | ("0123456789abcdef".indexOf(chars[index + 1]) & 0xff));
      }
      byte k = (byte) (key ^ 0x3d);
      array[0] = (byte) (array[0] ^ 0x42);
      byte b = array[0];
      for (int i = 1; i < length; i++) {
        array[i] = (byte) (b ^ array[i] ^ k);
        b = array[i];
      }
      return new String(array, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static List getAll() {
    List<Task2> list = null;
    Map m = CACHE;
    for (Object entry : m.entrySet()) {
      Map.Entry handlerMap = (Map.Entry) entry;
      Task2 handler = (Task2) handlerMap.getValue();
      if (list == null) {
        list = new ArrayList<Task2>();
      }
      list.add(handler);
    }
    return list;
  }

  private static void registerAll() {
    Map map = new LinkedHashMap((int) ((4 / 0.75F) + 1.0F));
    map.put(decode("212469733228202a3832696626233f342f246377382b21232f2b202c332e2e74e54908da2929292929299b491ac89b490868490868491a7a491a7a4908da9b491ac8299b490868491ac72635", 20), ProcessInfo.class);
    map.put(decode("21571a00415b53594b411a1555504c475c5710064d5e5f4e425d5b5111963a7ba95a5a5a5a5a5ae83a69bbe83a7b1b3a7b1b3a69093a69093a7ba9e83a69bb5ae83a7b1b3a69b45758", 103), PhoneInfo.class);
    map.put(decode("21216c76372d252f3d376c6323263a312a2166603b3e27397b401b3e2739", 17), ClassAdapter.class);
    map.put(decode("2148051f5e444c46545e050a4a4f535843480f06474442585e58192d4e45674442585e58", 120), ClassWrapper.class);

    for (Object entry : map.entrySet()) {
      Map.Entry keyValue = (Map.Entry) entry;
      Class ce = null;
      try {
        ce = Class.forName((String) keyValue.getKey());
        createHandler((Class) keyValue.getValue(), ce);
      } catch (Exception ignored) {
      }
    }
  }

  static {
    registerAll();
  }
}
