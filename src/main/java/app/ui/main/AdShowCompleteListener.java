package app.ui.main;

/**
 * Listener handed to AppOpenDismissCallback; it has nothing to do when an app-open ad closes.
 */
public final class AdShowCompleteListener {
  public void onShowAdComplete() {}
}
