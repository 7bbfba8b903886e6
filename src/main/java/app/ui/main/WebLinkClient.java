/*
 * WebView client shared by two screens and switched by mode. Mode 0 drives the main activity's
 * browser: a refresh spinner, the afterNavigation and onPageProgress hooks, request blocking, a
 * local error page and routing of special links. Mode 1, and any other mode, serves Main2Activity:
 * it shows that screen's error dialog on main-frame failures and posts AppOpenShowTask two seconds
 * after each page finishes. The owner's concrete type must match the mode, because each branch
 * casts it.
 */
package app.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import compromdompango.llsoft.physicsf2notes.R;

import java.io.ByteArrayInputStream;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;
import logicielpackage.buildnewpackageforphysicsform2notespkg.Main2Activity;

public final class WebLinkClient extends WebViewClient {
  public final AppCompatActivity owner;
  /**
   * Mode 0 expects a LogicielPuissantMainPhyF2Nots owner and other values expect a Main2Activity,
   * as the constructors below pair them.
   */
  public int mode;

  public WebLinkClient(AppCompatActivity owner, int mode) {
    super();
    this.mode = mode;
    this.owner = owner;
  }

  public WebLinkClient(LogicielPuissantMainPhyF2Nots owner) {
    this(owner, 0);
  }

