package com.galsania.indianphotosuit;

import android.graphics.Bitmap;
import android.os.Environment;

import com.galsania.indianphotosuit.utils.FolderConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves an edited picture as a JPEG in the photo folder and keeps its path and bitmap for the
 * share screen.
 */
class ImageSaver {
    static String savedPath;
    static Bitmap savedBitmap;

    /** Returns the saved file's path, or null when it could not be written. */
    static String save(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), FolderConstants.PHOTO_FOLDER);
        // An existing folder is fine. If the folder cannot be made, opening the file fails and the
        // IOException path returns null.
        folder.mkdirs();
        File file = new File(folder, "Photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false compress is thrown so that it shares the cleanup below.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file.
            file.delete();
            return null;
        }
        // Set only on success; after a failure the previous values stay.
        savedPath = file.getPath();
        savedBitmap = bitmap;
        return savedPath;
    }
}
