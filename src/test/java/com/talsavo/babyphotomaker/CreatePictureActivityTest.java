/*
 * Drives the launcher and PhotoEditor under Robolectric to check three routes a picture takes:
 * picked with the system picker, shared into the app, and returned by the editor's done button.
 * Screens builds the activities and feeds results, and the assertions compare the bitmaps the
 * image views show.
 */
package com.talsavo.babyphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.talsavo.babyphotomaker.edit_image.OrientationActivity;
import com.talsavo.babyphotomaker.edit_image.PhotoEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreatePictureActivityTest {

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable throws ClassCastException.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void pickedPhotoOpensInTheEditor() throws Exception {
        CreatePictureActivity launcher = Screens.launcher(new Intent(Intent.ACTION_MAIN)).get();
        launcher.findViewById(R.id.pick).performClick();
        // peek leaves the picker intent queued, unlike the get used inside Screens.editor.
        Intent pick = shadowOf(launcher).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Screens.editor builds its own launcher and picks the picture there, separately from the
        // launcher checked above.
        PhotoEditor editor = Screens.editor(Screens.picture(60, 40, Color.RED, Color.BLUE)).get();
        assertEquals(Intent.ACTION_MAIN, editor.getIntent().getAction());
        Bitmap shown = shown(editor.imageView);
        // The same object, not just equal pixels: the editor shows pictureBitmap itself.
        assertSame(CreatePictureActivity.pictureBitmap, shown);
        assertEquals(60, shown.getWidth());
        // (50, 20) lies in the right half of a 60-wide picture, which is blue.
        assertEquals(Color.BLUE, shown.getPixel(50, 20));
    }

    @Test
    public void sharedPhotoOpensFittedToTheScreenAndEndsWellAtDone() throws Exception {
        File external = Environment.getExternalStorageDirectory();
        Uri photo = Screens.png(Screens.picture(1200, 900, Color.RED, Color.BLUE), new File(external, "DCIM/shared.png"));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, photo);
        CreatePictureActivity launcher = Screens.launcher(share).get();

        PhotoEditor editor = Screens.started(launcher, PhotoEditor.class).get();
        DisplayMetrics screen = new DisplayMetrics();
        editor.getWindowManager().getDefaultDisplay().getMetrics(screen);
        Bitmap shown = shown(editor.imageView);
        // A 1200x900 photo fitted to the screen width keeps its 4:3 ratio; on a 480-wide screen it
        // becomes 480x360.
        assertEquals(screen.widthPixels, shown.getWidth());
        assertEquals(screen.widthPixels * 3 / 4, shown.getHeight());
        assertTrue(new File(external, "MUS.png").exists());

        editor.doneButton.performClick();
        assertTrue(editor.isFinishing());
        // Done hands the shown bitmap back, through onResult, to the view of the launcher that
        // started the editor.
        assertSame(shown, shown(launcher.pictureView));
    }

    @Test
    public void editorDoneShowsTheEditedPictureInTheLauncher() throws Exception {
        ActivityController<PhotoEditor> editor = Screens.editor(Screens.picture(60, 40, Color.RED, Color.BLUE));
        // Opens the orientation tool from the editor, flips the picture horizontally, and
        // confirms.
        OrientationActivity tool = Screens.open(editor.get(), R.id.orientation, OrientationActivity.class);
        tool.horizontalFlipButton.performClick();
        tool.doneButton.performClick();
        // The editor goes through a pause and resume, as it does when the tool screen closes over
        // it.
        editor.pause().resume();
        editor.get().doneButton.performClick();

        assertTrue(editor.get().isFinishing());
        Bitmap shown = shown(((CreatePictureActivity) CreatePictureActivity.resultCallback).pictureView);
        assertSame(CreatePictureActivity.pictureBitmap, shown);
        // A horizontal flip of the 60x40 picture puts blue in the left half, so (5, 5) is blue.
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
    }
}
