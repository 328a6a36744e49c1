/*
 * Loads PhotoEditor.sharedBitmap into a GPUImageView sized to the bitmap's aspect ratio. Each
 * button tap swaps a single filter onto the view. Done replaces sharedBitmap with a capture of
 * what the view renders. Back leaves sharedBitmap as it came in.
 */
package com.talsavo.babyphotomaker.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;
import gpu.tools.image.filter.FilterFactory;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import photo.editor.common.filters.FilterType;

/**
 * Shows PhotoEditor.sharedBitmap through one effect at a time, chosen with its button; done
 * writes the picture as the effect renders it back.
 */
public class EffectsActivity extends Activity {

    public GPUImageView gpuImageView;
    public Button grayscaleButton, sepiaButton, invertButton, doneButton;
    public Typeface typeface;
    public Animation footerAnimation;
    public LinearLayout footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_effects);

        footer = (LinearLayout) findViewById(R.id.footer);
        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        grayscaleButton = (Button) findViewById(R.id.grayscale);
        sepiaButton = (Button) findViewById(R.id.sepia);
        invertButton = (Button) findViewById(R.id.invert);
        doneButton = (Button) findViewById(R.id.done);

        footerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        footer.startAnimation(footerAnimation);

        Bitmap bitmap = PhotoEditor.sharedBitmap;
        // Width over height, for example 1.5 for 1200x800; the cast keeps the division from
        // truncating to 1.
        gpuImageView.setRatio((float) bitmap.getWidth() / bitmap.getHeight());
        gpuImageView.setImage(bitmap);

        typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        grayscaleButton.setTypeface(typeface, Typeface.BOLD);
        sepiaButton.setTypeface(typeface, Typeface.BOLD);
        invertButton.setTypeface(typeface, Typeface.BOLD);
        doneButton.setTypeface(typeface, Typeface.BOLD);

        AdHelper.loadBannerAd(this, (com.google.android.gms.ads.AdView) findViewById(R.id.adView));

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each button gets its own listener, bound to one filter type through effect.
        grayscaleButton.setOnClickListener(effect(FilterType.GRAYSCALE));
        sepiaButton.setOnClickListener(effect(FilterType.SEPIA));
        invertButton.setOnClickListener(effect(FilterType.INVERT));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // capture renders what the view currently shows, so the chosen effect becomes
                    // part of the new sharedBitmap.
                    PhotoEditor.sharedBitmap = gpuImageView.capture();
                    // finish runs only after a successful capture. When capture is interrupted,
                    // the screen stays open and sharedBitmap is unchanged.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** A tap puts the effect in place of the one shown before. */
    private View.OnClickListener effect(final FilterType type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap creates a fresh filter from FilterFactory, so nothing carries over
                // from earlier taps.
                gpuImageView.setFilter(FilterFactory.createFilter(EffectsActivity.this, type));
            }
        };
    }
}
