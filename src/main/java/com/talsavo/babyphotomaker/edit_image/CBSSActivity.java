/*
 * Applies contrast, brightness, saturation and sharpen adjustments to PhotoEditor.sharedBitmap
 * with GPUImage filters, one filter at a time but stacked on each other. When a drag starts on a
 * slider other than the one released last, the current render is captured and loaded into a new
 * GPUImageView that replaces the old one in previewContainer. The slider's filter type is then
 * attached through setFilter. Dragging the same slider again keeps the existing view and filter,
 * and the four changed flags record which slider was released last. Done captures the current
 * render back into PhotoEditor.sharedBitmap, and compare shows the unfiltered original while
 * pressed.
 */
package com.talsavo.babyphotomaker.edit_image;

import gpu.tools.image.filter.FilterFactory;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;
import photo.editor.common.filters.FilterAdjuster;
import photo.editor.common.filters.FilterType;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CBSSActivity extends Activity{

    /**
     * Replaced by a new instance each time the result is baked, so every listener must go through
     * this field rather than a saved reference.
     */
    public GPUImageView gpuImageView;
    /**
     * Wraps the current filter and exposes the adjuster that receives slider progress; rebuilt
     * whenever setFilter installs a new filter.
     */
    public FilterAdjuster filterAdjuster;
    public Bitmap originalBitmap;
    public Button doneButton, compareButton;
    public RelativeLayout previewContainer;
    public ImageView originalImageView;
    public SeekBar contrastSeek, brightnessSeek, saturationSeek, sharpenSeek;
    public TextView contrastText, brightnessText, saturationText, sharpenText;
    public Typeface font;

    //this flag is used to prevent recreating the view each time the user touches the same seekbar again
    public Boolean contrastChanged = true, brightnessChanged = true, saturationChanged = true, sharpenChanged = true;
    public AdView adView;

    /**
     * Last filter installed; its class decides whether setFilter replaces it.
     */
    public GPUImageFilter filter;

    public CBSSActivity() {
        // Empty constructor
    }

    /**
     * Replaces the filter only when none is set yet, or when the given one is non-null and of a
     * different class from the current one. For example, with a contrast filter in place, a new
     * contrast filter is ignored and the current one keeps its adjusted values. A brightness
     * filter, by contrast, is set on gpuImageView and gets a fresh FilterAdjuster. A null argument
     * is accepted only while this.filter is null.
     */
    public void setFilter(final GPUImageFilter filter) {
        if( this.filter == null || (filter != null && !(this.filter.getClass().equals(filter.getClass())))) {
            this.filter = filter;
            gpuImageView.setFilter(this.filter);
            filterAdjuster = new FilterAdjuster(this.filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cbss);

        adView = (AdView) findViewById(R.id.adView);
        AdHelper.loadBannerAd(this, adView);

        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        previewContainer = (RelativeLayout) findViewById(R.id.rel);
        contrastSeek = (SeekBar) findViewById(R.id.coseek);
        brightnessSeek = (SeekBar) findViewById(R.id.brseek);
        saturationSeek = (SeekBar) findViewById(R.id.saseek);
        sharpenSeek = (SeekBar) findViewById(R.id.shseek);
        doneButton = (Button) findViewById(R.id.done);
        compareButton = (Button) findViewById(R.id.compare);

        originalImageView = (ImageView) findViewById(R.id.image1);


        // All four sliders start at 50; their listeners are attached further down, so these calls
        // adjust no filter.
        contrastSeek.setProgress(50);brightnessSeek.setProgress(50);
saturationSeek.setProgress(50);sharpenSeek.setProgress(50);
        TextView tv = (TextView) findViewById(R.id.headertext);
        contrastText = (TextView) findViewById(R.id.cotext);
        brightnessText = (TextView) findViewById(R.id.brtext);
        saturationText = (TextView) findViewById(R.id.satext);
        sharpenText = (TextView) findViewById(R.id.shtext);
        font = Typeface.createFromAsset(getAssets(), "Aspergit.otf");

        compareButton.setTypeface(font, Typeface.BOLD);
        contrastText.setTypeface(font, Typeface.BOLD);
        brightnessText.setTypeface(font, Typeface.BOLD);
        saturationText.setTypeface(font, Typeface.BOLD);
        sharpenText.setTypeface(font, Typeface.BOLD);

        originalBitmap= PhotoEditor.sharedBitmap;
        // The original image is kept in a hidden image view
        // and shown only while the compare button is pressed
        gpuImageView.setRatio((float) originalBitmap.getWidth() / originalBitmap.getHeight());
        // No filter has been installed yet, so the first slider drag always goes through
        // setFilter's install path.
        gpuImageView.setImage(originalBitmap);
        originalImageView.setImageBitmap(originalBitmap);
        originalImageView.setVisibility(View.INVISIBLE);

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

        contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Marks contrast as the last released slider. A new drag on contrast continues
                // with the same view and filter, while a drag on any other slider bakes the
                // contrast result first.
                contrastChanged = false;
                brightnessChanged = true;
                saturationChanged = true;
                sharpenChanged = true;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

                // bake the current result into a fresh view before switching to this filter
                if(contrastChanged) {
                    Bitmap previousBitmap = null;
                    try {
                        previousBitmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The old view is removed and a new one is built from the captured bitmap, so
                    // the previous filter's effect becomes part of the image the next filter works
                    // on.
                    previewContainer.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    // The float cast keeps the aspect ratio fractional; for example, a 1200x800
                    // capture gives 1.5 rather than the integer 1.
                    gpuImageView.setRatio((float) previousBitmap.getWidth() / previousBitmap.getHeight());
                    gpuImageView.setImage(previousBitmap);
                    gpuImageView.requestRender();
                    previewContainer.addView(gpuImageView);
                }
                // After a rebuild, the current filter is of another class or absent, so setFilter
                // installs contrast on the new view. Without a rebuild, contrast is already
                // installed and is kept with its adjuster.
                setFilter(FilterFactory.createFilter(CBSSActivity.this, FilterType.CONTRAST));
                gpuImageView.requestRender();
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress goes straight to the adjuster of whichever filter is installed; if
                // there is no adjuster, the view is only re-rendered.
                if(filterAdjuster != null) {
                    FilterAdjuster.Adjuster adjuster = filterAdjuster.adjuster;
                    if(adjuster != null) {
                        adjuster.adjust(progress);
                    }
                }
                gpuImageView.requestRender();
            }
        });

        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Same bookkeeping as the contrast slider, with brightness marked as last released.
            public void onStopTrackingTouch(SeekBar seekBar) {
                contrastChanged = true;
                brightnessChanged = false;
                saturationChanged = true;
                sharpenChanged = true;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

                // Same capture and rebuild as for contrast, skipped when brightness was the last
                // slider released.
                if(brightnessChanged) {
                    Bitmap previousBitmap = null;
                    try {
                        previousBitmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    previewContainer.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio((float) previousBitmap.getWidth() / previousBitmap.getHeight());
                    gpuImageView.setImage(previousBitmap);
                    gpuImageView.requestRender();
                    previewContainer.addView(gpuImageView);
                }

                setFilter(FilterFactory.createFilter(CBSSActivity.this, FilterType.BRIGHTNESS));
                gpuImageView.requestRender();
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if(filterAdjuster != null) {
                    FilterAdjuster.Adjuster adjuster = filterAdjuster.adjuster;
                    if(adjuster != null) {
                        adjuster.adjust(progress);
                    }
                }
                gpuImageView.requestRender();
            }
        });

        saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Saturation now counts as last released, so each of the other three sliders rebuilds
            // on its next drag.
            public void onStopTrackingTouch(SeekBar seekBar) {
                contrastChanged = true;
                brightnessChanged = true;
                saturationChanged = false;
                sharpenChanged = true;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

                // Rebuild is skipped when saturation was the last slider released.
                if(saturationChanged) {
                    Bitmap previousBitmap = null;
                    try {
                        previousBitmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    previewContainer.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio((float) previousBitmap.getWidth() / previousBitmap.getHeight());
                    gpuImageView.setImage(previousBitmap);
                    gpuImageView.requestRender();
                    previewContainer.addView(gpuImageView);

                }

                setFilter(FilterFactory.createFilter(CBSSActivity.this, FilterType.SATURATION));
                gpuImageView.requestRender();
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if(filterAdjuster != null) {
                    FilterAdjuster.Adjuster adjuster = filterAdjuster.adjuster;
                    if(adjuster != null) {
                        adjuster.adjust(progress);
                    }
                }
                gpuImageView.requestRender();
            }
        });

        sharpenSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Sharpen is marked as last released; the other three are set to rebuild on their next
            // drag.
            public void onStopTrackingTouch(SeekBar seekBar) {
                contrastChanged = true;
                brightnessChanged = true;
                saturationChanged = true;
                sharpenChanged = false;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

                // Rebuild is skipped when sharpen was the last slider released.
                if(sharpenChanged) {
                    Bitmap previousBitmap = null;
                    try {
                        previousBitmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    previewContainer.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio((float) previousBitmap.getWidth() / previousBitmap.getHeight());
                    gpuImageView.setImage(previousBitmap);
                    gpuImageView.requestRender();
                    previewContainer.addView(gpuImageView);
                }

                setFilter(FilterFactory.createFilter(CBSSActivity.this, FilterType.SHARPEN));
                gpuImageView.requestRender();
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if(filterAdjuster != null) {
                    FilterAdjuster.Adjuster adjuster = filterAdjuster.adjuster;
                    if(adjuster != null) {
                        adjuster.adjust(progress);
                    }
                }
                gpuImageView.requestRender();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // capture renders the current view, including the active filter, into a
                    // bitmap. finish runs only if it succeeds, so an interruption leaves the
                    // screen open and the shared bitmap unchanged.
                    PhotoEditor.sharedBitmap = gpuImageView.capture();

                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });

        compareButton.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // While pressed, originalImageView is made visible; release or cancel
                        // makes it invisible again. Returning true keeps the gesture's later
                        // events coming to this listener.
                        originalImageView.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        originalImageView.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
        });
    }
    @Override
    public void onDestroy() {
        try {
            // The ad view is destroyed and cleared before super.onDestroy(), and the null check
            // skips it once cleared.
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onDestroy();
    }
}
