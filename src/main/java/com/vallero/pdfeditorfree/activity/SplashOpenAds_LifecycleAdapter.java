/*
 * Passes process lifecycle events to the splash screen's ad helper. Only ON_START does anything:
 * it calls onMoveToForeground, either when no call logger is supplied or when the logger approves
 * that method name.
 */
package com.vallero.pdfeditorfree.activity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashOpenAds_LifecycleAdapter implements GeneratedAdapter {
  public final SplashOpenAds splashOpenAds;

  public SplashOpenAds_LifecycleAdapter(SplashOpenAds splashOpenAds) {
    this.splashOpenAds = splashOpenAds;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsInfo) {
    boolean hasCallsInfo = methodCallsInfo != null;
    // The ON_ANY pass returns at once, because no method here handles every event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasCallsInfo || methodCallsInfo.approveCall("onMoveToForeground", 1)) {
        splashOpenAds.onMoveToForeground();
      }
    }
  }
}
