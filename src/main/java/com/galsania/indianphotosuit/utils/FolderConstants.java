package com.galsania.indianphotosuit.utils;

/** The folder, under external storage, that edited photos are saved in and listed from. */
public class FolderConstants {
    /**
     * Renaming this hides photos already saved under the old folder name.
     */
    public static final String PHOTO_FOLDER = "Photo Suit";
}
