/*
 * Resizes a RelativeLayout just before its next draw. On the first pre-draw pass it unregisters
 * itself so it runs once, writes the given width and height into the layout params, and requests a
 * new layout.
 */
package com.galsania.indianphotosuit;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class ResizeOnPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final Erase_Background_Activity activity;
  final RelativeLayout layout;
  final int width;
  final int height;

  ResizeOnPreDrawListener(Erase_Background_Activity host, RelativeLayout paintLayout, int newWidth, int newHeight)
  {
    activity = host;
    layout = paintLayout;
    width = newWidth;
    height = newHeight;
  }

  public boolean onPreDraw()
  {
    layout.getViewTreeObserver().removeOnPreDrawListener(this);
    layout.getMeasuredHeight();
    layout.getMeasuredWidth();
    layout.getLayoutParams().width = width;
    layout.getLayoutParams().height = height;
    layout.requestLayout();
    return true;
  }
}
