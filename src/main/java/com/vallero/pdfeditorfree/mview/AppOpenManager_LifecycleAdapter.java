/*
 * Passes process lifecycle events to AppOpenManager: ON_PAUSE, ON_RESUME and ON_START each call
 * the matching method, and any other event does nothing. When a call logger is supplied, each
 * method runs only if the logger approves its name; with no logger, every matching call runs.
 */
package com.vallero.pdfeditorfree.mview;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsInfo) {
    boolean hasCallsInfo = methodCallsInfo != null;
    // The ON_ANY pass returns at once, because no handler here takes every event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasCallsInfo || methodCallsInfo.approveCall("onPause", 1)) {
        appOpenManager.onPause();
      }
      // Each branch returns, since an event matches at most one handler.
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasCallsInfo || methodCallsInfo.approveCall("onResume", 1)) {
        appOpenManager.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasCallsInfo || methodCallsInfo.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
      return;
    }
  }
}
