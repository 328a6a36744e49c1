/*
 * Stand-in for the ad SDK's interstitial ad. Ad services are not rebuilt and nothing goes over the
 * network: a load marks the ad loaded, and showing it only logs and uses the load up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        // Marked loaded at once here, whereas the SDK loads asynchronously.
        loaded = true;
    }

    /** True while a loaded ad waits to be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        Log.i("InterstitialAd", "interstitial " + adUnitId + " shown");
        loaded = false;
    }
}
