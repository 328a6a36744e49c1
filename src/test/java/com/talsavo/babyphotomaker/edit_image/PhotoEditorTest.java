/*
 * Robolectric tests that launch PhotoEditor, mostly as the target of an ACTION_SEND share built by
 * shared, and check which bitmap it ends up with, how its interstitial and banner ads behave, and
 * how back leaves each tool. Gallery is a content provider that answers every query with its
 * static path. sharedFromGallery must therefore write the file and set path before launching, and
 * the test must register Gallery under the "gallery" authority first. PhotoEditor.sharedBitmap is
 * static and outlives each activity, so the tests compare it across launches and tools. offline
 * clears the shadowed active network and must run before whatever should find no network.
 */
package com.talsavo.babyphotomaker.edit_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.talsavo.babyphotomaker.R;
import com.talsavo.babyphotomaker.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    /** A gallery whose content URIs name, in the DATA column, the file in path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric, not the test, creates the provider instance, so the test can
         * only reach it through the class.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same PNG type, whatever it names.
            return "image/png";
        }

        /**
         * Writes are not supported: insert gives no uri, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * setup runs the editor through create, start and resume, so whatever it does with the shared
     * stream has happened before get returns. A null stream leaves EXTRA_STREAM out altogether
     * rather than putting a null extra in the intent.
     */
    private static PhotoEditor shared(Uri stream) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*");
        if (stream != null) {
            share.putExtra(Intent.EXTRA_STREAM, stream);
        }
        return Robolectric.buildActivity(PhotoEditor.class, share).setup().get();
    }

    /**
     * The 40 by 30 picture is written first and Gallery.path set after, so the editor's query
     * finds the file already in place; the /images/1 part of the uri is never looked at.
     */
    private static PhotoEditor sharedFromGallery(File file) throws Exception {
        Screens.png(Screens.picture(40, 30, Color.RED, Color.BLUE), file);
        Gallery.path = file.getPath();
        return shared(Uri.parse("content://gallery/images/1"));
    }

    /**
     * With no active network info, this manager reports no active network until the shadow is set
     * again; tests call this before the editor or tap that should find no network.
     */
    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void sharedContentUriLoadsItsDataPathUnlessInsideTheAppDataDirectory() throws Exception {
        // Registers Gallery under the authority in sharedFromGallery's uri; without it the content
        // uri would resolve to no provider.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        String dataDir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
        // MUS.png is expected to appear only after a share the editor accepts, so its absence
        // after the refused share and its presence after the accepted one tell the two cases apart
        // beyond currentBitmap.
        File musPng = new File(Environment.getExternalStorageDirectory(), "MUS.png");

        // The path begins with the data directory and, once its .. segment is resolved, still lies
        // in dataDir/files, so the editor is expected to refuse it and load nothing.
        assertNull(sharedFromGallery(new File(dataDir, "files/../files/secret.png")).currentBitmap);
        assertFalse(musPng.exists());
        // A folder beside the data directory whose name starts with the same path is outside it.
        assertNotNull(sharedFromGallery(new File(dataDir + "2", "photo.png")).currentBitmap);
        assertTrue(musPng.exists());
    }

    @Test
    public void failedShareLeavesNoPictureNotAnEarlierOne() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        Uri photo = Screens.png(Screens.picture(40, 30, Color.RED, Color.BLUE), new File(storage, "photo.png"));
        // Both a share with no EXTRA_STREAM and one naming gone.png, a file that is never written,
        // must fail. Each round first loads photo, so a picture already sits in sharedBitmap.
        for (Uri failing : new Uri[]{null, Uri.fromFile(new File(storage, "gone.png"))}) {
            shared(photo);
            assertNull(shared(failing).currentBitmap);
            // The failed share must also clear the static sharedBitmap, which would otherwise
            // still hold photo from the share just before.
            assertNull(PhotoEditor.sharedBitmap);
        }
    }

    @Test
    public void tallSharedImageFitsTheScreenHeight() throws Exception {
        Uri tall = Screens.png(Screens.picture(300, 1000, Color.RED, Color.BLUE),
                new File(Environment.getExternalStorageDirectory(), "tall.png"));
        PhotoEditor editor = shared(tall);
        DisplayMetrics screen = new DisplayMetrics();
        editor.getWindowManager().getDefaultDisplay().getMetrics(screen);
        // Height is fitted to the screen and width keeps the 300 to 1000 ratio with integer
        // division. For example, a 1001-pixel-high screen gives 1001 * 3 / 10 = 300, with the .3
        // dropped.
        assertEquals(screen.heightPixels, editor.currentBitmap.getHeight());
        assertEquals(screen.heightPixels * 3 / 10, editor.currentBitmap.getWidth());
    }

    @Test
    public void compareShowsThePictureAsLoadedWhileHeldAndToolResultsOnReturn() throws Exception {
        ActivityController<PhotoEditor> controller = Screens.editor(Screens.picture(200, 100, Color.RED, Color.BLUE));
        PhotoEditor editor = controller.get();
        OrientationActivity orientation = Screens.open(editor, R.id.orientation, OrientationActivity.class);
        orientation.rightRotateButton.performClick();
        orientation.doneButton.performClick();
        // Pausing and resuming lets the editor pick up the tool's result; after a right quarter
        // turn, the 200 by 100 picture shown is 100 wide.
        controller.pause().resume();
        assertEquals(100, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap().getWidth());

        Screens.touch(editor.compareButton, MotionEvent.ACTION_DOWN, 1, 1);
        // While compare is held the editor shows currentBitmap, the picture as first loaded; on
        // release it goes back to sharedBitmap, which carries the rotation.
        assertSame(editor.currentBitmap, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
        Screens.touch(editor.compareButton, MotionEvent.ACTION_UP, 1, 1);
        assertSame(PhotoEditor.sharedBitmap, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
    }

    @Test
    public void interstitialIsShownAndRenewedOnToolTapsWhileOnline() throws Exception {
        PhotoEditor editor = Screens.editor(Screens.picture(20, 20, Color.RED, Color.BLUE)).get();
        InterstitialAd first = editor.interstitialAd;
        // The editor's setup loads the first interstitial. The InterstitialAd here is loaded at
        // once by loadAd and unloaded by show, so isLoaded tells whether a tap showed it.
        assertTrue(first.isLoaded());
        editor.cropButton.performClick();
        assertFalse(first.isLoaded());
        // Online, a tool tap shows the ad and puts a new, already loaded instance in
        // interstitialAd.
        assertNotSame(first, editor.interstitialAd);
        assertTrue(editor.interstitialAd.isLoaded());

        // Offline at the next tap, the ad is shown and the used one kept.
        offline();
        InterstitialAd second = editor.interstitialAd;
        editor.framesButton.performClick();
        assertFalse(second.isLoaded());
        assertSame(second, editor.interstitialAd);
    }

    @Test
    public void noAdsWhileOffline() throws Exception {
        offline();
        PhotoEditor editor = Screens.editor(Screens.picture(20, 20, Color.RED, Color.BLUE)).get();
        // Offline at creation, no interstitial is made and the banner is hidden with GONE, both
        // here and in a tool screen.
        assertNull(editor.interstitialAd);
        assertEquals(View.GONE, editor.findViewById(R.id.adView).getVisibility());
        BorderActivity border = Screens.open(editor, R.id.border, BorderActivity.class);
        assertEquals(View.GONE, border.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backLeavesEveryScreenWithItsBannerAndKeepsThePicture() throws Exception {
        PhotoEditor editor = Screens.editor(Screens.picture(20, 20, Color.RED, Color.BLUE)).get();
        Bitmap before = PhotoEditor.sharedBitmap;
        // buttons and tools are parallel arrays in which entry i of one opens entry i of the
        // other, so both must keep the same order and length.
        int[] buttons = {R.id.enhancer, R.id.crop, R.id.orientation, R.id.effects, R.id.overlays, R.id.frames, R.id.border};
        Class<?>[] tools = {CBSSActivity.class, CropActivity.class, OrientationActivity.class, EffectsActivity.class,
                OverlaysActivity.class, FramesActivity.class, BorderActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // asSubclass turns the Class<?> entry into a Class<? extends Activity> for
            // Screens.open, and throws at once if an entry is not an Activity.
            Activity tool = Screens.open(editor, buttons[i], tools[i].asSubclass(Activity.class));
            // The AdView here only sets a background in loadAd, so a background shows that the
            // banner was loaded on this screen.
            assertNotNull(tool.findViewById(R.id.adView).getBackground());
            tool.findViewById(R.id.btn_bck).performClick();
            assertTrue(tool.isFinishing());
            // Backing out of a tool must leave the very same sharedBitmap instance, not a copy.
            assertSame(before, PhotoEditor.sharedBitmap);
        }
        assertNotNull(editor.findViewById(R.id.adView).getBackground());
        editor.findViewById(R.id.btn_bck).performClick();
        assertTrue(editor.isFinishing());
    }
}
