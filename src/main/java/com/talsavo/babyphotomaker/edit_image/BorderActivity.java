/*
 * Adds a solid colour frame around the bitmap taken from PhotoEditor.sharedBitmap and lets the
 * user tune its width and colour. addBorder always starts from originalBitmap, so each seek bar or
 * colour picker change replaces the previous frame instead of stacking on it. The compare button
 * swaps between originalBitmap and editedBitmap while pressed. Only the done button writes
 * editedBitmap back to PhotoEditor.sharedBitmap; the back button leaves it untouched.
 */
package com.talsavo.babyphotomaker.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talsavo.babyphotomaker.R;

import app.lib.util.AdHelper;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BorderActivity extends Activity {
	
	 public ImageView imageView;
	 
	 public Button colorButton;
	 public SeekBar borderSeek;
	 public Button doneButton;
	 public Button compareButton;
	 public RelativeLayout footer;
	
	public Animation slideAnimation;
	 /**
	  * Frame thickness in pixels on each side; the seek bar later lets it range from 0 to 100.
	  */
	 public int borderWidth = 5;
	 public int borderColor = 0xffb7b3b3;
	 
	public Bitmap originalBitmap,editedBitmap;
	 /**
	  * Builds a new bitmap larger than resource by intWidth on every side, fills it with color and
	  * draws resource at offset (intWidth, intWidth). A 100x80 image with intWidth 5 gives a
	  * 110x90 result with a 5 pixel frame, and intWidth 0 gives a same-size copy.
	  */
	 public Bitmap addBorder(Bitmap resource,int intWidth,int color) {
	        int width = resource.getWidth() + intWidth * 2;
	        int height = resource.getHeight() + intWidth * 2;
	        Bitmap ret = Bitmap.createBitmap(width, height, resource.getConfig());
	        Canvas canvas = new Canvas(ret);
	        canvas.drawColor(color);
	        canvas.drawBitmap(resource, intWidth, intWidth, null);
	        return ret;
	    }

	 public AdView adView;
	 public Typeface font;
	 
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_borber);
		

		adView = (AdView) findViewById(R.id.adView);
		AdHelper.loadBannerAd(this, adView);


		RelativeLayout headerrel=(RelativeLayout)findViewById(R.id.header);
		RelativeLayout rel=(RelativeLayout)findViewById(R.id.rel);
		   
		    footer=(RelativeLayout)findViewById(R.id.footer);
		    footer.setVisibility(View.INVISIBLE);
		
		  imageView=(ImageView)findViewById(R.id.image);
		  doneButton =(Button) findViewById(R.id.done);
		  colorButton=(Button) findViewById(R.id.color_button);
		  borderSeek =(SeekBar) findViewById(R.id.seek);
		  
		  
		  
		  TextView tv=(TextView)findViewById(R.id.headertext);
		  
		  
		  compareButton =(Button) findViewById(R.id.compare);
		  
		  slideAnimation = AnimationUtils
					.loadAnimation(getApplicationContext(), R.anim.bottom_up);
			
			
			
			footer.setVisibility(View.VISIBLE);
			footer.startAnimation(slideAnimation);
		  
		
		  originalBitmap=PhotoEditor.sharedBitmap;
		  // If the first border cannot be built, editedBitmap stays equal to the original, so done
		  // and compare still have a bitmap to use.
		  editedBitmap=originalBitmap;
		  // Error is caught as well as Exception, so a failed allocation of the larger bitmap,
		  // such as running out of memory, is logged rather than propagated.
		  try{
			  editedBitmap=addBorder(originalBitmap,borderWidth,borderColor);
			  imageView.setImageBitmap(editedBitmap);
		  }catch(Error | Exception e1){
			  e1.printStackTrace();
		  }
		  // The listener is attached further down, so setting the progress here triggers no
		  // redraw; the initial border was already drawn above.
		  borderSeek.setMax(100);
		  borderSeek.setProgress(borderWidth);
		
			 
			font = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
			compareButton.setTypeface(font,Typeface.BOLD);
	
		   
	  
	  findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	  
	  colorButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						new AmbilWarnaDialog(BorderActivity.this, borderColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
							@Override
                            public void onCancel(AmbilWarnaDialog dialog) {}

							@Override
							public void onOk(AmbilWarnaDialog dialog, int color) {
								try{
								 borderColor = color;
								 editedBitmap =addBorder(originalBitmap,borderWidth,borderColor);
								 imageView.setImageBitmap(editedBitmap);
								} catch(Error | Exception e) {
									e.printStackTrace();
								}

							}
						}).show();
					}
				});
	  
	  borderSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				  try{
					  // The frame is redrawn from originalBitmap on every progress step.
					  borderWidth=progress;
					  editedBitmap = addBorder(originalBitmap, borderWidth, borderColor);
					  imageView.setImageBitmap(editedBitmap);
				  } catch (Error | Exception e) {
					  e.printStackTrace();
				  }

			
			}
		});
	  
	  doneButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Hands the bordered bitmap back through the same static field this screen read on
				// start.
				PhotoEditor.sharedBitmap=editedBitmap;
				finish();
				
			}
		});
	  
	  compareButton.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN :
					// Pressing shows the unbordered original; release or a cancelled gesture
					// restores the edited bitmap.
					imageView.setImageBitmap(originalBitmap);
					
					break;
				case MotionEvent.ACTION_CANCEL :
				case MotionEvent.ACTION_UP :
					imageView.setImageBitmap(editedBitmap);
					break;
				}
				// Returning true consumes ACTION_DOWN, which is needed to receive the later
				// ACTION_UP or ACTION_CANCEL of the same gesture.
				return true;
			}
		});   
	}
	 @Override
	    public void onDestroy() {
	        try {
	            // The ad view is destroyed and cleared before super.onDestroy(), and the null
	            // check skips it once cleared.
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
