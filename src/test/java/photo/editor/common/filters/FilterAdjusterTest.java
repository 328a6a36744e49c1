/*
 * Checks that FilterAdjuster's adjuster at 50 leaves each of four FilterFactory filters neutral,
 * and that at 100 it changes the picture. render draws through a GPUImageView whose capture gives
 * the filter's rendering at the picture's own size. Because the same filter is adjusted between
 * renders, each new value must show in the next rendering.
 */
package photo.editor.common.filters;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.talsavo.babyphotomaker.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gpu.tools.image.filter.FilterFactory;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class FilterAdjusterTest {

    private static Bitmap render(Context context, Bitmap picture, GPUImageFilter filter) throws Exception {
        GPUImageView view = new GPUImageView(context);
        view.setImage(picture);
        view.setFilter(filter);
        return view.capture();
    }

    @Test
    public void fiftyLeavesThePictureAndAHundredChangesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only red, green and blue are compared, each within 1. The filters used here leave the
        // image as it is at brightness 0, contrast 1, saturation 1 and sharpness 0, so 50 must map
        // to those values.
        Bitmap picture = Screens.picture(8, 8, Color.rgb(60, 120, 180), Color.rgb(200, 90, 30));
        int before = picture.getPixel(3, 3);
        for (FilterType type : new FilterType[]{FilterType.CONTRAST, FilterType.BRIGHTNESS,
                FilterType.SATURATION, FilterType.SHARPEN}) {
            GPUImageFilter filter = FilterFactory.createFilter(context, type);
            FilterAdjuster.Adjuster adjuster = new FilterAdjuster(filter).adjuster;
            adjuster.adjust(50);
            int after = render(context, picture, filter).getPixel(3, 3);
            for (int shift = 0; shift <= 16; shift += 8) {
                assertTrue(type + " at 50", Math.abs((before >> shift & 255) - (after >> shift & 255)) <= 1);
            }
            adjuster.adjust(100);
            // SHARPEN changes a pixel only where a neighbour differs from it, so this check relies
            // on (3,3) having such a neighbour in Screens.picture's layout.
            assertNotEquals(type + " at 100", before, render(context, picture, filter).getPixel(3, 3));
        }
    }
}
