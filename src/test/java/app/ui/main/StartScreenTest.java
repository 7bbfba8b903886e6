/*
 * Robolectric tests of the start screen, with timing driven by the main looper's clock. OPEN is
 * expected to start the main screen without finishing. Loading bars from CONTINUE are expected to
 * replace one another and time out through NoticeManager. Only main-frame errors are expected to
 * show the error dialog. The app-open ad is expected to be shown two seconds after the page
 * finishes, and then replaced.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.te;

import compromdompango.llsoft.physicsf2notes.R;

import java.time.Duration;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;
import logicielpackage.buildnewpackageforphysicsform2notespkg.Main2Activity;

import notice.NoticeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
  private final Main2Activity start = Robolectric.buildActivity(Main2Activity.class).setup().get();
  private final WebViewClient client = shadowOf(start.webView).getWebViewClient();

  /**
   * Advances the main looper by the given milliseconds, running every task that falls due in that
   * time.
   */
  private static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void openStartsTheMainScreenAndStays() {
    start.findViewById(R.id.open).performClick();
    assertEquals(LogicielPuissantMainPhyF2Nots.class.getName(),
        shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    assertFalse(start.isFinishing());
  }

  @Test
  public void loadingBarsShowOneAtATimeUntilTheirTimeout() {
    ViewGroup content = start.findViewById(android.R.id.content);
    View continueButton = start.findViewById(R.id.continue_);
    continueButton.performClick();
    // Index 0 holds the screen's layout, so index 1 is expected to hold the shown bar's view.
    View first = content.getChildAt(1);
    continueButton.performClick();
    // A second click replaces the bar instead of stacking a second view: there are still two
    // children, with a different view at index 1.
    assertEquals(2, content.getChildCount());
    assertNotSame(first, content.getChildAt(1));

    // After 3000 ms the bar is expected to have timed out and its view to have been removed.
    idleFor(3000);
    assertEquals(1, content.getChildCount());

    continueButton.performClick();
    NoticeManager manager = NoticeManager.getInstance();
    // The pending timeout is cancelled through the record token and rescheduled with duration -2.
    // The bar is expected to still be there a minute later, so that duration is expected to
    // schedule no timeout.
    manager.handler.removeCallbacksAndMessages(manager.currentRecord);
    manager.currentRecord.duration = -2;
    manager.scheduleTimeout(manager.currentRecord);
    idleFor(60000);
    assertEquals(2, content.getChildCount());
  }

  @Test
  public void aPageErrorShowsTheErrorDialogButAResourceErrorDoesNot() {
    String url = start.getString(R.string.website);
    // Errors on requests that are not for the main frame, through either callback, are expected to
    // leave the dialog hidden; only the main-frame HTTP error is expected to show it.
    client.onReceivedHttpError(start.webView, MainScreenTest.request(url + "&logo.png", false), null);
    client.onReceivedError(start.webView, MainScreenTest.request(url + "&ad.js", false), null);
    assertFalse(start.errorDialog.isShowing());
    client.onReceivedHttpError(start.webView, MainScreenTest.request(url, true), null);
    assertTrue(start.errorDialog.isShowing());
  }

  @Test
  public void theAppOpenAdShowsTwoSecondsAfterThePageFinishes() {
    AppOpenManager manager = start.appOpenManager;
    // Idling delivers the app-open ad that onCreate started loading.
    idleFor(0);
    te loaded = manager.appOpenAd;
    assertNotNull(loaded);

    client.onPageFinished(start.webView, start.getString(R.string.website));
    // The show is expected to be scheduled 2000 ms after the page finishes: at 1999 ms the same ad
    // is still held.
    idleFor(1999);
    assertSame(loaded, manager.appOpenAd);
    // te.show reports dismissal during the show itself, so by the time this returns the manager is
    // expected to have cleared the showing flag and to hold a different ad.
    idleFor(1);
    // Shown and dismissed, the manager has loaded the next ad.
    assertFalse(manager.isShowingAd);
    assertNotNull(manager.appOpenAd);
    assertNotSame(loaded, manager.appOpenAd);
  }
}
