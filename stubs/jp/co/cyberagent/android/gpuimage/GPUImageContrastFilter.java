/*
 * Stand-in for GPUImage's contrast filter (see GPUImageFilter): each channel moves away from or
 * towards mid-grey, (c - 0.5) * contrast + 0.5; 1.0 leaves the image as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends GPUImageFilter {

    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    ColorMatrix colorMatrix() {
        return scaleAndOffset(contrast, 127.5f * (1 - contrast));
    }
}
