/*
 * Keeps the picture and the listener in static fields that PhotoEditor reads and calls. onCreate
 * registers the activity as resultCallback. A picker result is decoded into pictureBitmap before
 * the editor starts. onResult shows pictureBitmap when the code is 1.
 */
package com.talsavo.babyphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talsavo.babyphotomaker.edit_image.PhotoEditor;

import java.io.IOException;
import java.io.InputStream;

import app.lib.util.listener.ResultListener;

/**
 * The launcher. It picks a photo with the system picker and hands it to PhotoEditor through
 * pictureBitmap, or hands an image shared into the app on to PhotoEditor; when the editor is done
 * it shows the edited picture.
 */
public class CreatePictureActivity extends Activity implements ResultListener {

    /**
     * Request code that ties the picker's result back in onActivityResult.
     */
    private static final int PICK_PHOTO = 1;

    /** The picture going into PhotoEditor, and the edited picture coming back from it. */
    public static Bitmap pictureBitmap;
    public static ResultListener resultCallback;

    public ImageView pictureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_picture);
        // Set on every creation, so the most recently created launcher is the one that receives
        // onResult.
        resultCallback = this;
        pictureView = (ImageView) findViewById(R.id.picture);
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, PICK_PHOTO);
            }
        });
        // A shared image goes to the editor on a copy of the incoming intent, which keeps its
        // action, type and extras such as the stream; only the target class changes.
        if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
            startActivity(new Intent(getIntent()).setClass(this, PhotoEditor.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled picker, or no returned data end here and leave pictureBitmap
        // untouched.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The stream closes when the block ends. decodeStream gives null for data that is not an
        // image, and the check below catches that.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            pictureBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (pictureBitmap != null) {
            // The editor is started with ACTION_MAIN, unlike the ACTION_SEND intent passed on for
            // a shared image.
            startActivity(new Intent(Intent.ACTION_MAIN).setClass(this, PhotoEditor.class));
        }
    }

    @Override
    public void onResult(int resultCode) {
        // Any other code leaves the view showing whatever it had.
        if (resultCode == 1) {
            pictureView.setImageBitmap(pictureBitmap);
        }
    }
}
