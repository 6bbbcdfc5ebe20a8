/*
 * Receives the color confirmed in the AmbilWarna dialog and passes it to the owner's activity
 * through applyColor with the value 1. Cancelling the dialog changes nothing.
 */
package com.galsania.indianphotosuit;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener
  implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  final ColorPickerClickListener owner;

  BackgroundColorListener(ColorPickerClickListener host)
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
    owner.activity.applyColor(color, 1);
  }
}
