/*
 * Runs the app under Robolectric as a single test. It builds the launcher with a main or share
 * intent and follows the one activity the launcher started, if any. It then idles the main looper,
 * draws the window's decor view into a bitmap and saves it as a PNG.
 */
package com.talsavo.babyphotomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app under Robolectric: mvn test -Dtest=StartApp opens the launcher, and
 * -Dimage=FILE shares that image into it as a gallery would. Prints the screen that is open and
 * writes a picture of it to target/screen.png. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dimage, the launcher opens as it does from the home screen.
        String image = System.getProperty("image");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (image != null) {
            intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image).getAbsoluteFile()));
        }
        Activity screen = Robolectric.buildActivity(CreatePictureActivity.class, intent).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed. For a main intent the launcher starts nothing, so next is
        // null.
        if (next != null) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // Takes the decor view's laid-out size; a zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, resolved against the directory the test runs in.
        File file = new File("target/screen.png");
        Screens.png(shot, file);
        System.out.println("Open screen: " + screen.getClass().getSimpleName()
                + "; picture in " + file.getAbsolutePath());
    }
}
