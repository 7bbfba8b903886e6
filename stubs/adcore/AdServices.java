// Stand-in for the ad SDK (served by no registry): its single set of services.
package adcore;

import adutil.AdIntents;

public final class AdServices {
  public static final AdServices instance = new AdServices();

  public final AdIntents intents = new AdIntents();

  private AdServices() {}
}
