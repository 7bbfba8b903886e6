// Stand-in for the ad SDK (served by no registry): the events of a full-screen ad being shown.
package adcallback;

public abstract class FullScreenCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdImpression() {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent() {}
}
