/*
 * Popup menu handler that turns on the main activity's pull-to-refresh spinner for the item with
 * id R.id.f6.
 */
package app.ui.main;

import android.view.MenuItem;
import android.widget.PopupMenu;

import compromdompango.llsoft.physicsf2notes.R;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

public final class MenuRefreshListener implements PopupMenu.OnMenuItemClickListener {
  public final LogicielPuissantMainPhyF2Nots activity;

  public MenuRefreshListener(LogicielPuissantMainPhyF2Nots activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.f6) {
      activity.swipeRefresh.setRefreshing(true);
    }
    // Every click is reported as handled, including clicks on other items.
    return true;
  }
}
