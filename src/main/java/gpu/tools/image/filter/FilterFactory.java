/*
 * Turns a FilterType into a new GPUImage filter. Each call returns a fresh object, so callers
 * never share filter state through it.
 */
package gpu.tools.image.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

import photo.editor.common.filters.FilterType;

public final class FilterFactory {

    private FilterFactory() {
    }

    /** Makes the filter of the given type; the adjustable ones start at their neutral value. */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // A null type throws NullPointerException from the switch.
        switch (type) {
            case CONTRAST:
                // 1.0 for contrast and saturation and 0.0 for brightness and sharpness are the
                // values FilterAdjuster reaches at 50.
                return new GPUImageContrastFilter(1.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case SHARPEN:
                return new GPUImageSharpenFilter(0.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            // INVERT, and any type that has no case of its own, gets the invert filter.
            default:
                return new GPUImageColorInvertFilter();
        }
    }
}
