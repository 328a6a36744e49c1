/*
 * Lets the user rotate or mirror the image the editor is working on, then hands the result back.
 * On creation it takes PhotoEditor.sharedBitmap as its working copy. Each of the four transform
 * buttons replaces that copy with a transformed bitmap and shows it. Done writes the copy back to
 * PhotoEditor.sharedBitmap and closes, while Back closes without writing, so the changes are
 * dropped. A banner ad is loaded on creation and released in onDestroy.
 */
package com.talsavo.babyphotomaker.edit_image;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;

public class OrientationActivity extends Activity {


    public ImageView imageView;
    public Button horizontalFlipButton, verticalFlipButton, rightRotateButton, leftRotateButton, doneButton;

    public Typeface typeface;
    /**
     * Working copy of the image. It starts as the same object as PhotoEditor.sharedBitmap, and
     * each transform assigns a new bitmap here, so the shared image stays untouched until Done.
     */
    public Bitmap currentBitmap;
    public Animation footerAnimation;
    public LinearLayout footer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_orientation);
        RelativeLayout headerrel = (RelativeLayout) findViewById(R.id.header);
        footer = (LinearLayout) findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);

        imageView = (ImageView) findViewById(R.id.image);
        leftRotateButton = (Button) findViewById(R.id.leftrotate);
        rightRotateButton = (Button) findViewById(R.id.rightrotate);
        verticalFlipButton = (Button) findViewById(R.id.verticalflip);
        horizontalFlipButton = (Button) findViewById(R.id.horizontalflip);
        doneButton = (Button) findViewById(R.id.done);

        TextView headertext = (TextView) findViewById(R.id.headertext);


        footerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        Animation footerAnimationGone = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        // The footer is made visible just before the slide-up animation starts, so it is drawn
        // while it slides into place.
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(footerAnimation);

        // PhotoEditor must have set sharedBitmap before starting this screen. If it is null, the
        // view is empty, and each transform throws a NullPointerException on getWidth that its
        // catch block absorbs.
        currentBitmap = PhotoEditor.sharedBitmap;
        imageView.setImageBitmap(currentBitmap);

        typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "PICOWA_.TTF");
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        adView = (AdView) findViewById(R.id.adView);
        AdHelper.loadBannerAd(this, adView);

        leftRotateButton.setTypeface(typeface, Typeface.BOLD);
        rightRotateButton.setTypeface(typeface, Typeface.BOLD);
        verticalFlipButton.setTypeface(typeface, Typeface.BOLD);
        horizontalFlipButton.setTypeface(typeface, Typeface.BOLD);

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends without copying currentBitmap back, so any rotations or flips made here are
                // dropped.
                finish();
            }
        });
        leftRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Matrix matrix = new Matrix();
                    // A positive angle turns clockwise on screen because the y axis points down, so
                    // 270 degrees is a quarter turn to the left. Width and height swap, so 400x300
                    // becomes 300x400.
                    matrix.postRotate(270);
                    // With filter true the rotated pixels are resampled smoothly. currentBitmap is
                    // reassigned only after createBitmap returns, so a failure leaves the previous
                    // image in place.
                    currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                    imageView.setImageBitmap(currentBitmap);
                } catch (Error e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rightRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Matrix matrix = new Matrix();
                    // 90 degrees is a quarter turn to the right.
                    matrix.postRotate(90);
                    // Same rebuild as the left rotation. Repeated taps chain the turns, so four
                    // taps give back the starting orientation at the starting size.
                    currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                    imageView.setImageBitmap(currentBitmap);
                } catch (Error e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        verticalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Matrix matrix = new Matrix();
                    // Scaling y by -1 mirrors top to bottom and keeps the size, so 400x300 stays
                    // 400x300. createBitmap shifts the flipped result back into the visible area.
                    matrix.preScale(1.0f, -1.0f);
                    currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                    imageView.setImageBitmap(currentBitmap);
                } catch (Error e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        horizontalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Matrix matrix = new Matrix();
                    // Scaling x by -1 mirrors left to right with the size unchanged.
                    matrix.preScale(-1.0f, 1.0f);
                    currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                    imageView.setImageBitmap(currentBitmap);
                } catch (Error e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes the working copy as the editor's image. PhotoEditor.onResume then
                // shows it when that screen comes back.
                PhotoEditor.sharedBitmap = currentBitmap;
                finish();
            }
        });


    }

    @Override
    public void onDestroy() {
        try {
            // adView is set to null after destroy, so a second pass through this block does
            // nothing.
            if (adView != null) {
                adView.destroy();
                adView = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
