/*
 * Stand-in for GPUImage's base filter. GPUImage renders with OpenGL ES and native code, which
 * cannot run here, so each stand-in filter computes what its shader would on the CPU with
 * android.graphics. The base filter passes the image through unchanged.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImageFilter {

    /** Returns a new bitmap: the image as this filter renders it. */
    Bitmap render(Bitmap image) {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        ColorMatrix matrix = colorMatrix();
        if (matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        new Canvas(result).drawBitmap(image, 0, 0, paint);
        return result;
    }

    /** The filter's colour transform on 0-255 channels; null leaves the colours as they are. */
    ColorMatrix colorMatrix() {
        return null;
    }

    /** A matrix that scales red, green and blue by scale and then adds offset. */
    static ColorMatrix scaleAndOffset(float scale, float offset) {
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }
}
