/*
 * Switches the background eraser to auto-erase when its tool button is tapped. It clears the
 * highlight on the tool layout selected before, highlights the auto-erase layout and stores it as
 * the current tool. It then sets the activity's shared static mode flags so that only auto-erase
 * is on. Finally it refreshes the eraser view and swaps the brush seekbar for the threshold
 * control.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

class AutoEraseClickListener
  implements View.OnClickListener
{
  final Erase_Background_Activity activity;

  AutoEraseClickListener(Erase_Background_Activity host)
  {
    activity = host;
  }

  public void onClick(View view)
  {
    // A null toolLayout means there is no earlier tool highlight to reset.
    if (activity.toolLayout != null)
    {
      try
      {
        // Alpha 00 makes the earlier tool's background fully transparent, which removes its
        // highlight.
        activity.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        e.printStackTrace();
      }
      catch (ActivityNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (Resources.NotFoundException e)
      {
        e.printStackTrace();
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      catch (StackOverflowError e)
      {
        e.printStackTrace();
      }
      catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
    }
    // The auto-erase layout becomes the current tool, so a later selection that runs this same
    // reset clears its highlight.
    activity.toolLayout = ((LinearLayout)activity.findViewById(R.id.l_auto_erase));
    activity.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
    // Afterwards exactly one of the three static flags is true; being static, they are shared by
    // every instance of the activity.
    Erase_Background_Activity.drawMode = false;
    Erase_Background_Activity.eraseMode = false;
    Erase_Background_Activity.autoEraseMode = true;
    // The eraser view is told after all three flags are set.
    activity.eraserView.updateMode();
    activity.eraserView.clearTouch();
    activity.eraserView.refresh();
    // The brush seekbar gives way to the threshold control.
    activity.seekbarLayout.setVisibility(View.INVISIBLE);
    activity.thresholdLayout.setVisibility(View.VISIBLE);
  }
}
