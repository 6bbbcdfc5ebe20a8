package com.galsania.indianphotosuit;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Forwards the colour chosen in the dialog to the background; cancelling changes nothing.
 */
class BackgroundColorListener
  implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  final ColorPickerClickListener owner;

  BackgroundColorListener(ColorPickerClickListener paramOkListener)
  {
    owner = paramOkListener;
  }

  @Override
  public void onCancel(AmbilWarnaDialog paramAmbilWarnaDialog)
  {
  }

  @Override
  public void onOk(AmbilWarnaDialog paramAmbilWarnaDialog, int paramInt)
  {
    // Target 1 is the background colour, while TextColorListener uses 2.
    owner.activity.applyColor(paramInt, 1);
  }
}
