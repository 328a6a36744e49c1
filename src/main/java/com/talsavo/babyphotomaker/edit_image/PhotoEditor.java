/*
 * Acts as the hub of the editing flow. It loads one image, either from a share intent or from
 * CreatePictureActivity.pictureBitmap, scales a shared image to fit the screen, and keeps the
 * result in the static sharedBitmap. Tool screens such as OrientationActivity read and replace
 * that field. currentBitmap keeps the image as first loaded, so holding Compare shows it and
 * releasing restores sharedBitmap. onResume shows sharedBitmap again each time a tool returns.
 * Done copies sharedBitmap to CreatePictureActivity.pictureBitmap and reports result 1 through the
 * callback captured at creation. Tool buttons also show a preloaded interstitial ad when one is
 * ready.
 */
package com.talsavo.babyphotomaker.edit_image;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talsavo.babyphotomaker.CreatePictureActivity;
import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;
import app.lib.util.BitmapLoader;
import app.lib.util.listener.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoEditor extends Activity {

    /**
     * Static hand-off slot between this screen and the tool activities, holding the latest edited
     * image. It is reset to null at the start of each onCreate.
     */
    public static Bitmap sharedBitmap;
    public ImageView imageView, blinkImageView;
    public Button enhancerButton, doneButton, cropButton, orientationButton,
            effectsButton, overlaysButton, framesButton, stickersButton,
            textButton, borderButton;

    public RelativeLayout footer;

    public Typeface typeface;
    /**
     * The image as first loaded, before any tool runs. It is used only by the Compare button to
     * show the starting version.
     */
    public Bitmap currentBitmap;
    public HorizontalScrollView scrollView;
    public Animation slideUpAnimation,blinkAnimation;
    public InterstitialAd interstitialAd;
    /**
     * Captured from CreatePictureActivity.resultCallback in onCreate. Done calls onResult(1) on
     * it, so it has to be set before this screen is created.
     */
    public ResultListener resultHandler;
    public Button compareButton;
    /**
     * Its measured height is passed to CropActivity under the "forcal" key.
     */
    public RelativeLayout calibrationLayout;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoeditor);
        // When AdHelper.canLoadAds is false, interstitialAd stays null, and every tool handler
        // skips the ad block.
        if (AdHelper.canLoadAds(this)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
            AdRequest.Builder builder = new AdRequest.Builder();
            // Registers three devices as test devices, so those devices get test ads instead of
            // live ones.
            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.loadAd(builder.build());
        }

        RelativeLayout allrel = (RelativeLayout) findViewById(R.id.allrel);
        RelativeLayout headerrel = (RelativeLayout) findViewById(R.id.header);
        footer = (RelativeLayout) findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
        resultHandler = CreatePictureActivity.resultCallback;
         calibrationLayout=(RelativeLayout)findViewById(R.id.forcalrel);
        TextView headertext = (TextView) findViewById(R.id.headertext);

        enhancerButton = (Button) findViewById(R.id.enhancer);
        cropButton = (Button) findViewById(R.id.crop);
        orientationButton = (Button) findViewById(R.id.orientation);
        effectsButton = (Button) findViewById(R.id.effects);
        overlaysButton = (Button) findViewById(R.id.overlays);
        framesButton = (Button) findViewById(R.id.frames);
        borderButton = (Button) findViewById(R.id.border);
        stickersButton = (Button) findViewById(R.id.stickers);
        textButton = (Button) findViewById(R.id.text);
        doneButton = (Button) findViewById(R.id.done);
        compareButton=(Button)findViewById(R.id.compare);
        imageView = (ImageView)findViewById(R.id.image);
        LinearLayout footer_ll = (LinearLayout)findViewById(R.id.logo_ll);

        scrollView=(HorizontalScrollView)findViewById(R.id.scrollview);
        LinearLayout linearlayout=(LinearLayout)findViewById(R.id.linearlayout);

        blinkImageView=(ImageView)findViewById(R.id.img_blink);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        blinkAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(slideUpAnimation);
        // The blinking hint keeps running until the toolbar is first scrolled (see the scroll
        // listener below).
        blinkImageView.startAnimation(blinkAnimation);


        Intent intent = getIntent();
        String action = intent.getAction();
        // The launching intent must carry an action. ACTION_SEND loads the shared image,
        // ACTION_MAIN takes CreatePictureActivity.pictureBitmap, and any other action, or a share
        // that fails to load, leaves currentBitmap and sharedBitmap null.
        sharedBitmap = null;
        if (action.equals(Intent.ACTION_SEND)) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                try {
                    String imagePath = null;

                    // A null projection asks the provider for all of its columns.
                    Cursor returnCursor = getContentResolver().query(imageUri, null, null, null, null);

                    if (returnCursor == null) {
                        // With no cursor, the URI's own path is used as the file path.
                        imagePath = imageUri.getPath();
                    } else {
                        // Failure here (no first row, or no DATA column) ends in the outer catch,
                        // which leaves currentBitmap null; the cursor is closed either way.
                        try {
                            returnCursor.moveToFirst();
                            int columnIndex = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            imagePath = returnCursor.getString(columnIndex);
                        } finally {
                            returnCursor.close();
                        }

                    }

                    // Rejects paths inside this app's private data directory. The
                    // SecurityException goes to the outer catch, which leaves currentBitmap and
                    // sharedBitmap null. When imagePath is null, the check is skipped and the null
                    // path goes on to the decoder.
                    if (imagePath != null && isInAppDataDir(imagePath)) {
                        throw new SecurityException("Image path not allowed: " + imagePath);
                    }

                    // A downsampled PNG copy is written to MUS.png at the root of external
                    // storage, then decoded again. If decoding or writing fails, the failure goes
                    // on to the outer catch, so an earlier copy at that path is never shown.
                    String path = Environment.getExternalStorageDirectory() + "/MUS.png";
                    try {
                        Bitmap bitmap = BitmapLoader.decodeSampledBitmap(imagePath, 800);
                        try (FileOutputStream out = new FileOutputStream(path)) {
                            // PNG is lossless, so the quality value 100 has no effect. A false
                            // return is turned into an IOException so that a failed write is not
                            // decoded.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                                throw new IOException("Could not write " + path);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }

                    // decodeFile returns null for an unreadable file. The getWidth call below then
                    // throws, and the outer catch handles it.
                    currentBitmap = BitmapFactory.decodeFile(path);

                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float screenResolutionX = dm.widthPixels;

                    float screenResolutionY = dm.heightPixels;

                    int originalResolutionX = currentBitmap.getWidth();
                    int originalResolutionY = currentBitmap.getHeight();

                    // r is width over height and r2 is height over width. For 800x600, r is about
                    // 1.333 and r2 is 0.75.
                    float r = originalResolutionX / (float) originalResolutionY;

                    float r2 = originalResolutionY / (float) originalResolutionX;
                    int rescaledResolutionX;
                    int rescaledResolutionY;
                    // fit to the screen width unless the image is only too tall, or is narrow and tall
                    if (originalResolutionX > screenResolutionX
                            || !(originalResolutionY > screenResolutionY) && (r > 0.75f || !(r2 > 1.5f))) {
                        rescaledResolutionX = (int) screenResolutionX;

                        rescaledResolutionY = (int) (screenResolutionX * r2);
                    } else {
                        rescaledResolutionY = (int) screenResolutionY;
                        rescaledResolutionX = (int) (screenResolutionY * r);
                    }
                    // With filter false, scaling picks the nearest pixels without smoothing.
                    currentBitmap = Bitmap
                            .createScaledBitmap(currentBitmap,
                                    rescaledResolutionX, rescaledResolutionY,
                                    false);
                    // Both fields point at the same bitmap here. OrientationActivity assigns a new
                    // bitmap to sharedBitmap rather than drawing on this one, so currentBitmap
                    // still holds the loaded version for Compare.
                    sharedBitmap=currentBitmap;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(action.equals(Intent.ACTION_MAIN)){
            // This path takes the bitmap exactly as CreatePictureActivity left it, with no screen
            // fitting.
            currentBitmap=CreatePictureActivity.pictureBitmap;
            sharedBitmap=currentBitmap;
        }

        // If no image was loaded, this shows nothing.
        imageView.setImageBitmap(currentBitmap);

        typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "PICOWA_.TTF");
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        doneButton.setTypeface(typeface, Typeface.BOLD);
        compareButton.setTypeface(typeface, Typeface.BOLD);
        enhancerButton.setTypeface(typeface, Typeface.BOLD);
        cropButton.setTypeface(typeface, Typeface.BOLD);
        orientationButton.setTypeface(typeface, Typeface.BOLD);
        effectsButton.setTypeface(typeface, Typeface.BOLD);
        overlaysButton.setTypeface(typeface, Typeface.BOLD);
        borderButton.setTypeface(typeface, Typeface.BOLD);
        framesButton.setTypeface(typeface, Typeface.BOLD);
        stickersButton.setTypeface(typeface, Typeface.BOLD);
        textButton.setTypeface(typeface, Typeface.BOLD);

        adView = (AdView) findViewById(R.id.adView);
        AdHelper.loadBannerAd(this, adView);

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Hides the blinking hint on the first scroll of the tool strip. Later scroll events
        // repeat the same calls with no further effect.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener(){
            @Override
            public void onScrollChanged(){
                blinkImageView.clearAnimation();
                blinkImageView.setVisibility(View.GONE);
            }
        });



        enhancerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The tool starts first. If interstitialAd is non-null and loaded, it is shown and
               // a new instance is built and requested for the next tap, but only while
               // AdHelper.canLoadAds holds; otherwise the used instance is kept. Every tool
               // handler below repeats this block.
               Intent enhancerIntent  =new Intent(PhotoEditor.this,CBSSActivity.class);
                startActivity(enhancerIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }

            }
        });
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cropIntent = new Intent(PhotoEditor.this, CropActivity.class);
                // The height in pixels is read when the button is tapped, after layout, so it
                // reflects the laid-out size.
                cropIntent.putExtra("forcal",calibrationLayout.getHeight());
                startActivity(cropIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }
            }
        });
        orientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent orientationIntent = new Intent(PhotoEditor.this, OrientationActivity.class);
                startActivity(orientationIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }
            }
        });
        effectsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent effectsIntent = new Intent(PhotoEditor.this, EffectsActivity.class);
                startActivity(effectsIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }
            }
        });
        overlaysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent overlayIntent = new Intent(PhotoEditor.this, OverlaysActivity.class);
                startActivity(overlayIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }
            }
        });
        framesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent framesIntent = new Intent(PhotoEditor.this, FramesActivity.class);
                startActivity(framesIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }
            }
        });
        borderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent borderIntent = new Intent(PhotoEditor.this, BorderActivity.class);
                startActivity(borderIntent);
                if (interstitialAd != null)
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        if(AdHelper.canLoadAds(PhotoEditor.this)) {
                            interstitialAd = new InterstitialAd(PhotoEditor.this);

                            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad_id));
                            AdRequest.Builder builder=new AdRequest.Builder();
                            builder.addTestDevice("B9104B430A1632270911BC5F9D2EA9FD");
                            builder.addTestDevice("B0B38BB1AC660FF1C47B08059753058C");
                            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.loadAd(builder.build());
                        }
                    }
            }
        });
        stickersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes the edited image to the creating screen. If loading failed, this is
                // null.
                CreatePictureActivity.pictureBitmap=sharedBitmap;
                // 1 is the only result code this screen reports, and it is reported just before
                // the screen closes.
                resultHandler.onResult(1);
                finish();
            }
        });
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event consumes the whole gesture, so the button never
                // gets a click. ACTION_CANCEL is handled like ACTION_UP so that an interrupted
                // press still restores the edited image.
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        imageView.setImageBitmap(currentBitmap);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        imageView.setImageBitmap(sharedBitmap);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate. On later resumes it shows whatever a tool wrote into
        // sharedBitmap, for example OrientationActivity's Done result.
        imageView.setImageBitmap(sharedBitmap);
    }

    /**
     * Both paths are made canonical, which resolves ".." parts and symbolic links before
     * comparing. Adding the separator means a sibling directory whose name only begins with the
     * data directory's name does not match. If a path cannot be resolved, the method returns true,
     * so the caller rejects it.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }
}
