package com.example.raj.pixeleffect.util;

/**
 * Static values the screens read: the ad unit ids, the app's name and its store page.
 */
public class Glob {
    public static String googgleappid = "pixel-effect-admob-app";
    public static String facbook_bane = "pixel-effect-facebook-banner";
    /**
     * ShareActivityTest expects the interstitial and rewarded logs to name these two ids exactly.
     */
    public static String facebook_inter = "pixel-effect-facebook-interstitial";
    public static String goglerewar = "pixel-effect-admob-rewarded";
    public static String app_name = "Pixel Effect";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.raj.pixeleffect";
}
