/*
 * Remote hybrid page that adds the injected interface's create and destroy callbacks around the
 * base lifecycle. The interface is looked up once, when the activity is constructed.
 */
package com.melrora.hybrid.ui;

import android.os.Bundle;

import factory.HelperFactory;

import inject.HybridInjectInterface;

import locator.HybridInjector;

import page.HybridActivityHelperImpl;

public class HybridRemoteActivity extends BaseHybridActivity {

  public HybridInjectInterface mInjectInterface;

  /**
   * Read at construction, so the injector must be set up before the system creates this activity;
   * a null result skips both callbacks.
   */
  public HybridRemoteActivity() {
    mInjectInterface = HybridInjector.getInjectInterface();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mHybridActivityHelper = HelperFactory.create(this);
    ((HybridActivityHelperImpl) mHybridActivityHelper).onCreate(savedInstanceState);
    if (mInjectInterface != null) {
      mInjectInterface.onActivityCreate(this);
    }
  }

  @Override
  public void onDestroy() {
    // onActivityDestroy runs after the base teardown has released the WebView and unbound the
    // service.
    super.onDestroy();
    if (mInjectInterface != null) {
      mInjectInterface.onActivityDestroy(this);
    }
  }
}
