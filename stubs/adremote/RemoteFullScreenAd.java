// Stand-in for the ad SDK (served by no registry): the part of an interstitial that shows it and
// reports the show through the content callback that the app set.
package adremote;

import adcallback.FullScreenCallback;

import android.os.RemoteException;

public final class RemoteFullScreenAd {
  private ContentCallbackWrapper contentCallback;

  public void setContentCallback(ContentCallbackWrapper contentCallback) throws RemoteException {
    this.contentCallback = contentCallback;
  }

  /** A blank ad: it is shown, counts an impression and is closed at once. */
  public void show() {
    if (contentCallback == null) {
      return;
    }
    FullScreenCallback callback = contentCallback.callback;
    callback.onAdShowedFullScreenContent();
    callback.onAdImpression();
    callback.onAdDismissedFullScreenContent();
  }
}
