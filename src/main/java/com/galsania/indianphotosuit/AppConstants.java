/*
 * Holds app-wide static strings: a font file name, two web links and the share message, which the
 * share listeners join to appUrl with a single space.
 */
package com.galsania.indianphotosuit;

public class AppConstants {
    public static String fontFileName = "font3.ttf";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public static String appUrl = "https://play.google.com/store/apps/details?id=com.example.indianphotosuit";
    public static String shareText = "Hey! Check Out Photo Suit;British Photo Suit Editor Application changes your simple photo to stylish photo in the different stylish.";

}