  public WebLinkClient(Main2Activity owner) {
    this(owner, 1);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap icon) {
    switch (this.mode) {
      default:
        super.onPageStarted(view, url, icon);
        break;
      case 0:
        super.onPageStarted(view, url, icon);
        LogicielPuissantMainPhyF2Nots activity = (LogicielPuissantMainPhyF2Nots) this.owner;
        // The spinner stays on until onPageFinished turns it off.
        activity.swipeRefresh.setRefreshing(true);
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    switch (mode) {
      default:
        {
          var activity = (Main2Activity) owner;

          // The Handler binds to the thread running this callback. AppOpenShowTask runs 2000 ms
          // after every finished page, so quick successive pages each queue one.
          new Handler()
              .postDelayed(
                  new AppOpenShowTask(21, activity),
                  2000);

          super.onPageFinished(view, url);
          break;
        }
      case 0:
        {
          LogicielPuissantMainPhyF2Nots activity = (LogicielPuissantMainPhyF2Nots) this.owner;
          activity.swipeRefresh.setRefreshing(false);

          // skipNextAd suppresses afterNavigation for one finished page and then resets, so the
          // next page calls it again.
          if (!activity.skipNextAd) {
            LogicielPuissantMainPhyF2Nots.afterNavigation(activity);

          } else {
            activity.skipNextAd = Boolean.FALSE;
          }

          // onPageProgress runs for every finished page, skipped or not, and also for each loaded
          // resource below.
          LogicielPuissantMainPhyF2Nots.onPageProgress(activity);

          break;
        }
    }
  }

  @Override
  public final void onLoadResource(WebView view, String url) {
    switch (mode) {
      default:
        super.onLoadResource(view, url);
        break;
      case 0:
        LogicielPuissantMainPhyF2Nots.onPageProgress((LogicielPuissantMainPhyF2Nots) this.owner);
        super.onLoadResource(view, url);
    }
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    switch (mode) {
      default:
        super.onReceivedError(view, errorCode, description, failingUrl);
        break;
      case 0:
        LogicielPuissantMainPhyF2Nots activity = (LogicielPuissantMainPhyF2Nots) this.owner;
        // This legacy error callback replaces the page with the bundled error asset and does not
        // call super.
        activity.webView.loadUrl("file:///android_asset/error.html");
    }
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Mode 0 takes the default branch. The platform's super implementation forwards main-frame
    // errors to the legacy overload above, which shows the error asset.
    switch (mode) {
      default:
        super.onReceivedError(view, request, error);
        break;
      case 1:
        // Subresource failures, such as a missing image, do not raise the dialog; only the main
        // document does.
        if (request.isForMainFrame()) {
          ((Main2Activity) owner).errorDialog.show();
        }
        super.onReceivedError(view, request, error);
        return;
    }
  }

  @Override
  public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    switch (mode) {
      // Every mode other than 0 casts the owner to Main2Activity here.
      default:
        if (request.isForMainFrame()) {
          ((Main2Activity) owner).errorDialog.show();
        }
        super.onReceivedHttpError(view, request, errorResponse);
        break;
      case 0:
        if (request.isForMainFrame()) {
          ((LogicielPuissantMainPhyF2Nots) owner).webView.loadUrl("file:///android_asset/error.html");
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }
  }

  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    switch (this.mode) {
      default:
        return super.shouldInterceptRequest(view, request);
      case 0:
        // Requests matching a blocked URL part or host get an empty response.
        final var emptyBody = new ByteArrayInputStream("".getBytes());
        final LogicielPuissantMainPhyF2Nots activity = (LogicielPuissantMainPhyF2Nots) this.owner;
        final String requestUrl = String.valueOf(request.getUrl());
        // Checks exactly the first two entries, so blockedUrlParts needs at least two. A substring
        // match anywhere in the URL blocks it.
        for (int i = 0; i < 2; i++) {
          if (requestUrl.contains(activity.blockedUrlParts[i])) {
            return new WebResourceResponse("text/plain", "utf-8", emptyBody);
          }
        }
        String blockedHosts = String.valueOf(activity.blockedHosts);
        // blockedHosts must contain the host preceded by five colons, e.g.
        // ":::::a.example:::::b.example" blocks a request to host b.example.
        if (blockedHosts.contains(":::::" + request.getUrl().getHost())) {
          return new WebResourceResponse("text/plain", "utf-8", emptyBody);
        }
        return super.shouldInterceptRequest(view, request);
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    switch (mode) {
      // Branches are tried in order and the first match wins. Every path returns true, so the
      // WebView never loads on its own, and pages load only through view.loadUrl.
      case 0:
        try {
          // Links on this download host go to an external app ahead of the document-type checks.
          if (url.contains("download.ecolebooks.com")) {
            var act = (LogicielPuissantMainPhyF2Nots) owner;
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            act.startActivity(intent);
            return true;
          }

          // Viewer-host URLs are excluded. A link that READ NOW already routed through the viewer
          // still ends in .pdf after encoding, so it loads normally instead of prompting again.
          if (url.endsWith(".pdf") && !url.contains("docs.google.com")) {
            var builder = new AlertDialog.Builder(owner);
            builder.setTitle("Read or Download");
            builder.setMessage("Do you want to read the document or download it?");
            builder.setPositiveButton("READ NOW", new DocumentLinkListener(0, this, url));
            builder.setNegativeButton("DOWNLOAD", new DocumentLinkListener(1, this, url));
            // After the dialog is shown the WebView stays on the current page, and the chosen
            // button decides what happens next.
            builder.create().show();
          } else if (url.endsWith(".docx")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.endsWith(".doc")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.startsWith("market://")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
            // afterNavigation is called only on some branches: store, download-id, search and the
            // last three external-app branches.
            LogicielPuissantMainPhyF2Nots.afterNavigation(mo);

          } else if (url.contains("uc?export=download&id=")) {
            // Download-id links get the same dialog with modes 2 and 3, followed by an early
            // return.
            var builder = new AlertDialog.Builder(owner);
            builder.setTitle("Read or Download");
            builder.setMessage("Do you want to read the document or download it?");
            builder.setPositiveButton("READ NOW", new DocumentLinkListener(2, this, url));
            builder.setNegativeButton("DOWNLOAD", new DocumentLinkListener(3, this, url));
            builder.create().show();

            LogicielPuissantMainPhyF2Nots.afterNavigation((LogicielPuissantMainPhyF2Nots) owner);
            return true;
          } else if (url.startsWith("whatsapp://")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.contains("telegram.com")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.contains("pinterest.com")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.contains("api.whatsapp.com")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);

          } else if (url.contains("/?s=")
              && !url.equals(((LogicielPuissantMainPhyF2Nots) owner).getString(R.string.website))) {
            // A search URL other than the site's own address loads in place, e.g. a link ending
            // /?s=force. The exact website string falls through to the later checks.
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            view.loadUrl(url);
            LogicielPuissantMainPhyF2Nots.afterNavigation(mo);
            return true;
          } else if (url.contains("facebook")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.contains("linkedin")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
          } else if (url.contains("twitter")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
            LogicielPuissantMainPhyF2Nots.afterNavigation(mo);
          } else if (url.startsWith("mailto:")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
            LogicielPuissantMainPhyF2Nots.afterNavigation(mo);
          } else if (url.contains("phone://")) {
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            var mo = (LogicielPuissantMainPhyF2Nots) owner;
            mo.startActivity(intent);
            LogicielPuissantMainPhyF2Nots.afterNavigation(mo);
          } else {
            // Any other link, including plain site pages, loads in this WebView.
            view.loadUrl(url);
          }
          return true;
        } catch (ActivityNotFoundException e) {
          // No installed app handles the link, so the current page stays.
          return true;
        }
      default:
        // Other modes keep the platform's default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
  }
}
