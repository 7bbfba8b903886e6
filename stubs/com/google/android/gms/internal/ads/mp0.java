// Stand-in for a renamed library piece: an alert dialog builder. Field m holds the dialog's
// DialogParams, m(text, listener) sets the positive button and g() creates an AppCompat AlertDialog.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import compat.DialogParams;

public final class mp0 {
  public final DialogParams m;

  public mp0(Context context) {
    m = new DialogParams(context);
  }

  public mp0 m(CharSequence text, DialogInterface.OnClickListener listener) {
    m.positiveButtonText = text;
    m.positiveButtonListener = listener;
    return this;
  }

  public AlertDialog g() {
    return new AlertDialog.Builder(m.context)
        .setTitle(m.title)
        .setMessage(m.message)
        .setPositiveButton(m.positiveButtonText, m.positiveButtonListener)
        .setNegativeButton(m.negativeButtonText, m.negativeButtonListener)
        .create();
  }
}
