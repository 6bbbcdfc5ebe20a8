/*
 * Receives the color confirmed in the text color dialog and passes it to the activity's applyColor
 * with the value 2. Cancelling leaves everything unchanged.
 */
package com.galsania.indianphotosuit;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener
  implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  final TextColorButtonListener owner;

  TextColorListener(TextColorButtonListener host)
  {
    owner = host;
  }

  @Override
  public void onCancel(AmbilWarnaDialog dialog)
  {
  }

  @Override
  public void onOk(AmbilWarnaDialog dialog, int color)
  {
    owner.activity.applyColor(color, 2);
  }
}
