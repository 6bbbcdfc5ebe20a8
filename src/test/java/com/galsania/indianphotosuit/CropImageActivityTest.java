package com.galsania.indianphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.*;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
  static void click(Activity activity, String label) {
    ArrayList<View> found = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
  }

  Crop_Image_Activity start(String path) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Crop_Image_Activity.class).putExtra("path", path);
    return Robolectric.buildActivity(Crop_Image_Activity.class, intent).setup().get();
  }

  @Test
  public void ratioButtonsFixTheirRatioFreeLiftsItCancelCloses() throws Exception {
    Crop_Image_Activity activity = start(PickerImageActivityTest.jpeg(400, 300, 1).getPath());
    ViewGroup bar = activity.findViewById(R.id.crop_ratio_bar);
    assertEquals(17, bar.getChildCount());
    for (int i = 1; i < 17; i++) {
      String[] ratio = ((Button) bar.getChildAt(i)).getText().toString().split(":");
      bar.getChildAt(i).performClick();
      Bitmap crop = Crop_Image_Activity.cropImageView.getCroppedImage();
      assertEquals(Float.parseFloat(ratio[0]) / Float.parseFloat(ratio[1]), (float) crop.getWidth() / crop.getHeight(), 0.03f);
    }
    click(activity, "Free");
    // A free box is the photo less a tenth on each side.
    Bitmap free = Crop_Image_Activity.cropImageView.getCroppedImage();
    assertEquals(320 * 240, free.getWidth() * free.getHeight(), 2 * 560);
    click(activity, "Cancel");
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void photoThatDecodesToNothingShowsErrorAndCloses() {
    assertTrue(start("/no/such.jpg").isFinishing());
    assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
  }
}
