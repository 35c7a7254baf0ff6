/*
 * Local hybrid page: after the base sets the layout, it creates its helper through HelperFactory
 * and runs the helper's onCreate.
 */
package com.melrora.hybrid.ui;

import android.os.Bundle;

import factory.HelperFactory;

import page.HybridActivityHelperImpl;

public class HybridLocalActivity extends BaseHybridActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mHybridActivityHelper = HelperFactory.create(this);
    ((HybridActivityHelperImpl) mHybridActivityHelper).onCreate(savedInstanceState);
  }
}
