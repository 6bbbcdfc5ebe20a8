/*
 * Shows one saved image full screen. The path comes from the "filepath" extra, is decoded with
 * BitmapFactory and is placed in the ImageView. The back, share, set, delete, WhatsApp, Instagram
 * and Facebook buttons each get their own listener holding this activity, and a banner ad is
 * requested once the screen is built.
 */
package com.galsania.indianphotosuit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class Full_Screen_Image_Activity extends Activity {
	ImageView  imageView,setButton,instagramButton,facebookButton,whatsappButton, shareButton, deleteButton, backButton;
	RelativeLayout facebookLayout,instagramLayout,whatsappLayout;
	Bitmap bitmap;

	/**
	 * Replaced in onCreate by the intent extra; it becomes null when the intent has no "filepath"
	 * extra.
	 */
	public String filePath = " ";
	AdView  adView;
	/**
	 * Closes the screen by calling finish directly; super.onBackPressed is not called, and any
	 * listed exception is printed and swallowed.
	 */
	public void onBackPressed() {
		try {
			finish();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}catch (StackOverflowError e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_activity);

		imageView = (ImageView)findViewById(R.id.iv_image);
		shareButton = (ImageView)findViewById(R.id.btnshare);
		deleteButton = (ImageView)findViewById(R.id.btndelete);
		whatsappButton = (ImageView)findViewById(R.id.whtasapp);
		instagramButton = (ImageView)findViewById(R.id.insta);
		facebookButton = (ImageView)findViewById(R.id.facebook);
		whatsappLayout= (RelativeLayout)findViewById(R.id.btnwhtasapp);
		instagramLayout= (RelativeLayout)findViewById(R.id.btninstra);
		facebookLayout= (RelativeLayout)findViewById(R.id.btnFacebook);
		setButton  = (ImageView) findViewById(R.id.btnset);
		this.filePath = getIntent().getStringExtra("filepath");
		// decodeFile returns null when the file is missing or cannot be decoded; the ImageView is
		// then given null and shows nothing.
		bitmap = BitmapFactory.decodeFile(filePath);

		imageView.setImageBitmap(bitmap);
		backButton = (ImageView) findViewById(R.id.preback);
		// Each button gets a new listener object wrapping this activity, so the listeners can read
		// fields such as filePath and bitmap.
		backButton.setOnClickListener(new PreviewBackClickListener(this));
		shareButton.setOnClickListener(new ShareImageClickListener(this));
		setButton.setOnClickListener(new SetImageClickListener(this));
		deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
		whatsappButton.setOnClickListener(new WhatsAppShareClickListener(this));
		instagramButton.setOnClickListener(new InstagramShareClickListener(this));
		facebookButton.setOnClickListener(new FacebookShareClickListener(this));
		// The banner is requested after every button is wired; its callbacks go to
		// FullScreenAdListener.
		adView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new FullScreenAdListener(this));

	}
}
