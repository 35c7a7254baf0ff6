package cn.zenbedex.android.collect;

import android.content.Context;

import cn.zenbedex.android.device.info.provider.PackageSupplier;
import cn.zenbedex.android.device.info.provider.AppListCollector;
import cn.zenbedex.android.device.info.provider.PackageCollector;
import cn.zenbedex.android.device.info.provider.BatteryCollector;
import cn.zenbedex.android.device.info.BindingHelper;
import cn.zenbedex.android.device.info.provider.ServiceConnector;
import cn.zenbedex.android.device.info.provider.LocationCollector;
import cn.zenbedex.android.device.info.provider.NetworkCollector;
import cn.zenbedex.android.device.info.provider.ProviderIdentifierClient;
import cn.zenbedex.android.device.info.IdSupplier;
import cn.zenbedex.android.device.info.ServiceInfoProvider;
import cn.zenbedex.android.device.info.provider.StorageCollector;
import cn.zenbedex.android.device.info.provider.SystemCollector;
import cn.zenbedex.android.device.info.provider.TelephonyCollector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class CollectorManager {

  private static final String TAG = decode("48342d2f2039", 84);

  /**
   * 单例
   */
  private static volatile CollectorManager instance = null;

  /**
   * 线程池
   */
  private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());

  /**
   * 记录
   */
  private EventBuffer eventBuffer;
  /**
   * 开始时间
   */
  private long startTime;


  private CollectorManager() {
  }

  public static CollectorManager getInstance() {
    if (instance == null) {
      synchronized (CollectorManager.class) {
        if (instance == null) instance = new CollectorManager();
      }
    }
    return instance;
  }

  private String stackTraceToString(Exception ex) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    ex.printStackTrace(printWriter);
    printWriter.flush();
    return stringWriter.toString();
  }

  private static String decode(String hex, int key) {
    try {
      int length = hex.length() / 2;
      char[] chars = hex.toCharArray();
      byte[] bytes = new byte[length];
      for (int j = 0; j < length; j++) {
        int k = j * 2;
        int value = "0123456789abcdef".indexOf(chars[k]) << 4 | "0123456789abcdef".indexOf(chars[(k + 1)]);
        bytes[j] = ((byte)value);
      }
      byte mask = (byte)(key ^ 0x7E);
      bytes[0] = ((byte)(bytes[0] ^ 0x1F));
      byte prev = bytes[0];
      for (int k = 1; k < length; k++)
      {
        bytes[k] = ((byte)(prev ^ bytes[k] ^ mask));
        prev = bytes[k];
      }
      return new String(bytes, "UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return "";
  }

  public static ScheduledThreadPoolExecutor getExecutor(CollectorManager manager) {
    return manager.executor;
  }

  private void addRecord(IdSupplier c) {
    long currTime = System.currentTimeMillis();
    synchronized (CollectorManager.class) {
      try {
        if (c.isReady() || c.getIpAddress() != null) {
          eventBuffer.add(DeviceRecord.of(c, currTime - startTime));
        }
      } catch (Exception e) {
        DeviceRecord des = DeviceRecord.of(stackTraceToString(e), currTime - startTime);
        eventBuffer.add(des);
      }
    }
  }

  public static void addRecord(CollectorManager manager, IdSupplier collector) {
    manager.addRecord(collector);
  }

  private void submitTask(Runnable task) {
    executor.submit(task);
  }

  /**
   * 初始化
   */
  private void init(Context context) {
    eventBuffer = new EventBuffer();

    CollectorCallback callback = new CollectorCallback(this);

    IdSupplier[] collectors = new IdSupplier[13];
    collectors[0] = new TelephonyCollector(context, callback);
    collectors[1] = new ServiceInfoProvider(context, callback);
    collectors[2] = new PackageSupplier(context, callback);
    collectors[3] = new ServiceConnector(context, callback);
    collectors[4] = new AppListCollector(context, callback);
    collectors[5] = new SystemCollector(context, callback);
    collectors[6] = new BatteryCollector(context, callback);
    collectors[7] = new StorageCollector(context, callback);
    collectors[8] = new ProviderIdentifierClient(context, callback);
    collectors[9] = new BindingHelper(context, callback);
    collectors[10] = new NetworkCollector(context, callback);
    collectors[11] = new PackageCollector(context, callback);
    collectors[12] = new LocationCollector(context, callback);


    for (IdSupplier collector : collectors) {
      try {
        submitTask(new cn.zenbedex.android.collect.NetworkCollector(this, collector));
      } catch (Exception e) {
        break;
      }
    }
  }

  public void start(Context context) {
    try {
      startTime = System.currentTimeMillis();
      init(context);
    } catch (Exception e) {
    }
  }

  public EventBuffer getEventBuffer() {
    return eventBuffer;
  }

}
