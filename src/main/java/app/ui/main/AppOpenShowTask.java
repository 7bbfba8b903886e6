package app.ui.main;

import logicielpackage.buildnewpackageforphysicsform2notespkg.Main2Activity;

/**
 * Task on the start activity. Mode 21 shows the app-open ad if one is available.
 */
public final class AppOpenShowTask implements Runnable {
  public final int mode;
  public final Main2Activity activity;

  public AppOpenShowTask(int mode, Main2Activity activity) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void run() {
    switch (mode) {
      case 21:
        activity.appOpenManager.showAdIfAvailable(activity);
        break;
      default:
        break;
    }
  }
}
