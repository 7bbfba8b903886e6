// Stand-in for the ad SDK (served by no registry): the app-open ad. A blank ad: show reports it
// shown, counted and closed through the callback that the app set.
package com.google.android.gms.internal.ads;

import adcallback.FullScreenCallback;

import adload.LoadCallback;

import android.app.Activity;
import android.content.Context;

import interstitial.FullScreenAd;

public final class te extends FullScreenAd {
  private FullScreenCallback callback;

  public static void load(Context context, String adUnitId, LoadCallback callback) {
    answer(adUnitId, callback, new te());
  }

  public void setFullScreenContentCallback(FullScreenCallback callback) {
    this.callback = callback;
  }

  @Override
  public void show(Activity activity) {
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
      callback.onAdImpression();
      callback.onAdDismissedFullScreenContent();
    }
  }
}
