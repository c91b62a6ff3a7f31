package com.veldara.photo.editor;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.veldara.photo.editor.Constants.Constants;

/**
 * Holds the one interstitial of the app (ad unit Constants.FBInterstetial) and the flag that lets
 * a ready ad show on every other save.
 */
public class Fb_InterstitalAds {

    private static Fb_InterstitalAds instance;
    private static MaxInterstitialAd interstitialAd;

    /**
     * Flipped by toggle_ad_check on each save; the ad shows only while it is set.
     */
    public static boolean show_ad = false;

    public static Fb_InterstitalAds getInstance() {
        if (instance == null) {
            instance = new Fb_InterstitalAds();
        }
        return instance;
    }

    public void LoadFacebookInterstitial(Activity activity) {
        interstitialAd = new MaxInterstitialAd(Constants.FBInterstetial, activity);
        interstitialAd.loadAd();
    }

    /**
     * Null until LoadFacebookInterstitial has run.
     */
    public static MaxInterstitialAd get_interstitial() {
        return interstitialAd;
    }

    public static void toggle_ad_check() {
        show_ad = !show_ad;
    }
}
