/*
 * Loads a banner ad only when the device reports a connected network. canLoadAds reads the active
 * network from the connectivity service, and loadBannerAd either sends a default request to the
 * banner or removes the banner from the layout.
 */
package app.lib.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdHelper {

    private AdHelper() {
    }

    /** Ads are requested only while the device has a connected network. */
    public static boolean canLoadAds(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network when this is null, which the check below treats as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Loads a request into the screen's banner, or hides the banner when no ad can load. */
    public static void loadBannerAd(Activity activity, AdView adView) {
        if (canLoadAds(activity)) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            // GONE rather than INVISIBLE, so the empty banner takes no space.
            adView.setVisibility(View.GONE);
        }
    }
}
