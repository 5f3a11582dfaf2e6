package com.vallero.pdfeditorfree.activity;

import app.core.ib;
import app.core.jb;
import app.core.nb;
import app.core.tb;

/**
 * Only ON_START is forwarded. Calls with onAny set return at once, and a non-null methodCallsInfo
 * gates onMoveToForeground.
 */
public class SplashOpenAds_LifecycleAdapter implements ib {
  public final SplashOpenAds splashOpenAds;

  public SplashOpenAds_LifecycleAdapter(SplashOpenAds splashOpenAds) {
    this.splashOpenAds = splashOpenAds;
  }

  @Override
  public void a(nb owner, jb.a event, boolean onAny, tb methodCallsInfo) {
    boolean hasCallsInfo2 = methodCallsInfo != null;
    if (onAny) {
      return;
    }
    if (event == jb.a.ON_START) {
      if (!hasCallsInfo2 || methodCallsInfo.a("onMoveToForeground", 1)) {
        splashOpenAds.onMoveToForeground();
      }
    }
  }
}
