/*
 * Composites a chosen drawable over the incoming PhotoEditor.sharedBitmap and shows the result.
 * Subclasses change the layout and drawables through the public fields, which onCreate reads.
 * originalBitmap stays as it came in, and currentBitmap holds the latest composite. Back leaves
 * sharedBitmap unchanged.
 */
package com.talsavo.babyphotomaker.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;

/**
 * Draws one of two overlays, stretched, over a copy of PhotoEditor.sharedBitmap as it came in, so
 * a second tap replaces the first overlay. Only done writes the result back.
 */
public class OverlaysActivity extends Activity {

    /** The screen's layout and the two drawables that its first and second buttons draw. */
    public int layout = R.layout.activity_overlays;
    public int firstArt = R.drawable.overlay1, secondArt = R.drawable.overlay2;

    public ImageView imageView;
    public Button firstButton, secondButton, doneButton;
    public Typeface typeface;
    /**
     * originalBitmap is the untouched source for every tap. currentBitmap starts as that same
     * object and becomes a new copy on each tap.
     */
    public Bitmap originalBitmap, currentBitmap;
    public Animation footerAnimation;
    public LinearLayout footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // layout is read here, so a subclass must set it no later than its constructor, as
        // FramesActivity does.
        setContentView(layout);

        footer = (LinearLayout) findViewById(R.id.footer);
        imageView = (ImageView) findViewById(R.id.image);
        firstButton = (Button) findViewById(R.id.first);
        secondButton = (Button) findViewById(R.id.second);
        doneButton = (Button) findViewById(R.id.done);

        footerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        footer.startAnimation(footerAnimation);

        originalBitmap = PhotoEditor.sharedBitmap;
        currentBitmap = originalBitmap;
        imageView.setImageBitmap(currentBitmap);

        typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        firstButton.setTypeface(typeface, Typeface.BOLD);
        secondButton.setTypeface(typeface, Typeface.BOLD);
        doneButton.setTypeface(typeface, Typeface.BOLD);

        AdHelper.loadBannerAd(this, (com.google.android.gms.ads.AdView) findViewById(R.id.adView));

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // drawing captures the resource ids as they are now; changing firstArt or secondArt after
        // this has no effect on the buttons.
        firstButton.setOnClickListener(drawing(firstArt));
        secondButton.setOnClickListener(drawing(secondArt));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tap, this writes back the very bitmap that came in.
                PhotoEditor.sharedBitmap = currentBitmap;
                finish();
            }
        });
    }

    private View.OnClickListener drawing(final int art) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh copy from the original each time, so taps do not stack: tapping first
                // and then second shows only the second art.
                currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap artBitmap = BitmapFactory.decodeResource(getResources(), art);
                // The null source rectangle takes the whole drawable and the destination covers
                // the whole picture, so a 500x500 frame is stretched over a 1200x800 photo.
                // FILTER_BITMAP_FLAG smooths that scaling.
                new Canvas(currentBitmap).drawBitmap(artBitmap, null,
                        new Rect(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight()),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
                imageView.setImageBitmap(currentBitmap);
            }
        };
    }
}
