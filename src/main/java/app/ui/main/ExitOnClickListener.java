/*
 * Dialog button handler that closes the main activity; mode 0 and every other mode both call
 * finish, so the mode value does not change the result.
 */
package app.ui.main;

import android.content.DialogInterface;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final LogicielPuissantMainPhyF2Nots activity;

  public ExitOnClickListener(LogicielPuissantMainPhyF2Nots activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        {
          activity.finish();
          break;
        }
      default:
        activity.finish();
        break;
    }
  }
}
