// Stand-in for the ad SDK (served by no registry): the interstitial ad; field c is its remote part.
package com.google.android.gms.internal.ads;

import adremote.RemoteFullScreenAd;

import android.app.Activity;

import interstitial.FullScreenAd;

public final class un extends FullScreenAd {
  public final RemoteFullScreenAd c = new RemoteFullScreenAd();

  @Override
  public void show(Activity activity) {
    c.show();
  }
}
