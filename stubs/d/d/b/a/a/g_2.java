/*
 * Stand-in for the ad SDK's interstitial ad, under the obfuscated name that PhotoEditor uses. Ad
 * services are not rebuilt and nothing goes over the network: a load marks the ad loaded, and
 * showing it only logs and uses the load up.
 */
package d.d.b.a.a;

import android.content.Context;
import android.util.Log;

public final class g_2 {

    public final Loader a_27 = new Loader();

    public g_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a_27.adUnitId = adUnitId;
    }

    /** True while a loaded ad waits to be shown. */
    public boolean a_20() {
        return a_27.loaded;
    }

    public static final class Loader {
        String adUnitId;
        boolean loaded;

        /** Loads an ad for the request. */
        public void a(c_2.TestDevices request) {
            loaded = true;
        }

        /** Shows the loaded ad. */
        public void a_20() {
            Log.i("g_2", "interstitial " + adUnitId + " shown");
            loaded = false;
        }
    }
}
