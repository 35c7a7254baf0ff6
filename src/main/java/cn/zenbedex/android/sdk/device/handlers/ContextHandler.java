package cn.zenbedex.android.sdk.device.handlers;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.sdk.device.ProcessInfo;
import cn.zenbedex.android.sdk.device.Task2;

class ContextHandler implements InvokeHandler {
  public final Class target;

  public ContextHandler(Class target) {
    this.target = target;
  }

  @Override
  public Object invoke() {
    return create();
  }

  public Task2 create() {
    return new ProcessInfo(target);
  }

}
