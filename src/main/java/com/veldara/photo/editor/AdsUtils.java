package com.veldara.photo.editor;

import android.content.Context;

/**
 * Ads are shown only to installs that came from the Play Store.
 */
public class AdsUtils {

    private static final String PLAY_STORE = "com.android.vending";

    /**
     * True only when the package manager names the Play Store as the app's installer.
     */
    public static boolean verifyInstallerId(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return PLAY_STORE.equals(installer);
    }
}
