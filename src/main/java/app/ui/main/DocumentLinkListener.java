/*
 * Dialog button handler whose action is fixed by mode. Modes 0 and 2 show the link inside the main
 * activity's WebView through an online document viewer. Modes 1 and 3 hand it to an external app,
 * and any other mode shares it as plain text.
 */
package app.ui.main;

import adcore.AdServices;

import adutil.AdIntents;
import adutil.ShareAction;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;

public final class DocumentLinkListener implements DialogInterface.OnClickListener {
  /**
   * Must be the WebLinkClient for modes 0 to 3 and a ShareAction otherwise, or the casts in
   * onClick fail.
   */
  public final Object owner;
  public final String url;
  public final int mode;

  public DocumentLinkListener(int mode, Object owner, String url) {
    this.mode = mode;
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        {
          WebLinkClient client = (WebLinkClient) owner;
          LogicielPuissantMainPhyF2Nots activity = (LogicielPuissantMainPhyF2Nots) client.owner;
          String url = this.url;

          activity.webView.loadUrl("https://docs.google.com/viewer?url=" + Uri.encode(url));

          dialog.dismiss();
          break;
        }

      case 1:
        {
          // If no installed app handles the URL, the dialog closes and the page stays.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          WebLinkClient client = (WebLinkClient) owner;
          try {
            ((LogicielPuissantMainPhyF2Nots) client.owner).startActivity(intent);
          } catch (ActivityNotFoundException e) {
          }

          dialog.dismiss();
          break;
        }

      case 2:
        {
          WebLinkClient client = (WebLinkClient) owner;
          LogicielPuissantMainPhyF2Nots activity = (LogicielPuissantMainPhyF2Nots) client.owner;
          String url = this.url;

          activity.webView.loadUrl("https://docs.google.com/viewer?url=" + Uri.encode(url));

          dialog.dismiss();
          break;
        }

      case 3:
        {
          // Same external hand-off as mode 1; a missing handler is swallowed and the dialog still
          // closes.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          WebLinkClient client = (WebLinkClient) owner;
          try {
            ((LogicielPuissantMainPhyF2Nots) client.owner).startActivity(intent);
          } catch (ActivityNotFoundException e) {
          }

          dialog.dismiss();
          break;
        }

      default:
        {
          ShareAction share = (ShareAction) owner;
          // The chooser is started through the shared AdIntents helper with the share's context,
          // and this branch leaves the dialog open.
          AdIntents helper = AdServices.instance.intents;

          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_TEXT, url);

          Intent chooser = Intent.createChooser(intent, "Share via");

          helper.startActivity(share.context, chooser);
          break;
        }
    }
  }
}
