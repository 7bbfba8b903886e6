// Stand-in for the ad SDK (served by no registry): carries the app's show callback to an ad.
package adremote;

import adcallback.FullScreenCallback;

public final class ContentCallbackWrapper {
  public final FullScreenCallback callback;

  public ContentCallbackWrapper(FullScreenCallback callback) {
    this.callback = callback;
  }
}
