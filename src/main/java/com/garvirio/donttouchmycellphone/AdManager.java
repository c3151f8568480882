/*
 * Keeps one lazily created AdManager in a static field and, through it, one interstitial at a
 * time: createAd builds and requests a new ad, replacing any earlier one, while getAd returns null
 * until createAd has run.
 */
package com.garvirio.donttouchmycellphone;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private static AdManager adManager;
    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }

    // Preloads the next interstitial, handed out later by getAd()
    public void createAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getAd() {
        return interstitialAd;
    }
}
