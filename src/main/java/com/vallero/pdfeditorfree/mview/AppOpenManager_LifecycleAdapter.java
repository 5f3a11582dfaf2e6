package com.vallero.pdfeditorfree.mview;

import app.core.ib;
import app.core.jb;
import app.core.nb;
import app.core.tb;

public class AppOpenManager_LifecycleAdapter implements ib {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  /**
   * Dispatches pause, resume and start to the matching methods, and ignores onAny calls and other
   * events. A null methodCallsInfo always dispatches; otherwise its check by method name decides.
   */
  @Override
  public void a(nb owner, jb.a event, boolean onAny, tb methodCallsInfo) {
    boolean hasCallsInfo2 = methodCallsInfo != null;
    if (onAny) {
      return;
    }
    if (event == jb.a.ON_PAUSE) {
      if (!hasCallsInfo2 || methodCallsInfo.a("onPause", 1)) {
        appOpenManager.onPause();
      }
      return;
    }
    if (event == jb.a.ON_RESUME) {
      if (!hasCallsInfo2 || methodCallsInfo.a("onResume", 1)) {
        appOpenManager.onResume();
      }
      return;
    }
    if (event == jb.a.ON_START) {
      if (!hasCallsInfo2 || methodCallsInfo.a("onStart", 1)) {
        appOpenManager.onStart();
      }
      return;
    }
  }
}
