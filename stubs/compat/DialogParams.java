// Stand-in for a renamed library piece: the texts and button listeners of an alert dialog.
package compat;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogParams {
  public final Context context;
  public CharSequence title;
  public CharSequence message;
  public CharSequence positiveButtonText;
  public DialogInterface.OnClickListener positiveButtonListener;
  public CharSequence negativeButtonText;
  public DialogInterface.OnClickListener negativeButtonListener;

  public DialogParams(Context context) {
    this.context = context;
  }
}
