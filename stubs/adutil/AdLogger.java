// Stand-in for the ad SDK (served by no registry): its error log.
package adutil;

import android.util.Log;

public final class AdLogger {
  private AdLogger() {}

  public static void error(String message, Throwable error) {
    Log.e("Ads", message, error);
  }
}
