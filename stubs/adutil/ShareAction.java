// Stand-in for the ad SDK (served by no registry): a share action bound to a context.
package adutil;

import android.content.Context;

public final class ShareAction {
  public final Context context;

  public ShareAction(Context context) {
    this.context = context;
  }
}
