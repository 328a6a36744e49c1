/*
 * Wraps a GPUImage filter in an Adjuster that turns a 0-100 percentage into the filter's parameter
 * by linear interpolation. The filter's type is checked once, in the constructor. The chosen
 * Adjuster keeps a reference to that filter, so each later adjust call changes the filter in
 * place.
 */
package photo.editor.common.filters;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 * Maps a slider's 0-100 onto a filter's range, with 50 at the value that leaves the image as it
 * is. adjuster is null for a filter that has nothing to adjust.
 */
public class FilterAdjuster {

    public interface Adjuster {
        void adjust(int percentage);
    }

    /**
     * Callers must check for null before calling adjust.
     */
    public final Adjuster adjuster;

    public FilterAdjuster(final GPUImageFilter filter) {
        if (filter instanceof GPUImageContrastFilter) {
            adjuster = new Adjuster() {
                public void adjust(int percentage) {
                    ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
                }
            };
        } else if (filter instanceof GPUImageBrightnessFilter) {
            adjuster = new Adjuster() {
                public void adjust(int percentage) {
                    ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
                }
            };
        } else if (filter instanceof GPUImageSaturationFilter) {
            adjuster = new Adjuster() {
                public void adjust(int percentage) {
                    ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
                }
            };
        } else if (filter instanceof GPUImageSharpenFilter) {
            adjuster = new Adjuster() {
                public void adjust(int percentage) {
                    ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
                }
            };
        } else {
            adjuster = null;
        }
    }

    private static float range(int percentage, float start, float end) {
        // Linear: sharpness at 25 gives -4 + 8 * 25 / 100 = -2, 0 gives the start, and 100 gives
        // the end. Values outside 0-100 are not clamped and go past the range.
        return start + (end - start) * percentage / 100.0f;
    }
}
