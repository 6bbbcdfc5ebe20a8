package com.galsania.indianphotosuit;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Forwards the colour chosen in the dialog to the text screen; cancelling changes nothing.
 */
class TextColorListener
  implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  final TextColorButtonListener owner;

  TextColorListener(TextColorButtonListener paramOkListener)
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
    // Target 2 is the text colour, while BackgroundColorListener uses 1.
    owner.activity.applyColor(paramInt, 2);
  }
}
