/*
 * Start activity that starts the app-open ad load as soon as it is created and builds an error
 * dialog for later use. It wires both buttons to one listener class, told apart by an index, and
 * loads the website through a link client bound to this activity.
 */
package logicielpackage.buildnewpackageforphysicsform2notespkg;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.main.AppOpenManager;
import app.ui.main.SnackbarActionListener;
import app.ui.main.WebLinkClient;

import compromdompango.llsoft.physicsf2notes.R;

/**
 * Start screen: shows the website, shows the app-open ad once the page has finished, and opens the
 * main screen from its OPEN and CONTINUE buttons.
 */
public class Main2Activity extends AppCompatActivity {
  public WebView webView;
  public AlertDialog errorDialog;
  public AppOpenManager appOpenManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main2);

    // The manager is created and its load started before the page loads, so an ad can already be
    // held when the page finishes; loadAd returns early if a load is already pending or the ad is
    // fresh.
    appOpenManager = new AppOpenManager();
    appOpenManager.loadAd(this);

    // The dialog is built with create() but not shown here; the start-screen test expects it to
    // appear only for a main-frame page error.
    errorDialog = new AlertDialog.Builder(this)
        .setTitle(R.string.error_title)
        .setMessage(R.string.error_message)
        .setPositiveButton(R.string.ok, null)
        .create();

    findViewById(R.id.open).setOnClickListener(new SnackbarActionListener(this, 0));
    findViewById(R.id.continue_).setOnClickListener(new SnackbarActionListener(this, 1));

    webView = findViewById(R.id.webView);
    webView.setWebViewClient(new WebLinkClient(this));
    webView.loadUrl(getString(R.string.website));
  }
}
