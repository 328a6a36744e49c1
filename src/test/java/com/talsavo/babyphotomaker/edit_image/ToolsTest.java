/*
 * Robolectric tests that open each editing tool from the editor's button, drive its controls,
 * press Done and read back the picture the editor then shows. openEditor builds a fresh editor on
 * a 200 by 100 red and blue picture before each test; the enhance test replaces it with a plain
 * orange one. backInEditor needs the tool to have finished, then pauses and resumes the editor so
 * that it shows the tool's result. Colours a tool computes can be off by rounding, so assertColor
 * compares them per channel within 2, while untouched pixels are compared exactly.
 */
package com.talsavo.babyphotomaker.edit_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.talsavo.babyphotomaker.R;
import com.talsavo.babyphotomaker.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Each tool, opened from the editor's button, and the picture that the editor shows after Done. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private ActivityController<PhotoEditor> editor;

    @Before
    public void openEditor() throws Exception {
        editor = Screens.editor(Screens.picture(200, 100, Color.RED, Color.BLUE));
    }

    /** The picture that the editor shows once the tool has finished and the editor is back. */
    private Bitmap backInEditor(android.app.Activity tool) {
        assertTrue(tool.isFinishing());
        // The editor is expected to refresh what it shows on resume, so this pause must come after
        // the tool has finished.
        editor.pause().resume();
        return ((BitmapDrawable) editor.get().imageView.getDrawable()).getBitmap();
    }

    private static void assertColor(int expected, int actual) {
        // Checks blue, green, red and alpha in turn at shifts 0, 8, 16 and 24. Since >> binds
        // tighter than &, each step takes one 8-bit channel. For example, expected 0xFF6C6C6C
        // against 0xFF6D6B6C passes, because no channel is off by more than 1.
        for (int shift = 0; shift <= 24; shift += 8) {
            int difference = (expected >> shift & 255) - (actual >> shift & 255);
            assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                    Math.abs(difference) <= 2);
        }
    }

    @Test
    public void enhanceAdjustmentsAccumulateUntilDone() throws Exception {
        // Both halves get the same orange, so the pixel checked does not depend on where the
        // halves meet.
        int orange = Color.rgb(200, 100, 50);
        editor = Screens.editor(Screens.picture(200, 100, orange, orange));
        CBSSActivity enhance = Screens.open(editor.get(), R.id.enhancer, CBSSActivity.class);
        Screens.slide(enhance.saturationSeek, false);
        Screens.slide(enhance.contrastSeek, true);

        // Held compare shows originalImageView over the adjusted picture. On release it becomes
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        Screens.touch(enhance.compareButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, enhance.originalImageView.getVisibility());
        Screens.touch(enhance.compareButton, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.INVISIBLE, enhance.originalImageView.getVisibility());

        enhance.doneButton.performClick();
        // Saturation 0 makes grey 118; contrast 2 on top of that gives 108. Contrast on the
        // original colour would not be grey.
        assertColor(Color.rgb(108, 108, 108), backInEditor(enhance).getPixel(10, 10));
    }

    @Test
    public void cropCutsTheDraggedRectangle() {
        CropActivity crop = Screens.open(editor.get(), R.id.crop, CropActivity.class);
        // The crop screen's picture area must be exactly as tall as the editor's
        // calibrationLayout.
        assertEquals(editor.get().calibrationLayout.getHeight(), crop.findViewById(R.id.rel).getHeight());
        // Corners in picture coordinates, (50,20) to (150,80), are mapped in place through the
        // image matrix into the view coordinates that touch events carry.
        float[] corners = {50, 20, 150, 80};
        crop.imageView.getImageMatrix().mapPoints(corners);
        Screens.touch(crop.imageView, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        Screens.touch(crop.imageView, MotionEvent.ACTION_MOVE, corners[2], corners[3]);
        Screens.touch(crop.imageView, MotionEvent.ACTION_UP, corners[2], corners[3]);
        assertColor(Color.YELLOW, ((BitmapDrawable) crop.imageView.getDrawable()).getBitmap().getPixel(50, 50));
        crop.doneButton.performClick();

        Bitmap shown = backInEditor(crop);
        // The crop is (150 - 50) by (80 - 20), 100 by 60, and starts at x = 50. So x = 45 and x =
        // 55 in it are x = 95 and x = 105 in the picture, either side of where red meets blue.
        assertEquals(100, shown.getWidth());
        assertEquals(60, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(45, 30));
        assertEquals(Color.BLUE, shown.getPixel(55, 30));
    }

    @Test
    public void cropTapWithoutDragKeepsThePicture() {
        Bitmap before = PhotoEditor.sharedBitmap;
        CropActivity crop = Screens.open(editor.get(), R.id.crop, CropActivity.class);
        // Down and up at one point make no rectangle, so Done must hand back the very same bitmap
        // instance.
        Screens.touch(crop.imageView, MotionEvent.ACTION_DOWN, 30, 30);
        Screens.touch(crop.imageView, MotionEvent.ACTION_UP, 30, 30);
        crop.doneButton.performClick();
        assertSame(before, backInEditor(crop));
    }

    @Test
    public void orientationRotatesLeftThenDone() {
        OrientationActivity orientation = Screens.open(editor.get(), R.id.orientation, OrientationActivity.class);
        orientation.leftRotateButton.performClick();
        orientation.doneButton.performClick();
        Bitmap shown = backInEditor(orientation);
        // A quarter turn swaps the sides, so 200 by 100 becomes 100 by 200.
        assertEquals(100, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // A quarter turn to the left takes the left half to the bottom.
        assertEquals(Color.BLUE, shown.getPixel(50, 50));
        assertEquals(Color.RED, shown.getPixel(50, 150));
    }

    @Test
    public void effectsTapReplacesTheEffectShownBefore() {
        EffectsActivity effects = Screens.open(editor.get(), R.id.effects, EffectsActivity.class);
        // Sepia is tapped first and then replaced by invert, so the result inverts the original
        // colours rather than the sepia tones. Red (255,0,0) on the left becomes cyan (0,255,255),
        // and blue at x = 150 becomes yellow.
        effects.sepiaButton.performClick();
        effects.invertButton.performClick();
        effects.doneButton.performClick();
        Bitmap shown = backInEditor(effects);
        assertColor(Color.CYAN, shown.getPixel(10, 10));
        assertColor(Color.YELLOW, shown.getPixel(150, 10));
    }

    @Test
    public void overlaysReplaceEachOther() {
        OverlaysActivity overlays = Screens.open(editor.get(), R.id.overlays, OverlaysActivity.class);
        overlays.firstButton.performClick();
        overlays.secondButton.performClick();
        overlays.doneButton.performClick();
        Bitmap shown = backInEditor(overlays);
        // Near the corner only the first overlay's circle lay; the centre holds the second's diamond.
        assertEquals(Color.RED, shown.getPixel(44, 22));
        int centre = shown.getPixel(90, 50);
        // The test needs red and green above 0 and blue below full, so neither the picture's plain
        // red nor its plain blue would pass.
        assertTrue(Color.blue(centre) < 255 && Color.red(centre) > 0 && Color.green(centre) > 0);
    }

    @Test
    public void framesDrawTheFrameOverTheEdges() {
        FramesActivity frames = Screens.open(editor.get(), R.id.frames, FramesActivity.class);
        frames.secondButton.performClick();
        frames.doneButton.performClick();
        Bitmap shown = backInEditor(frames);
        // x = 2 lies under the second frame's edge, whose colour is expected there within
        // rounding, while (50,50) must keep the picture's red exactly.
        assertColor(Color.rgb(0, 150, 136), shown.getPixel(2, 50));
        assertEquals(Color.RED, shown.getPixel(50, 50));
    }

    @Test
    public void borderTakesTheSliderWidthAndTheChosenColour() {
        BorderActivity border = Screens.open(editor.get(), R.id.border, BorderActivity.class);
        // Moving the slider to its end is expected to give the widest border; the sizes checked
        // below show 100 pixels on each side.
        Screens.slide(border.borderSeek, true);
        border.colorButton.performClick();
        // Idling the main looper lets the colour dialog show before getLatestDialog reads it; the
        // second idle lets the chosen colour reach the tool after OK.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        View hue = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // The top right of the saturation and brightness square is full saturation and full
        // brightness, and halfway down the hue bar is hue 180, so the chosen colour is cyan.
        Screens.touch(square, MotionEvent.ACTION_DOWN, square.getWidth(), 0);
        Screens.touch(hue, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Screens.touch(border.compareButton, MotionEvent.ACTION_DOWN, 1, 1);
        // Held compare shows originalBitmap, the picture without its border.
        assertSame(border.originalBitmap, ((BitmapDrawable) border.imageView.getDrawable()).getBitmap());
        Screens.touch(border.compareButton, MotionEvent.ACTION_UP, 1, 1);
        border.doneButton.performClick();

        Bitmap shown = backInEditor(border);
        // 200 + 2 * 100 by 100 + 2 * 100 means a 100-pixel border all round. (50,50) falls in the
        // cyan border, and (150,150) is picture pixel (50,50), which is red.
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());
        assertColor(Color.CYAN, shown.getPixel(50, 50));
        assertEquals(Color.RED, shown.getPixel(150, 150));
    }
}
