/*
 * Shows the finished edit from PhotoEditActivity and lets the user send the saved file to another
 * app or go back to the start screen. bindview reads the static finalEditedImage and
 * urlForShareImage, and each share branch in onClick turns that same path into a file Uri for
 * EXTRA_STREAM. Ads run alongside: a banner, an interstitial shown as soon as it loads, and a
 * rewarded video shown by handler after 4000 ms, with its pause and resume forwarded from the
 * activity lifecycle. Each time onCreate runs it also opens a rating dialog, whose feedback is
 * only logged.
 */
package com.example.raj.pixeleffect.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.example.raj.pixeleffect.R;
import com.example.raj.pixeleffect.util.Glob;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;

public class ShareActivity extends Activity implements View.OnClickListener {
    /**
     * Action icons; bindview registers this activity as the click listener on every one of them,
     * and onClick dispatches on their ids.
     */
    private ImageView icon_to_back, gotohome, icon_hike_share, icon_insta_share, share_facebook, more_to_share, whatsapp_share;
    private String TAG = "ShareActivity";
    private TextView wre_save;
    private ImageView image_save;
    private ArrayList<String> listUrl = new ArrayList<>();
    private AdView adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Keeps the delayed rewarded-ad callback reachable so onDestroy can remove it.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        MobileAds.initialize(ShareActivity.this, Glob.googgleappid);
        // The banner gets the Glob placement id and is attached to banner_container before loadAd
        // is called.
        adView = new AdView(this, Glob.facbook_bane, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        bindview();
        // load() must come before setAdListener because it is what assigns interstitialAd; in the
        // opposite order the listener call would hit a null field.
        load();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The interstitial is displayed as soon as it finishes loading; the other
                // callbacks do nothing.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        //**************** RewardedVideo*****************/
        rewardedVideo();
        // rewardedVideo() has just assigned rewardedVideoAd, which the runnable posted here uses
        // when its 4000 ms delay ends.
        handler();
/*****************Rating********************/
        new RatingDialog.Builder(this)
                .threshold(3)
                .ratingBarColor(R.color.colorPrimaryDark)
                .onRatingBarFormSumbit(new one_click()).build().show();

    }

    /**
     * Receives the text submitted in the rating dialog's feedback form and writes it to the log
     * under TAG; nothing else is done with it.
     */
    class one_click implements RatingDialog.Builder.RatingDialogFormListener {

        @Override
        public void onFormSubmitted(String feedback) {
            Log.i(TAG, "Feedback:" + feedback);
        }
    }

    /**
     * Takes the rewarded-ad instance for this activity and starts loading the Glob ad unit with a
     * default request.
     */
    private void rewardedVideo() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.loadAd(Glob.goglerewar,
                new AdRequest.Builder().build());
    }


    //*******************When App on Resume Pause and Destroy**//

    @Override
    public void onResume() {
        // Passes resume and pause through to the rewarded ad, so it follows this activity's
        // foreground state.
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending rewarded show before the ads are destroyed, so the runnable cannot
        // call show on a released ad after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Posts a single rewarded-video show on the main thread's Handler, 4000 ms after onCreate.
     */
    private void handler() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                rewardedVideoAd.show();
            }
        }, 4000);
    }

    /**
     * Creates the interstitial with the Glob placement id and starts loading it; the listener
     * attached afterwards in onCreate shows it when loading finishes.
     */
    public void load() {
        interstitialAd = new InterstitialAd(this, Glob.facebook_inter);
        interstitialAd.loadAd();
    }

    /**
     * Registers this activity as the listener on the seven action icons and fills the preview from
     * PhotoEditActivity's static fields, so those fields must hold the saved image and its path
     * before this screen opens; wre_save shows the raw file path as text.
     */
    private void bindview() {
        whatsapp_share = findViewById(R.id.whatsapp_share);
        whatsapp_share.setOnClickListener(this);
        icon_to_back = findViewById(R.id.icon_to_back);
        icon_to_back.setOnClickListener(this);
        image_save = findViewById(R.id.image_save);
        image_save.setImageBitmap(PhotoEditActivity.finalEditedImage);
        wre_save = findViewById(R.id.wre_save);
        wre_save.setText(PhotoEditActivity.urlForShareImage);
        gotohome = findViewById(R.id.gotohome);
        gotohome.setOnClickListener(this);
        icon_hike_share = findViewById(R.id.icon_hike_share);
        icon_hike_share.setOnClickListener(this);
        icon_insta_share = findViewById(R.id.icon_insta_share);
        icon_insta_share.setOnClickListener(this);
        share_facebook = findViewById(R.id.share_facebook);
        share_facebook.setOnClickListener(this);
        more_to_share = findViewById(R.id.more_to_share);
        more_to_share.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Created By : " +
                Glob.app_link);
        // Uri.fromFile gives a file-scheme Uri for the saved image path.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)));
        switch (view.getId()) {
            case R.id.gotohome:
                Intent homeIntent = new Intent(ShareActivity.this, MainActivity.class);
                // CLEAR_TOP closes the activities stacked above an existing MainActivity so the
                // edit screens are not left behind it; ToHome is set to true for MainActivity to
                // read, and finish() closes this screen as well.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.putExtra("ToHome", true);
                startActivity(homeIntent);
                finish();
                break;
            case R.id.icon_to_back:
                // Closes only this screen and returns to whichever activity is below it.
                finish();
                break;

            // Each targeted share pins one package with setPackage, so the send skips the chooser.
            // If that package is not installed, startActivity throws ActivityNotFoundException,
            // which is caught and turned into a short toast instead of a crash.
            case R.id.whatsapp_share:
                Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)));
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " " +
                        "Create " +
                        "By" +
                        " : " + Glob.app_link);
                try {
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Same pattern as the branch above, with its own package, caption spacing and toast
            // text.
            case R.id.icon_hike_share:
                Intent hikeappIntent = new Intent(android.content.Intent.ACTION_SEND);
                hikeappIntent.setType("image/*");
                hikeappIntent.setPackage("com.bsb.hike");
                hikeappIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create" +
                        " By : " +
                        Glob.app_link);
                hikeappIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)));
                try {
                    startActivity(hikeappIntent);

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Hike have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Same targeted pattern again: an image stream plus a caption built from Glob.app_name
            // and Glob.app_link.
            case R.id.icon_insta_share:
                Intent instaappIntent = new Intent(Intent.ACTION_SEND);
                instaappIntent.setType("image/*");
                instaappIntent.setPackage("com.instagram.android");
                instaappIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)));
                instaappIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " " +
                        "Create " +
                        "By " +
                        ": " + Glob.app_link);
                try {
                    startActivity(instaappIntent);

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Insta have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Same targeted pattern; only the package name and the toast message differ.
            case R.id.share_facebook:
                Intent facebookappIntent = new Intent(android.content.Intent.ACTION_SEND);
                facebookappIntent.setType("image/*");
                facebookappIntent.setPackage("com.facebook.katana");
                facebookappIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " " +
                        "" +
                        "Create By" +
                        " : " + Glob.app_link);
                facebookappIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)));
                try {
                    startActivity(facebookappIntent);

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.more_to_share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " +
                        Glob.app_link);
                sharingIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)));
                startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
                break;
        }
    }
}
