/*
 * Keeps at most one app-open ad with its load time, starting a load only when none is loading and
 * none is fresh. It shows a fresh ad after attaching a dismiss callback, and reloads instead when
 * the ad is missing or stale. Its public flags are shared with the load and dismiss callbacks,
 * which each receive this manager.
 */
package app.ui.main;

import android.app.Activity;

import com.google.android.gms.internal.ads.te;

import compromdompango.llsoft.physicsf2notes.R;

import java.util.Date;

/**
 * Loads the app-open ad and shows it while it is fresh (loaded under 4 hours ago).
 */
public final class AppOpenManager {
  /**
   * 4 × 3600 × 1000 = 14,400,000 ms, so an ad loaded 4 hours ago or earlier counts as stale.
   */
  private static final long MAX_AGE_MILLIS = 4 * 3600 * 1000L;

  public te appOpenAd;
  public boolean isLoadingAd;
  public boolean isShowingAd;
  public long loadTime;

  private boolean isAdAvailable() {
    return appOpenAd != null && new Date().getTime() - loadTime < MAX_AGE_MILLIS;
  }

  public void loadAd(Activity activity) {
    if (isLoadingAd || isAdAvailable()) {
      return;
    }
    // Set before the load starts, so a second call made while the load's answer is still pending
    // returns early.
    isLoadingAd = true;
    te.load(activity, activity.getString(R.string.app_open_ad_unit_id), new AppOpenLoadCallback(this));
  }

  public void showAdIfAvailable(Activity activity) {
    if (isShowingAd) {
      return;
    }
    if (!isAdAvailable()) {
      loadAd(activity);
      return;
    }
    // te.show reports the show only through the callback set here, so it has to be attached before
    // show is called.
    appOpenAd.setFullScreenContentCallback(new AppOpenDismissCallback(this, new AdShowCompleteListener(), activity));
    isShowingAd = true;
    appOpenAd.show(activity);
  }
}
