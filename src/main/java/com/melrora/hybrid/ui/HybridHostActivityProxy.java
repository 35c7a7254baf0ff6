/*
 * Entry activity for opens from the ongoing notification. startActivityByOngoingNotification
 * launches it in a new task with from set to 3. onCreate hands this activity to the injected reuse
 * handler only when that value matches. A missing or different from value, or a null handler,
 * leaves the activity doing nothing after it is created.
 */
package com.melrora.hybrid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import inject.HybridReuse;

import locator.HybridInjector;

/**
 * 代理Activity，处理来自常驻通知的打开请求
 */
public class HybridHostActivityProxy extends FragmentActivity {

  private static final String INTENT_FROM = "from";
  private static final String TAG = "HybridHostActivityProxy";
  private static final int FROM_GAME_PURCHASE = 1;
  private static final int FROM_CASHIER = 2;
  private static final int FROM_ONGOING = 3;
  public static final int REQUEST_CODE_CASHIER = 103;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Integer.MIN_VALUE is the default for a missing extra, so an intent without from never
    // matches FROM_ONGOING.
    int comeFrom = getIntent().getIntExtra(INTENT_FROM, Integer.MIN_VALUE);
    if (comeFrom == FROM_ONGOING) {
      HybridReuse h5Reuse = HybridInjector.getReuseHandler();
      if (h5Reuse != null) {
        h5Reuse.reuse(this);
      }
    }
  }

  /**
   * 通过常驻通知启动代理Activity
   */
  public static void startActivityByOngoingNotification(Context context) {
    Intent intent = new Intent(context, HybridHostActivityProxy.class);
    intent.putExtra(INTENT_FROM, FROM_ONGOING);
    // NEW_TASK lets the launch work from a context that is not an Activity, such as a notification
    // or service context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

}
