/*
 * Handles the end of an app-open ad shown through AppOpenManager. Whether the ad is dismissed or
 * fails to show, it drops the ad, clears the showing flag, tells the waiting listener and requests
 * a fresh ad for the same activity.
 */
package app.ui.main;

import adcallback.FullScreenCallback;

import android.app.Activity;

public final class AppOpenDismissCallback extends FullScreenCallback {
  public final AppOpenManager appOpenManager;
  public final AdShowCompleteListener showCompleteListener;
  public final Activity activity;

  public AppOpenDismissCallback(
      AppOpenManager appOpenManager, AdShowCompleteListener showCompleteListener, Activity activity) {
    super();
    this.appOpenManager = appOpenManager;
    this.showCompleteListener = showCompleteListener;
    this.activity = activity;
  }

  @Override
  public final void onAdShowedFullScreenContent() {}

  @Override
  public final void onAdDismissedFullScreenContent() {
    appOpenManager.appOpenAd = null;
    appOpenManager.isShowingAd = false;
    // The listener is notified before the reload is requested, with the manager's fields already
    // reset when it runs.
    this.showCompleteListener.onShowAdComplete();
    appOpenManager.loadAd(this.activity);
  }

  @Override
  public final void onAdFailedToShowFullScreenContent() {
    appOpenManager.appOpenAd = null;
    appOpenManager.isShowingAd = false;
    this.showCompleteListener.onShowAdComplete();
    appOpenManager.loadAd(this.activity);
  }
}
