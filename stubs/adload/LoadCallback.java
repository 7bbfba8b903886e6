// Stand-in for the ad SDK (served by no registry): receives the result of an ad load.
package adload;

import aderror.LoadError;

public abstract class LoadCallback {
  public void onAdLoaded(Object ad) {}

  public void onAdFailedToLoad(LoadError loadAdError) {}
}
