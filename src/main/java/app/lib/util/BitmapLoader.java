/*
 * Decodes a large image file at reduced size. It reads the file's bounds first, then decodes with
 * a power-of-two sample size.
 */
package app.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Decodes the image file at path, sampled down by a power of two so that its longer side
     * stays below twice size: a 3200x2400 photo with size 800 is read as 800x600, a 1000x500 one
     * whole. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longerSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubling stops once another halving would bring the longer side under size: 3200 at size
        // 800 tries 2 and 4, then stops because 3200/8 = 400.
        while (longerSide / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
