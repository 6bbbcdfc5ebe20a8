/*
 * Opens an AmbilWarna color dialog that starts at the activity's current textColor; the chosen
 * color comes back through TextColorListener.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorButtonListener
  implements View.OnClickListener
{
  final TextActivity activity;

  TextColorButtonListener(TextActivity host)
  {
    activity = host;
  }

  public void onClick(View view)
  {
    new AmbilWarnaDialog(activity, activity.textColor, new TextColorListener(this)).show();
  }
}
