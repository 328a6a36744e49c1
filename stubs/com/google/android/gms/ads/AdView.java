/*
 * Stand-in for the ad SDK's banner view. Ad services are not rebuilt: a loaded banner is a plain
 * grey strip, and nothing goes over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request goes unused here; the SDK fetches a banner with it.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }

    /** Nothing was fetched, so there is nothing to release. */
    public void destroy() {
    }
}
