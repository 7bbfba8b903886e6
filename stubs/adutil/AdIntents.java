// Stand-in for the ad SDK (served by no registry): starts an activity for the SDK.
package adutil;

import android.content.Context;
import android.content.Intent;

public final class AdIntents {
  public void startActivity(Context context, Intent intent) {
    context.startActivity(intent);
  }
}
