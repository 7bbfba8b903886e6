/*
 * Robolectric tests of the main screen's WebViewClient, ad step, progress bar, popup menu and Back
 * dialog. Each test calls the client's callbacks directly with chosen URLs or requests. It then
 * reads the outcome from the WebView shadow's last loaded URL, the next started activity, or the
 * latest dialog.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import compromdompango.llsoft.physicsf2notes.R;

import java.util.Map;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  /**
   * JUnit creates a new instance for each test method, so each test gets its own freshly set-up
   * activity and client, and no state carries over between tests.
   */
  private final LogicielPuissantMainPhyF2Nots main =
      Robolectric.buildActivity(LogicielPuissantMainPhyF2Nots.class).setup().get();
  private final WebViewClient client = shadowOf(main.webView).getWebViewClient();

  private String lastLoaded() {
    return shadowOf(main.webView).getLastLoadedUrl();
  }

  /**
   * AlertDialog delivers a button click through a posted message, so the main looper is idled
   * afterwards to let the click's work finish before the assertions run.
   */
  private static void clickInLatestDialog(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Minimal request in which only the URL and the main-frame flag vary. It is package-private so
   * that StartScreenTest can reuse it.
   */
  static WebResourceRequest request(String url, boolean mainFrame) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return mainFrame; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
  }

  @Test
  public void aPdfLinkOffersToReadOrDownload() {
    String pdf = "https://www.ecolebooks.com/files/physics-form-2-topic-1.pdf";
    // A PDF link is expected to be consumed and to open a dialog. Its positive button is expected
    // to load a viewer page that takes the link, escaped by Uri.encode, as its url parameter.
    assertTrue(client.shouldOverrideUrlLoading(main.webView, pdf));
    clickInLatestDialog(DialogInterface.BUTTON_POSITIVE);
    assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(pdf), lastLoaded());

    client.shouldOverrideUrlLoading(main.webView, pdf);
    clickInLatestDialog(DialogInterface.BUTTON_NEGATIVE);
    // The negative button is expected to hand the unescaped link to an ACTION_VIEW intent instead.
    Intent download = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals(pdf, download.getDataString());

    // This download link has no .pdf ending but is expected to get the same dialog and viewer
    // path.
    String drive = "https://drive.google.com/uc?export=download&id=abc";
    client.shouldOverrideUrlLoading(main.webView, drive);
    clickInLatestDialog(DialogInterface.BUTTON_POSITIVE);
    assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(drive), lastLoaded());
  }

  @Test
  public void anExternalLinkThatNoAppOpensLeavesThePage() {
    // checkActivities(true) makes startActivity throw when no activity resolves the intent, as on
    // a device with no app that can open it.
    shadowOf(main.getApplication()).checkActivities(true);
    assertTrue(client.shouldOverrideUrlLoading(main.webView, "market://details?id=notes"));
    client.shouldOverrideUrlLoading(main.webView, "https://www.ecolebooks.com/files/notes.pdf");
    clickInLatestDialog(DialogInterface.BUTTON_NEGATIVE);
    // Neither the market link nor the download is expected to finish the activity when no app can
    // open it.
    assertFalse(main.isFinishing());
  }

  @Test
  public void appLinksGoOutAndPlainLinksLoadInPlace() {
    String whatsapp = "whatsapp://send?text=notes";
    // A non-web scheme is expected to be consumed and handed to an activity with the same URL.
    assertTrue(client.shouldOverrideUrlLoading(main.webView, whatsapp));
    assertEquals(whatsapp, shadowOf(main).getNextStartedActivity().getDataString());

    String page = "https://www.ecolebooks.com/physics-form-2-magnetism/";
    // A web page is also expected to be consumed, but loaded in this WebView with no activity
    // started; a URL with a query string is expected to load the same way.
    assertTrue(client.shouldOverrideUrlLoading(main.webView, page));
    assertEquals(page, lastLoaded());
    assertNull(shadowOf(main).getNextStartedActivity());

    String search = "https://www.ecolebooks.com/?s=magnetism";
    assertTrue(client.shouldOverrideUrlLoading(main.webView, search));
    assertEquals(search, lastLoaded());
  }

  @Test
  public void blockedPartsAndHostsGetAnEmptyResponse() {
    // A non-null response means the request is answered instead of going to the network. The first
    // two URLs are expected to match the blocked parts or hosts read in onCreate, and the
    // stylesheet to match neither.
    assertNotNull(client.shouldInterceptRequest(main.webView,
        request("https://pagead2.googlesyndication.com/pagead/show_ads.js", false)));
    assertNotNull(client.shouldInterceptRequest(main.webView,
        request("https://www.googletagmanager.com/gtm.js", false)));
    assertNull(client.shouldInterceptRequest(main.webView,
        request("https://www.ecolebooks.com/style.css", false)));
  }

  @Test
  public void loadAndHttpErrorsShowTheBundledErrorPage() throws Exception {
    // The four-argument onReceivedError is the older callback. A failure of the website URL is
    // expected to load the bundled error page.
    client.onReceivedError(main.webView, -2, "offline", main.getString(R.string.website));
    assertEquals("file:///android_asset/error.html", lastLoaded());
    String page = "https://www.ecolebooks.com/";
    main.webView.loadUrl(page);
    // An error on a sub-resource is expected to leave the page loaded, and only a main-frame error
    // to swap in the error page; a null response is accepted in both cases.
    client.onReceivedHttpError(main.webView, request(page + "logo.png", false), null);
    assertEquals(page, lastLoaded());
    client.onReceivedHttpError(main.webView, request(page, true), null);
    assertEquals("file:///android_asset/error.html", lastLoaded());
    // AssetManager.open throws IOException when the asset is missing, so this confirms that the
    // error page is packaged.
    main.getAssets().open("error.html").close();
  }

  @Test
  public void theIndicatorAndProgressFollowThePageAndBackSkipsOneAdStep() {
    // Idling delivers the interstitial load started in onCreate, so an ad would be available to
    // show.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.interstitialLoaded);
    String url = main.getString(R.string.website);
    client.onPageStarted(main.webView, url, null);
    assertTrue(main.swipeRefresh.isRefreshing());

    shadowOf(main.webView).setCanGoBack(true);
    // With history, Back goes back and sets skipNextAd, so the next page finish is expected to
    // pass over the ad and leave adShowCount at 0.
    main.onBackPressed();
    assertEquals(1, shadowOf(main.webView).getGoBackInvocations());
    client.onPageFinished(main.webView, url);
    assertFalse(main.swipeRefresh.isRefreshing());
    assertEquals(0, main.adShowCount);
    // The WebView under test reports progress under 100 here, so onPageProgress is expected to
    // keep the bar visible.
    assertEquals(View.VISIBLE, main.progressBar.getVisibility());

    // The field is swapped for a WebView that reports 100, because onPageProgress reads progress
    // through activity.webView; the next finish is then expected to show the ad and hide the bar.
    main.webView = new WebView(main) {
      @Override
      public int getProgress() {
        return 100;
      }
    };
    client.onPageFinished(main.webView, url);
    assertEquals(1, main.adShowCount);
    assertEquals(View.GONE, main.progressBar.getVisibility());
  }

  @Test
  public void menuRefreshTurnsTheIndicatorOn() {
    main.findViewById(R.id.menu).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
    // An item id that is not a refresh entry is expected to be consumed without starting the
    // indicator, while the f6 item is expected to start it.
    assertTrue(listener.onMenuItemClick(new RoboMenuItem(R.id.menu)));
    assertFalse(main.swipeRefresh.isRefreshing());
    assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.f6)));
    assertTrue(main.swipeRefresh.isRefreshing());
  }

  @Test
  public void backWithNoHistoryAsksBeforeClosing() {
    // With no history, Back only opens the exit dialog; the activity is expected to finish only
    // after the positive button is pressed.
    main.onBackPressed();
    assertFalse(main.isFinishing());
    clickInLatestDialog(DialogInterface.BUTTON_POSITIVE);
    assertTrue(main.isFinishing());
  }
}
