/*
 * Runnable that runs one action chosen by its mode. Mode 17 starts an interstitial load for the
 * main activity, and the result goes to an AdLoadCallback bound to that activity. Any other mode
 * does nothing.
 */
package app.ui.main;

import compromdompango.llsoft.physicsf2notes.R;

import interstitial.FullScreenAd;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

/**
 * Task on the main activity. Mode 17 loads the next interstitial ad.
 */
public final class InterstitialLoadTask implements Runnable {
  public final int mode;
  public final LogicielPuissantMainPhyF2Nots activity;

  public InterstitialLoadTask(int mode, LogicielPuissantMainPhyF2Nots activity) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void run() {
    switch (mode) {
      case 17:
        FullScreenAd.load(
            activity, activity.getString(R.string.interstitial_ad_unit_id), new AdLoadCallback(activity));
        break;
      default:
        break;
    }
  }
}
