package logicielpackage.buildnewpackageforphysicsform2notespkg;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.main.AppOpenManager;
import app.ui.main.SnackbarActionListener;
import app.ui.main.WebLinkClient;

import com.google.android.gms.internal.ads.mp0;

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

    appOpenManager = new AppOpenManager();
    appOpenManager.loadAd(this);

    mp0 builder = new mp0(this);
    builder.m.title = getString(R.string.error_title);
    builder.m.message = getString(R.string.error_message);
    builder.m(getString(R.string.ok), null);
    errorDialog = builder.g();

    findViewById(R.id.open).setOnClickListener(new SnackbarActionListener(this, 0));
    findViewById(R.id.continue_).setOnClickListener(new SnackbarActionListener(this, 1));

    webView = findViewById(R.id.webView);
    webView.setWebViewClient(new WebLinkClient(this));
    webView.loadUrl(getString(R.string.website));
  }
}
