/*
 * Holds app-wide static state: a shared bitmap list and the selected design page index, plus ad
 * placement id strings.
 */
package com.veldara.photo.editor.Constants;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Constants {

    /**
     * Null until some code assigns a list.
     */
    public  static ArrayList<Bitmap> bitmapArrayList;
    public  static int selectedDesignPage = 0;

    public static String FBInterstetial = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String FBBanner = "YOUR_BANNER_PLACEMENT_ID";
    public static String FBTestInterstetial = "IMG_16_9_APP_INSTALL#YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String FBTestBanner = "IMG_16_9_APP_INSTALL#YOUR_BANNER_PLACEMENT_ID";
}
