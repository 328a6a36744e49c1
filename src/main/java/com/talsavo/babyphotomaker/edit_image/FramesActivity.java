/*
 * Reuses OverlaysActivity with the frames layout and two frame drawables, set in the constructor
 * before onCreate reads them.
 */
package com.talsavo.babyphotomaker.edit_image;

import com.talsavo.babyphotomaker.R;

/** Draws one of two frames over the picture, in the way OverlaysActivity draws its overlays. */
public class FramesActivity extends OverlaysActivity {

    public FramesActivity() {
        layout = R.layout.activity_frames;
        firstArt = R.drawable.frame1;
        secondArt = R.drawable.frame2;
    }
}
