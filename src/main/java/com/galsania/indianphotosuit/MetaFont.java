/*
 * A TextView that switches to the bundled font3.ttf asset whenever it is built with XML
 * attributes. A view created in code with only a Context keeps the default typeface.
 */
package com.galsania.indianphotosuit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MetaFont extends androidx.appcompat.widget.AppCompatTextView {

    private static final int[] TEXT_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.text,
            android.R.attr.textColor
    };

    public MetaFont(final Context context) {
        super(context);
        applyFontAttributes(null);
    }
    public MetaFont(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }
    public MetaFont(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttributes(attrs);
    }

    /**
     * Applies the bundled font when the view is inflated from XML.
     */
    private void applyFontAttributes(final AttributeSet attrs) {
        // The single-argument constructor passes null, so it returns here before any font is
        // loaded.
        if (attrs == null) {
            return;
        }

        final TypedArray a = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);

        // The typeface is created from assets again for every inflated instance.
        final Typeface font = Typeface.createFromAsset(getContext().getAssets(),"font3.ttf");
        setTypeface(font);

        // The TypedArray is recycled after use, as the framework requires for arrays from
        // obtainStyledAttributes.
        a.recycle();
    }

}
