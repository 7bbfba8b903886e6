// Stand-in for the ad SDK (served by no registry): a full-screen ad and its load. No network: a
// load with an ad unit id answers on the main looper with a blank ad, an empty id fails.
package interstitial;

import aderror.LoadError;

import adload.LoadCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.un;

public abstract class FullScreenAd {
  public static void load(Context context, String adUnitId, LoadCallback callback) {
    answer(adUnitId, callback, new un());
  }

  /** Hands the load's result to callback on the main looper. */
  protected static void answer(String adUnitId, LoadCallback callback, FullScreenAd ad) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TextUtils.isEmpty(adUnitId)) {
        callback.onAdFailedToLoad(new LoadError(1, "Invalid request: no ad unit id"));
      } else {
        callback.onAdLoaded(ad);
      }
    });
  }

  public abstract void show(Activity activity);
}
