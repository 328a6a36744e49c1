/*
 * Reads PhotoEditor.sharedBitmap once at creation and takes a rectangle from touches on the image
 * view. On done it replaces sharedBitmap with that region; back leaves sharedBitmap as it was.
 * Every touch event rebuilds the rectangle from the down point and the current point, both mapped
 * into bitmap pixels, and redraws the marked preview.
 */
package com.talsavo.babyphotomaker.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;

/**
 * Crops PhotoEditor.sharedBitmap to a rectangle that the user drags over the picture. The
 * rectangle is kept in the bitmap's own pixels and drawn over a copy of the picture while it is
 * dragged. Only done writes the crop back, and an empty rectangle leaves the picture as it is.
 */
public class CropActivity extends Activity {

    public ImageView imageView;
    public Button doneButton;
    public Typeface typeface;
    public Bitmap originalBitmap;
    public Animation footerAnimation;
    public LinearLayout footer;
    /**
     * Held in bitmap pixels and clipped to the bitmap; it is empty when the drag lies wholly
     * outside it.
     */
    public Rect cropRect = new Rect();
    /**
     * The down point of the current drag, in bitmap pixels; move and up events measure from it.
     */
    public float startX, startY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);

        // The image area takes the height that the editor's image area had.
        RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
        // Without the forcal extra the height becomes 0.
        rel.getLayoutParams().height = getIntent().getIntExtra("forcal", 0);

        footer = (LinearLayout) findViewById(R.id.footer);
        imageView = (ImageView) findViewById(R.id.image);
        doneButton = (Button) findViewById(R.id.done);

        footerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        footer.startAnimation(footerAnimation);

        // This is the same bitmap object that came in. The touch handler draws only on copies, so
        // it stays unmarked.
        originalBitmap = PhotoEditor.sharedBitmap;
        imageView.setImageBitmap(originalBitmap);

        typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        doneButton.setTypeface(typeface, Typeface.BOLD);

        AdHelper.loadBannerAd(this, (com.google.android.gms.ads.AdView) findViewById(R.id.adView));

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is mapped back through the image matrix into the bitmap's pixels.
                float[] point = {event.getX(), event.getY()};
                Matrix inverse = new Matrix();
                // Inverts the matrix the view uses to fit the image. With the image shown at twice
                // its size, a touch at (100, 50) maps to (50, 25).
                imageView.getImageMatrix().invert(inverse);
                inverse.mapPoints(point);
                // Only the down event sets the anchor; move and up events reuse it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = point[0];
                    startY = point[1];
                }
                // min and max order the corners whichever way the finger moves: a drag from (80,
                // 60) back to (20, 10) gives left 20, top 10, right 80, bottom 60.
                cropRect.set(Math.round(Math.min(startX, point[0])), Math.round(Math.min(startY, point[1])),
                        Math.round(Math.max(startX, point[0])), Math.round(Math.max(startY, point[1])));
                // intersect clips to the bitmap. When there is no overlap it returns false and
                // leaves the rectangle unchanged, so it is emptied here instead.
                if (!cropRect.intersect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight())) {
                    cropRect.setEmpty();
                }
                // Drawing on a mutable copy keeps the yellow outline out of originalBitmap, which
                // done crops from.
                Bitmap marked = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3);
                paint.setColor(Color.YELLOW);
                new Canvas(marked).drawRect(cropRect, paint);
                imageView.setImageBitmap(marked);
                return true;
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty rectangle, such as from a tap with no drag, gives zero width and keeps
                // sharedBitmap as it was.
                if (!cropRect.isEmpty()) {
                    // The region is cut from the unmarked original, so the outline never reaches
                    // the result.
                    PhotoEditor.sharedBitmap = Bitmap.createBitmap(originalBitmap,
                            cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                }
                finish();
            }
        });
    }
}
