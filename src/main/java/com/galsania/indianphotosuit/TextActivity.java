package com.galsania.indianphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written for real.
public class TextActivity extends AppCompatActivity {
    // Done hands the text, drawn on its background, to Edit_Photo_Activity through this field.
    static Bitmap textBitmap;
    String backgroundName, fontName;
    int backgroundColor, textColor;
    ImageView backgroundImage;
    EditText textInput;
    TextView hintText;
    View keyboardButton, bottomPanel, defaultTab;
    boolean tabSelected;

    void applyColor(int color, int target) {
    }

    void applyStyle(int style, int target) {
    }

    void applyOption(int value, int target) {
    }

    Bitmap decodeBitmap(Context context, int resId, int width, int height) {
        return null;
    }

    void selectTab(int id) {
    }

    void setupKeyboard() {
    }

    boolean mActivity(View rootView) {
        return false;
    }
}
