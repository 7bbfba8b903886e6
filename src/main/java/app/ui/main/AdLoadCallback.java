/*
 * Receives the result of an interstitial load for the main activity. A failure counts up and
 * clears the activity's ad fields. A success stores the ad, marks it loaded, then attaches a
 * FullScreenAdCallback so show and dismiss events reach the same activity.
 */
package app.ui.main;

import aderror.LoadError;

import adload.LoadCallback;

import adremote.ContentCallbackWrapper;
import adremote.RemoteFullScreenAd;

import adutil.AdLogger;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.un;

import interstitial.FullScreenAd;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

public final class AdLoadCallback extends LoadCallback {
  public final LogicielPuissantMainPhyF2Nots activity;

  public AdLoadCallback(LogicielPuissantMainPhyF2Nots activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToLoad(LoadError loadAdError) {
    LogicielPuissantMainPhyF2Nots activity = this.activity;
    // Each failure adds one to the activity's counter, and the ad reference and flag are cleared
    // so no stale ad remains.
    activity.adLoadFailures++;
    Log.d("MyActivity", loadAdError.toString());
    activity.interstitialAd = null;
    activity.interstitialLoaded = Boolean.FALSE;
  }

  @Override
  public final void onAdLoaded(Object obj) {
    FullScreenAd interstitialAd = (FullScreenAd) obj;

    LogicielPuissantMainPhyF2Nots activity = this.activity;
    activity.interstitialAd = interstitialAd;
    activity.interstitialLoaded = Boolean.TRUE;
    Log.i("MyActivity", "onAdLoaded");

    // The content callback keeps this object, and through it the activity, for its later events.
    FullScreenAdCallback contentCallback = new FullScreenAdCallback(this);
    un loadedAd = (un) activity.interstitialAd;
    try {
      RemoteFullScreenAd remoteAd = loadedAd.c;
      // With no remote object the callback is not attached. A RemoteException is only logged, and
      // the ad stays stored and marked loaded.
      if (remoteAd != null) {
        remoteAd.setContentCallback(new ContentCallbackWrapper(contentCallback));
      }
    } catch (RemoteException e) {
      AdLogger.error("#007 Could not call remote method.", e);
    }
  }
}
