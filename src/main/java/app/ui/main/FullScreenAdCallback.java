/*
 * Tracks the display lifecycle of an interstitial for the activity held by its AdLoadCallback. It
 * counts shows and, after a dismissal, schedules the next load.
 */
package app.ui.main;

import adcallback.FullScreenCallback;

import android.os.Handler;
import android.util.Log;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

public final class FullScreenAdCallback extends FullScreenCallback {
  public final AdLoadCallback loadCallback;

  public FullScreenAdCallback(AdLoadCallback loadCallback) {
    super();
    this.loadCallback = loadCallback;
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    loadCallback.activity.adShowCount++;
    Log.d("MyActivity", "Ad showed fullscreen content.");
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    Log.d("MyActivity", "Ad dismissed fullscreen content.");
    AdLoadCallback callback = this.loadCallback;
    callback.activity.interstitialAd = null;
    // The no-argument Handler binds to the calling thread's Looper. The delay is adDelaySeconds
    // times 1000, e.g. 30 seconds gives 30000 ms before InterstitialLoadTask runs.
    new Handler()
        .postDelayed(
            new InterstitialLoadTask(17, callback.activity),
            callback.activity.adDelaySeconds.intValue() * 1000);
  }

  @Override
  public final void onAdFailedToShowFullScreenContent() {
    Log.e("MyActivity", "Ad failed to show fullscreen content.");
    LogicielPuissantMainPhyF2Nots activity = this.loadCallback.activity;
    activity.interstitialAd = null;
    // A failure to show also clears the loaded flag, which dismissal does not, and it schedules no
    // reload.
    activity.interstitialLoaded = Boolean.FALSE;
  }

  @Override
  public final void onAdImpression() {
    Log.d("MyActivity", "Ad recorded an impression.");
  }
}
