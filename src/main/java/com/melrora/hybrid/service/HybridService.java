/*
 * Bound service that gives each binding client a new HybridBinderStub built on this service's
 * context.
 */
package com.melrora.hybrid.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * <p>混合开发进程间通信服务，负责返回各类Binder跨进程对象</p>
 */
public class HybridService extends Service {

  public Context serviceContext;

  @Override
  public void onCreate() {
    super.onCreate();
    // onBind reads this field, and the system calls onCreate before any bind, so the stub never
    // gets a null context.
    serviceContext = this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return new HybridServiceBinder.HybridBinderStub(serviceContext);
  }
}
