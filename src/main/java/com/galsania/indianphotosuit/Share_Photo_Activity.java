/*
 * Shows the image held in ImageSaver's static path and bitmap fields and lets the user share it.
 * onCreate binds each button to its own listener class, displays the bitmap and loads a banner ad.
 * Each of the three share methods first checks that its target app is installed. It then wraps the
 * saved file in a content Uri through the app's FileProvider, adds the share text and app URL, and
 * sends the intent to that package only. When the app is missing, a not-installed toast appears
 * instead.
 */
package com.galsania.indianphotosuit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

@SuppressLint({"WrongConstant"})
public class Share_Photo_Activity extends AppCompatActivity
{
  AdView adView;
  Bitmap bitmap;
  ImageView shareButton;
  ImageView backButton;
  ImageView facebookButton;
  ImageView imageView;
  // Path of the saved file. It must lie under a root the FileProvider exposes, or getUriForFile
  // throws and the share methods show their failure toast.
  String imagePath;
  ImageView instagramButton;
  ImageView setButton;
  ImageView whatsAppButton;

  void shareToWhatsApp(View view)
  {
    // A null launch intent is treated as the app not being installed, so only the toast further
    // down runs.
    if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null)
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The content Uri is built from the saved path; the authority string must match the
        // provider declared for this app.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galsania.indianphotosuit.provider", new File(imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appUrl);
        intent.setType("image/jpeg");
        // setPackage sends the intent straight to WhatsApp, without a chooser.
        intent.setPackage("com.whatsapp");
        startActivity(intent);
        return;
      }
      catch (Exception e)
      {
        // Any failure building or sending the intent, such as a null or unexposed path, lands here
        // and shows a toast; memory and stack errors below are only logged.
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
        return;
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
        return;
      }
      catch (StackOverflowError e)
      {
        e.printStackTrace();
        return;
      }

    }
    try
    {
      Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    catch (OutOfMemoryError e)
    {
      e.printStackTrace();
      return;
    }
    catch (StackOverflowError e)
    {
      e.printStackTrace();
    }

  }

  public void shareToFacebook(View view)
  {
    // Same flow as shareToWhatsApp, aimed at the Facebook package, with the same single space
    // between message and URL.
    if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null)
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galsania.indianphotosuit.provider", new File(imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText+" "+AppConstants.appUrl);
        intent.setType("image/jpeg");
        intent.setPackage("com.facebook.katana");
        startActivity(intent);

        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
        return;
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
        return;
      }
      catch (StackOverflowError e)
      {
        e.printStackTrace();
        return;
      }

    }
    try
    {
      Toast.makeText(getApplicationContext(), "Facebook not installed", Toast.LENGTH_SHORT).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    catch (OutOfMemoryError e)
    {
      e.printStackTrace();
      return;
    }
    catch (StackOverflowError e)
    {
      e.printStackTrace();
    }

  }

  public void shareToInstagram(View view)
  {
    // Same flow again, aimed at the Instagram package.
    if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null)
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galsania.indianphotosuit.provider", new File(imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText+" "+AppConstants.appUrl);
        intent.setType("image/jpeg");
        intent.setPackage("com.instagram.android");
        startActivity(intent);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
        return;
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
        return;
      }
      catch (StackOverflowError e)
      {
        e.printStackTrace();
        return;
      }

    }
    try
    {
      Toast.makeText(getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    catch (OutOfMemoryError e)
    {
      e.printStackTrace();
      return;
    }
    catch (StackOverflowError e)
    {
      e.printStackTrace();
    }

  }

  public void onBackPressed()
  {
    super.onBackPressed();
    finish();
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_share_photo);

    bindViews();
    // ImageSaver's static fields must be set before this screen starts. A null bitmap leaves the
    // image view empty, and a null path makes every share fall into its failure toast.
    imagePath  = ImageSaver.savedPath;
    bitmap =ImageSaver.savedBitmap;
    imageView.setImageBitmap(bitmap);
    adView = ((AdView)findViewById(R.id.ad_view));
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    adView.setAdListener(new ShareAdListener(this));
  }

  protected void onDestroy()
  {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.onDestroy();
  }

  protected void onPause()
  {
    super.onPause();
  }

  // Must run after setContentView, because every lookup targets that layout. Each button gets a
  // listener object that holds this activity.
  void bindViews()
  {
    facebookButton = ((ImageView)findViewById(R.id.facebook));
    instagramButton = ((ImageView)findViewById(R.id.insta));
    whatsAppButton = ((ImageView)findViewById(R.id.whtts));
    setButton = ((ImageView)findViewById(R.id.btnset));
    imageView = ((ImageView)findViewById(R.id.iv_image));
    backButton = ((ImageView)findViewById(R.id.preback));
    shareButton = ((ImageView)findViewById(R.id.btnshare));

    shareButton.setOnClickListener(new ShareClickListener(this));
    backButton.setOnClickListener(new ShareBackClickListener(this));
    facebookButton.setOnClickListener(new ShareFacebookClickListener(this));
    instagramButton.setOnClickListener(new ShareInstagramClickListener(this));
    whatsAppButton.setOnClickListener(new ShareActionClickListener(this));
    setButton.setOnClickListener(new ShareChooserClickListener(this));

  }
}
