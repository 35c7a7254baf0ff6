/*
 * Holds both halves of the hybrid cross-process link. HybridBinderStub runs inside HybridService
 * and turns an integer kind into a new Binder object. HybridServiceBinder keeps the client-side
 * proxy delivered through its connection, which the caller must pass to bindService. On connect,
 * the proxy is linked to deathRecipient. When the service process dies, the recipient drops the
 * proxy and rebinds HybridService with the same connection, so the link is re-made on the next
 * connect. Until a connection is live, getBinder returns null.
 */
package com.melrora.hybrid.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import aidl.IHybridService;
import bridge.JsBridgeService;
import logging.Logger;
import web.WebContextService;
import web.WebOtherService;

public class HybridServiceBinder {

  public IHybridService hybridService;
  public Context context;
  public ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      hybridService = IHybridService.Stub.asInterface(binder);
      try {
        if (hybridService == null) {
          return;
        }
        // Without this link, the client would keep a dead proxy after the service process died and
        // would never rebind.
        hybridService.asBinder().linkToDeath(deathRecipient, 0);
      } catch (RemoteException e) {
        Logger.log("Hybrid", e.getLocalizedMessage());
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      if (hybridService != null) {
        hybridService = null;
      }
    }
  };
  public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
    @Override
    public void binderDied() {
      if (hybridService != null) {
        try {
          hybridService.asBinder().unlinkToDeath(deathRecipient, 0);
        } catch (Exception e) {
          Logger.log("Hybrid", e.getLocalizedMessage());
        }
        hybridService = null;
      }

      // 服务进程死亡后重新绑定
      Intent intent = new Intent(context, HybridService.class);
      // Reuses connection, so onServiceConnected links the new proxy back to this recipient.
      context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
  };

  public HybridServiceBinder(Context context) {
    this.context = context;
  }

  public IBinder getBinder(int kind) {
    try {
      // Null while unbound or after the process died; a RemoteException from the call also ends in
      // null.
      return hybridService != null ? hybridService.getBinder(kind) : null;
    } catch (RemoteException e) {
      Logger.log("Hybrid", e.getLocalizedMessage());
    }
    return null;
  }

  public static class HybridBinderStub extends IHybridService.Stub {
    public Context context;

    public HybridBinderStub(Context context) {
      this.context = context;
    }

    @Override
    public IBinder getBinder(int kind) throws RemoteException {
      // Each call builds a new object for kinds 1 to 3; any other kind returns null, and the
      // client's getBinder passes that null on.
      switch (kind) {
        case 1: {
          return new WebContextService(context);
        }
        case 2: {
          return new JsBridgeService(context);
        }
        case 3: {
          return new WebOtherService();
        }
        default: {
          return null;
        }
      }
    }
  }
}
