/*
 * Stand-in for GPUImage's brightness filter (see GPUImageFilter): brightness, -1 to 1, is added to
 * each channel; 0 leaves the image as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    ColorMatrix colorMatrix() {
        return scaleAndOffset(1, 255 * brightness);
    }
}
