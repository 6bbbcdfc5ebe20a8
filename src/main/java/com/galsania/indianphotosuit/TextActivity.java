/*
 * Runs the text editor screen, where the user types into an EditText over an optional background.
 * Tabs switch between the soft keyboard and the font, colour, background and style panels. Grid
 * item listeners call back into methods such as applyColor and applyStyle, which change the input
 * and background views directly. A global-layout listener, attached through setupKeyboard, follows
 * the keyboard. Done draws the input's parent into the static textBitmap and finishes with
 * RESULT_OK.
 */
package com.galsania.indianphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galsania.indianphotosuit.text.FontAdapter;

import java.util.ArrayList;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    // Done hands the text, drawn on its background, to Edit_Photo_Activity through this field.
    static Bitmap textBitmap;
    String backgroundName, fontName;
    /**
     * textColor starts as the input's own colour and follows every colour applied to the text.
     * backgroundColor follows every colour applied to the background.
     */
    int backgroundColor, textColor;
    ImageView backgroundImage;
    EditText textInput;
    TextView hintText;
    View keyboardButton, bottomPanel, defaultTab;
    boolean tabSelected;
    // The keyboard button first, then each panel's tab; panels[i] belongs to tabs[i + 1].
    View[] tabs, panels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = findViewById(R.id.text_input);
        hintText = findViewById(R.id.text_hint);
        backgroundImage = findViewById(R.id.text_background);
        bottomPanel = findViewById(R.id.text_panel);
        keyboardButton = findViewById(R.id.laykeyboard);
        textColor = textInput.getCurrentTextColor();
        textInput.addTextChangedListener(new TextVisibilityWatcher(this));

        tabs = new View[]{keyboardButton, findViewById(R.id.text_tab_font), findViewById(R.id.text_tab_color),
                findViewById(R.id.text_tab_background), findViewById(R.id.text_tab_style)};
        panels = new View[]{findViewById(R.id.text_fonts), findViewById(R.id.text_color_panel),
                findViewById(R.id.text_background_panel), findViewById(R.id.text_styles)};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The font tab counts as the current panel tab until another panel tab is clicked.
        defaultTab = tabs[1];
        findViewById(R.id.text_done).setOnClickListener(this);
        findViewById(R.id.text_color_button).setOnClickListener(new TextColorButtonListener(this));
        findViewById(R.id.text_background_color_button).setOnClickListener(new ColorPickerClickListener(this));

        FontAdapter fontAdapter = new FontAdapter(this);
        GridView fonts = findViewById(R.id.text_fonts);
        fonts.setAdapter(fontAdapter);
        fonts.setOnItemClickListener(new FontItemClickListener(this, fontAdapter));

        ItemAdapter colors = new ItemAdapter(this, getResources().getIntArray(R.array.text_colors), null, false);
        GridView colorList = findViewById(R.id.text_colors);
        colorList.setAdapter(colors);
        colorList.setOnItemClickListener(new TextColorItemClickListener(this, colors));

        ItemAdapter styles = new ItemAdapter(this, getResources().getIntArray(R.array.text_styles),
                getResources().getStringArray(R.array.text_style_names), false);
        GridView styleList = findViewById(R.id.text_styles);
        styleList.setAdapter(styles);
        styleList.setOnItemClickListener(new TextStyleItemClickListener(this, styles));

        ItemAdapter options = new ItemAdapter(this, getResources().getIntArray(R.array.text_options),
                getResources().getStringArray(R.array.text_option_names), false);
        GridView optionList = findViewById(R.id.text_options);
        optionList.setAdapter(options);
        optionList.setOnItemClickListener(new ListItemClickListener(this, options));

        // StickerItemClickListener finds the background image by its position: btxt0, btxt1, ...
        ItemAdapter images = new ItemAdapter(this, new int[0], null, true);
        int id;
        // getIdentifier returns 0 for a missing name, and getCount grows with each add, so the
        // scan stops at the first gap. With btxt0 to btxt2 present and btxt3 missing, three items
        // are listed even if btxt4 exists.
        while ((id = getResources().getIdentifier("btxt" + images.getCount(), "drawable", getPackageName())) != 0) {
            images.add(id);
        }
        GridView imageList = findViewById(R.id.text_backgrounds);
        imageList.setAdapter(images);
        imageList.setOnItemClickListener(new StickerItemClickListener(this));

        textInput.post(new KeyboardSetupRunnable(this));
    }

    @Override
    public void onClick(View v) {
        // Done shares this listener with the tabs, so it is told apart by id before any tab logic
        // runs.
        if (v.getId() == R.id.text_done) {
            done();
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Set before the keyboard shows, so KeyboardVisibilityListener does not bring a panel back
        // while the keyboard is still coming up.
        tabSelected = true;
        selectTab(v.getId());
        // The keyboard tab shows no panel; the panel area is made invisible, keeping its space,
        // while the keyboard comes up.
        if (v == keyboardButton) {
            bottomPanel.setVisibility(View.INVISIBLE);
            textInput.requestFocus();
            inputManager.showSoftInput(textInput, 0);
            return;
        }
        // The panel comes back when the keyboard that this click hides is gone.
        defaultTab = v;
        inputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        for (int i = 0; i < panels.length; i++) {
            // A click on the colour tab, tabs[2], shows panels[1] and sets the other three panels
            // to GONE.
            panels[i].setVisibility(tabs[i + 1] == v ? View.VISIBLE : View.GONE);
        }
        bottomPanel.setVisibility(View.VISIBLE);
    }

    void done() {
        // The parent is drawn as a whole, so every view it holds goes into the bitmap at the
        // parent's laid-out size. Before layout that size is zero, and createBitmap throws.
        View frame = (View) textInput.getParent();
        // The cursor and the composing underline are cleared first so they are not drawn into the
        // bitmap.
        textInput.setCursorVisible(false);
        textInput.clearComposingText();
        textBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(textBitmap));
        // The caller reads textBitmap after this RESULT_OK; the bitmap stays in the static field
        // after finish.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Target 2 means the text. Any other target paints the background colour, drops the background
     * image and sets backgroundName to "0".
     */
    void applyColor(int color, int target) {
        if (target == 2) {
            textColor = color;
            textInput.setTextColor(color);
            return;
        }
        backgroundName = "0";
        backgroundColor = color;
        backgroundImage.setImageBitmap(null);
        backgroundImage.setBackgroundColor(color);
        backgroundImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only target 2 is styled, and other targets are ignored. Typeface.create keeps the current
     * family and applies the style, so Typeface.BOLD on the chosen font gives its bold form.
     */
    void applyStyle(int style, int target) {
        if (target == 2) {
            textInput.setTypeface(Typeface.create(textInput.getTypeface(), style));
        }
    }

    // The option list's values are opacities from 0 to 255.
    void applyOption(int value, int target) {
        (target == 1 ? backgroundImage : textInput).setAlpha(value / 255f);
    }

    /**
     * Decodes the resource at full size, then scales it with filtering to exactly width by height,
     * so the aspect ratio is not kept.
     */
    Bitmap decodeBitmap(Context context, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    void selectTab(int id) {
        for (View tab : tabs) {
            tab.setSelected(tab.getId() == id);
        }
    }

    void setupKeyboard() {
        textInput.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    // The keyboard is up when it covers more than a quarter of the window.
    boolean isKeyboardShown(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Example: a root height of 1920 and a visible frame height of 1000 give 920, which is
        // above 1920 / 4 = 480, so the keyboard counts as shown.
        return rootView.getHeight() - visible.height() > rootView.getHeight() / 4;
    }

    // Integer items shown by their names, or else as drawables or as colours.
    static class ItemAdapter extends ArrayAdapter<Integer> {
        final String[] names;
        final boolean drawables;

        ItemAdapter(Context context, int[] values, String[] names, boolean drawables) {
            // A fresh ArrayList is passed so that add works; an adapter built on a plain array
            // holds a fixed-size list whose add throws.
            super(context, R.layout.text_item, new ArrayList<Integer>());
            for (int value : values) {
                add(value);
            }
            this.names = names;
            this.drawables = drawables;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The base class inflates text_item, reusing convertView when given, and fills its
            // text with the item's number; the layout's root must be a TextView.
            TextView view = (TextView) super.getView(position, convertView, parent);
            if (names != null) {
                view.setText(names[position]);
            } else if (drawables) {
                // The number set by the base class is cleared so only the colour or drawable
                // shows. The background is set on every call because views are reused.
                view.setText(null);
                view.setBackgroundResource(getItem(position));
            } else {
                view.setText(null);
                view.setBackgroundColor(getItem(position));
            }
            return view;
        }
    }
}
