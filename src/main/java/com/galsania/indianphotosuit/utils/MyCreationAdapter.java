/*
 * Fills the saved-photos grid from a list of file paths. Each cell loads its file with Glide,
 * center-cropped, and a tap calls the activity's openImage with that path.
 */
package com.galsania.indianphotosuit.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsania.indianphotosuit.My_Photo_Creation_Activity;
import com.galsania.indianphotosuit.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the saved photos; a tap hands the photo's path to My_Photo_Creation_Activity.
 */
public class MyCreationAdapter extends BaseAdapter {
    final My_Photo_Creation_Activity activity;
    /**
     * The caller's list itself is kept, not a copy, so later changes to it show once the grid
     * redraws.
     */
    final ArrayList<String> paths;

    public MyCreationAdapter(My_Photo_Creation_Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.creation_item, parent, false);
        }
        final String path = paths.get(position);
        // Glide cancels any earlier load into a reused ImageView before starting this one, so a
        // recycled cell does not show an older photo.
        Glide.with(activity).load(new File(path)).centerCrop().into((ImageView) convertView.findViewById(R.id.creation_image));
        convertView.setOnClickListener(v -> activity.openImage(path));
        return convertView;
    }
}
