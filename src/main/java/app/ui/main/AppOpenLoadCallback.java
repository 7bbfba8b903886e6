/*
 * Records the outcome of an app-open ad load in AppOpenManager, clearing its loading flag in both
 * cases.
 */
package app.ui.main;

import aderror.LoadError;

import adload.LoadCallback;

import com.google.android.gms.internal.ads.te;

import java.util.Date;

public final class AppOpenLoadCallback extends LoadCallback {
  public final AppOpenManager appOpenManager;

  public AppOpenLoadCallback(AppOpenManager appOpenManager) {
    super();
    this.appOpenManager = appOpenManager;
  }

  @Override
  public final void onAdFailedToLoad(LoadError loadAdError) {
    appOpenManager.isLoadingAd = false;
  }

  @Override
  public final void onAdLoaded(Object obj) {
    te appOpenAd = (te) obj;

    var mm = this.appOpenManager;
    mm.appOpenAd = appOpenAd;
    mm.isLoadingAd = false;
    // Load time is stored in epoch milliseconds; a failed load leaves appOpenAd and loadTime as
    // they were.
    mm.loadTime = new Date().getTime();
  }
}
