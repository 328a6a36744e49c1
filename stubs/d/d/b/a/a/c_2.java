/*
 * Stand-in for the ad SDK's ad request, under the obfuscated name that PhotoEditor uses. Ad
 * services are not rebuilt: a request only carries the test device ids that it names.
 */
package d.d.b.a.a;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

    public final TestDevices a;

    c_2(TestDevices devices) {
        a = devices;
    }

    /** The request builder. */
    public static final class a_2 {
        public final TestDevices a = new TestDevices();

        public c_2 a() {
            return new c_2(a);
        }
    }

    /** The ids of the devices that are to get test ads. */
    public static final class TestDevices {
        final List<String> ids = new ArrayList<>();

        public void a(String deviceId) {
            ids.add(deviceId);
        }
    }
}
