/*
 * Helpers that build activities with Robolectric and act for the user and the system. They make
 * two-colour pictures, write them as PNG files, answer the picker with a file URI, and start
 * whichever activity the previous one asked for. started checks the target class, then idles the
 * main looper so posted work has run before a test looks at the screen.
 */
package com.talsavo.babyphotomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talsavo.babyphotomaker.edit_image.PhotoEditor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Drives the app's screens the way a user does, for the tests. */
public final class Screens {

    private Screens() {
    }

    /** A picture whose left half is left and right half is right. */
    public static Bitmap picture(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with right first. The loop then paints columns 0 to width/2 -
        // 1, so an odd width of 5 gives 2 left columns and 3 right.
        bitmap.eraseColor(right);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width / 2; x++) {
                bitmap.setPixel(x, y, left);
            }
        }
        return bitmap;
    }

    /** Writes the bitmap as a PNG file and returns its file URI. */
    public static Uri png(Bitmap bitmap, File file) throws IOException {
        // Creates missing parent directories; a failure there surfaces as an exception from the
        // stream below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The launcher, started as the home screen starts it. */
    public static ActivityController<CreatePictureActivity> launcher(Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(CreatePictureActivity.class, intent).setup();
    }

    /** Picks the picture in the launcher and opens the editor on it. */
    public static ActivityController<PhotoEditor> editor(Bitmap picture) throws IOException {
        CreatePictureActivity launcher = launcher(new Intent(Intent.ACTION_MAIN)).get();
        launcher.findViewById(R.id.pick).performClick();
        // get removes the picker intent from the queue, so the getNextStartedActivity call in
        // started sees the editor intent next.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // receiveResult calls the launcher's onActivityResult as the picker would; that decodes
        // the file and starts the editor.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png(picture, file)));
        return started(launcher, PhotoEditor.class);
    }

    /** Starts the activity that from has just started, as the system would. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when a different screen was started. When nothing was started, the null intent
        // throws NullPointerException here.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs tasks that were posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Clicks the button in from and returns the screen that it opens. */
    public static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        return started(from, type).get();
    }

    /** Drags the seek bar's thumb to its start or its end, as a finger does. */
    public static void slide(View seekBar, boolean toEnd) {
        // x is 0 or the full width, the two ends of the bar; y is its vertical middle.
        float x = toEnd ? seekBar.getWidth() : 0;
        touch(seekBar, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f);
    }

    /** Presses the view, or lets it go, at a point of its own. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch has returned.
        event.recycle();
    }
}
