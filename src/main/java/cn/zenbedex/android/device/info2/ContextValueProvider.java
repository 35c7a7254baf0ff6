/*
 * Holds a Context captured by the of factory and, on each get(), returns what
 * DeviceInfo2.getContextValue computes for it, so the value is produced at call time rather than
 * at construction.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextValueProvider implements ValueSupplier {
  private Context context;

  private ContextValueProvider(Context context) {
    this.context = context;
  }

  static public ContextValueProvider of(Context context) {
    return new ContextValueProvider(context);
  }

  @Override
  public Object get() {
    return DeviceInfo2.getContextValue(context);
  }
}
