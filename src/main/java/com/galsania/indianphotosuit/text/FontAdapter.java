/*
 * Lists the .ttf fonts at the top level of the app's assets, loading each into a Typeface once in
 * the constructor. The grid shows each font's file name drawn in that font, and getItem returns
 * the file name.
 */
package com.galsania.indianphotosuit.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsania.indianphotosuit.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The .ttf files in assets; each item is a file name, shown in its own font.
 */
public class FontAdapter extends BaseAdapter {
    final Context context;
    final List<String> fonts = new ArrayList<>();
    /**
     * Kept parallel to fonts: index i of both lists belongs to the same asset.
     */
    final List<Typeface> typefaces = new ArrayList<>();

    public FontAdapter(Context context) {
        this.context = context;
        try {
            // list("") returns only the top level of assets, so fonts in subfolders are not found.
            for (String name : context.getAssets().list("")) {
                // The check is case-sensitive, so a file named FONT.TTF is skipped.
                if (name.endsWith(".ttf")) {
                    fonts.add(name);
                    typefaces.add(Typeface.createFromAsset(context.getAssets(), name));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.text_item, parent, false);
        }
        view.setText(fonts.get(position));
        view.setTypeface(typefaces.get(position));
        return view;
    }
}
