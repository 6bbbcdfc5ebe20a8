/*
 * Exercises TextActivity's text editor under Robolectric with native graphics on a fixed 360x640dp
 * xhdpi screen, so views get real sizes and bitmaps hold real pixels. The helpers click a view or
 * a grid item and then drain the main looper, so posted work has run before anything is asserted.
 * pickColour drives the colour-picker dialog by sending touches at fractions of its views' sizes.
 * Tests read the activity's fields directly to check fonts, styles, backgrounds, opacity and which
 * bottom panel is showing. The last test reads the rendered bitmap handed back through the static
 * textBitmap.
 */
package com.galsania.indianphotosuit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextActivityTest {
    TextActivity a;

    @Before
    public void start() {
        a = Robolectric.buildActivity(TextActivity.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    GridView pick(int list, int position) {
        GridView grid = a.findViewById(list);
        // getChildAt counts from the first visible child, so position matches the adapter position
        // only while the grid is scrolled to its top. The item id passed is the position itself.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        return grid;
    }

    // Picks full saturation and brightness at the hue bar's height fraction, then presses OK.
    void pickColour(int button, float hueAt) {
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // hueAt is a fraction of the hue bar's height. The done test uses 0 for red text and 5/6
        // for a yellow background.
        touch(dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue), 0, hueAt);
        touch(dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), 1, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    void touch(View v, float x, float y) {
        // Sends only an ACTION_DOWN at the scaled point, so x = 1 lands on the right edge. The
        // view must already be laid out, or its width and height are 0 and every touch lands at
        // the corner.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * v.getWidth(), y * v.getHeight(), 0));
    }

    @Test
    public void hintShowsOnlyWhileTextIsEmpty() {
        assertEquals(View.VISIBLE, a.hintText.getVisibility());
        a.textInput.setText("Hello");
        assertEquals(View.GONE, a.hintText.getVisibility());
        a.textInput.setText("");
        assertEquals(View.VISIBLE, a.hintText.getVisibility());
    }

    @Test
    public void fontListSetsTheFont() {
        click(R.id.text_tab_font);
        Object before = a.textInput.getTypeface();
        GridView fonts = pick(R.id.text_fonts, 0);
        // The font grid holds one entry, so position 0 is font3.ttf. assertNotSame checks that a
        // new Typeface object was set, not that it looks different.
        assertEquals(1, fonts.getCount());
        assertEquals("font3.ttf", a.fontName);
        assertNotSame(before, a.textInput.getTypeface());
    }

    @Test
    public void backgroundImageThenColourListReplacesIt() {
        click(R.id.text_tab_background);
        // Six backgrounds are listed, and position 2 is btxt2. Its image is scaled to the input's
        // width, and the pixel at (1, 1) is the solid 0xFFC8E6C9.
        assertEquals(6, pick(R.id.text_backgrounds, 2).getCount());
        Bitmap image = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        assertEquals(a.textInput.getWidth(), image.getWidth());
        assertEquals(0xFFC8E6C9, image.getPixel(1, 1));
        assertEquals("btxt2", a.backgroundName);

        click(R.id.text_tab_color);
        pick(R.id.text_colors, 2);
        // Choosing a colour keeps the BitmapDrawable but with a null bitmap. Position 2 paints
        // 0xFFF44336 behind it instead, and the view stays visible.
        assertNull(((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap());
        assertEquals(0xFFF44336, ((ColorDrawable) a.backgroundImage.getBackground()).getColor());
        assertEquals(View.VISIBLE, a.backgroundImage.getVisibility());
    }

    @Test
    public void styleListStylesTextAndOptionListSetsBackgroundOpacity() {
        click(R.id.text_tab_style);
        pick(R.id.text_styles, 1);
        assertTrue(a.textInput.getTypeface().isBold());
        pick(R.id.text_styles, 2);
        // Style 2 replaces bold with italic rather than adding to it.
        assertFalse(a.textInput.getTypeface().isBold());
        assertTrue(a.textInput.getTypeface().isItalic());

        click(R.id.text_tab_background);
        pick(R.id.text_options, 2);
        // Option 2 sets opacity 128 out of 255 on the background view only. The text view stays
        // fully opaque.
        assertEquals(128 / 255f, a.backgroundImage.getAlpha(), 0.001);
        assertEquals(1f, a.textInput.getAlpha(), 0);
    }

    @Test
    public void tabsAndKeyboardShowOnePanelAtATime() {
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE));
        View[] panels = {a.findViewById(R.id.text_fonts), a.findViewById(R.id.text_color_panel),
                a.findViewById(R.id.text_background_panel), a.findViewById(R.id.text_styles)};
        // It opens on the keyboard, and layouts while the keyboard comes up bring no panel back.
        a.textInput.getRootView().requestLayout();
        idle();
        assertTrue(keyboard.isSoftInputVisible());
        assertTrue(a.keyboardButton.isSelected());
        assertEquals(View.INVISIBLE, a.bottomPanel.getVisibility());

        click(R.id.text_tab_color);
        assertFalse(keyboard.isSoftInputVisible());
        assertFalse(a.keyboardButton.isSelected());
        assertTrue(a.findViewById(R.id.text_tab_color).isSelected());
        assertEquals(View.VISIBLE, a.bottomPanel.getVisibility());
        for (View panel : panels) {
            // Exactly one of the four panels is visible: index 1, the colour panel, matching the
            // selected tab.
            assertEquals(panel == panels[1], panel.getVisibility() == View.VISIBLE);
        }

        click(R.id.laykeyboard);
        assertTrue(keyboard.isSoftInputVisible());
        assertEquals(View.INVISIBLE, a.bottomPanel.getVisibility());
        // Once the keyboard has been up (KeyboardVisibilityListener cleared tabSelected) and goes
        // down, the last panel comes back.
        a.tabSelected = false;
        a.textInput.getRootView().requestLayout();
        idle();
        assertFalse(keyboard.isSoftInputVisible());
        assertEquals(View.VISIBLE, a.bottomPanel.getVisibility());
        assertTrue(a.findViewById(R.id.text_tab_color).isSelected());
    }

    @Test
    public void doneHandsBoldRedTextOnYellowToTheEditor() {
        a.textInput.setText("Hello");
        click(R.id.text_tab_style);
        pick(R.id.text_styles, 1);
        click(R.id.text_tab_color);
        // Hue 0 gives red text, and 5/6 of the bar gives a yellow background. Both use full
        // saturation and brightness.
        pickColour(R.id.text_color_button, 0);
        pickColour(R.id.text_background_color_button, 5 / 6f);
        // Done finishes the activity with RESULT_OK and leaves the rendered text in
        // TextActivity.textBitmap.
        click(R.id.text_done);

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap b = TextActivity.textBitmap;
        int red = 0, yellow = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // Opaque, full red, no blue: yellow, red or an edge between them.
                assertEquals(0xFFFF0000, p & 0xFFFF00FF);
                red += p == 0xFFFF0000 ? 1 : 0;
                yellow += p == 0xFFFFFF00 ? 1 : 0;
            }
        }
        // More than 1000 pure red pixels shows that the text was drawn. Twice as many yellow ones
        // shows that the background fills most of the image.
        assertTrue(red > 1000 && yellow > 2 * red);
    }
}
