package logicielpackage.buildnewpackageforphysicsform2notespkg;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.main.ExitOnClickListener;
import app.ui.main.InterstitialLoadTask;
import app.ui.main.MenuRefreshListener;
import app.ui.main.WebLinkClient;

import compromdompango.llsoft.physicsf2notes.R;

import interstitial.FullScreenAd;

/**
 * Main screen: the website in a WebView with swipe-to-refresh, a load progress bar, a popup menu,
 * an interstitial ad between pages and an exit dialog on Back.
 */
public class LogicielPuissantMainPhyF2Nots extends AppCompatActivity {
  public WebView webView;
  public SwipeRefreshLayout swipeRefresh;
  public ProgressBar progressBar;
  public FullScreenAd interstitialAd;
  public Boolean interstitialLoaded = Boolean.FALSE;
  public Boolean skipNextAd = Boolean.FALSE;
  public Integer adDelaySeconds;
  public int adShowCount;
  public int adLoadFailures;
  public String[] blockedUrlParts;
  public String blockedHosts;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    adDelaySeconds = getResources().getInteger(R.integer.adDelaySeconds);
    blockedUrlParts = getResources().getStringArray(R.array.blockedUrlParts);
    blockedHosts = getString(R.string.blockedHosts);

    progressBar = findViewById(R.id.progressBar);
    swipeRefresh = findViewById(R.id.swipeRefresh);
    webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebLinkClient(this));
    swipeRefresh.setOnRefreshListener(webView::reload);

    findViewById(R.id.menu).setOnClickListener(view -> {
      PopupMenu popup = new PopupMenu(this, view);
      popup.inflate(R.menu.main);
      popup.setOnMenuItemClickListener(new MenuRefreshListener(this));
      popup.show();
    });

    new InterstitialLoadTask(17, this).run();
    webView.loadUrl(getString(R.string.website));
  }

  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      // The page that Back returns to skips one ad step.
      skipNextAd = Boolean.TRUE;
      webView.goBack();
      return;
    }
    new AlertDialog.Builder(this)
        .setTitle(R.string.exit_title)
        .setMessage(R.string.exit_message)
        .setPositiveButton(R.string.exit, new ExitOnClickListener(this, 0))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  /** The ad step after a navigation: shows the interstitial when one is loaded. */
  public static void afterNavigation(LogicielPuissantMainPhyF2Nots activity) {
    if (activity.interstitialAd != null) {
      activity.interstitialAd.show(activity);
    }
  }

  /** Shows the page's load progress, and hides the bar once the page is complete. */
  public static void onPageProgress(LogicielPuissantMainPhyF2Nots activity) {
    int progress = activity.webView.getProgress();
    activity.progressBar.setProgress(progress);
    activity.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
  }
}
