/*
 * Checks the sample size BitmapLoader picks for generated PNGs at size 800, and its null result
 * for a missing file.
 */
package app.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talsavo.babyphotomaker.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    private static Bitmap load(int width, int height) throws Exception {
        // The file is named after the width, so pictures of different widths get separate files.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + ".png");
        Screens.png(Screens.picture(width, height, Color.RED, Color.BLUE), file);
        return BitmapLoader.decodeSampledBitmap(file.getPath(), 800);
    }

    @Test
    public void halvesUntilTheLongerSideIsUnderTwiceTheSize() throws Exception {
        // 1700/2 = 850 is at least 800, so the image is halved once, then 425 stops it. For 1500,
        // 750 is already under 800, so it stays whole.
        assertEquals(850, load(1700, 40).getWidth());
        assertEquals(1500, load(40, 1500).getHeight());
        assertNull(BitmapLoader.decodeSampledBitmap("/no/such/file.png", 800));
    }
}
