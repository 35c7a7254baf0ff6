/*
 * Background service that reports itself as always enabled, asks for zero delay, and does nothing
 * with the intents it is given.
 */
package com.melrora.hybrid.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.melrora.tools.core.services.BackgroundService;

public class HybridRemoteService extends BackgroundService {

  public HybridRemoteService() {
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void handleIntent(@NonNull Intent intent) {

  }

  @Override
  public long getDelayMillis() {
    return 0;
  }
}
