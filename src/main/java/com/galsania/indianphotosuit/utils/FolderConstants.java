package com.galsania.indianphotosuit.utils;

// SKELETON: to be written for real.
public class FolderConstants {
    public static final String PHOTO_FOLDER = "Indian Photo Suit";
}
