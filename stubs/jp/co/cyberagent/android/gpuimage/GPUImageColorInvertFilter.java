/*
 * Stand-in for GPUImage's colour invert filter (see GPUImageFilter): each channel c becomes
 * 255 - c.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    @Override
    ColorMatrix colorMatrix() {
        return scaleAndOffset(-1, 255);
    }
}
