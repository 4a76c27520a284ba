/*
 * Lets the user crop the shared MainActivity.bitmap to a chosen aspect ratio, then passes the
 * result on to PhotoEditActivity, while banner, interstitial and rewarded video ads load around
 * the screen. onCreate sets up the ads first. It then configures the CropImageView with a fixed
 * 1:1 frame and binds the ratio options and their labels. onClick changes the crop frame's ratio
 * and calls changebackground to highlight the picked option, or it writes the cropped image back
 * into MainActivity.bitmap before starting the editor. The handler schedules the rewarded ad, and
 * onDestroy cancels that callback and releases every ad object.
 */
package com.example.raj.pixeleffect.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raj.pixeleffect.R;
import com.example.raj.pixeleffect.util.Glob;
import com.example.raj.pixeleffect.util.ImageLoadingUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropActivity extends Activity implements View.OnClickListener {
    /**
     * Crop view whose frame ratio the option buttons change; its source image is the static
     * MainActivity.bitmap.
     */
    CropImageView crop_image;
    ImageLoadingUtils utils;
    /**
     * Seven ratio options that changebackground treats as one group, in which only the selected
     * option keeps the crop_op_bg highlight.
     */
    LinearLayout button_crop_originalsize, button_crop_in_square, button_crop_45, button_crop_five, button_four_three,
            button_crop_six, custome_crop;
    RelativeLayout rLayout, back_to_menu;
    /**
     * Labels that are recoloured together with the options; the pairing is fixed in
     * changebackground, for example button_crop_45 lights size_four and button_crop_five lights
     * size_six.
     */
    TextView original_size, complete_size, size_c, size_four, size_six, size_six_nine, size_four_three_h;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Holds the delayed rewarded-ad callback so onDestroy can cancel it before it fires on a
     * destroyed activity.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        // The Mobile Ads SDK is initialised with the app id before reward() requests a rewarded
        // video from it.
        MobileAds.initialize(ImageCropActivity.this, Glob.googgleappid);
        // The banner is built from the Glob placement id, added to the layout container, and only
        // then loaded.
        adView = new AdView(this, Glob.facbook_bane, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // load() creates interstitialAd, so it must run before setAdListener below; with the calls
        // swapped, the listener would be set on a null field.
        load();
        reward();
        // Posts the rewarded-ad show 3000 ms later; reward() has already assigned rewardedVideoAd,
        // which the posted runnable dereferences.
        handler();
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
                // The interstitial is shown the moment it finishes loading, so it appears over
                // this screen shortly after it opens; the other callbacks do nothing.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        crop_image = findViewById(R.id.crop_image_button);

        // The frame starts locked to 1:1, the same setting the square option applies.
        crop_image.setFixedAspectRatio(true);
        crop_image.setAspectRatio(1, 1);
        utils = new ImageLoadingUtils(getApplicationContext());
        // The crop view is fed from the static MainActivity.bitmap, which is set before this
        // screen starts; the original-size option reads the same bitmap.
        crop_image.setImageBitmap(MainActivity.bitmap);

        rLayout = findViewById(R.id.next_activity);
        rLayout.setOnClickListener(this);

        back_to_menu = findViewById(R.id.back_to_menu);
        back_to_menu.setOnClickListener(this);

        original_size = findViewById(R.id.original_size);
        complete_size = findViewById(R.id.complete_size);
        size_c = findViewById(R.id.size_c);
        size_four = findViewById(R.id.size_four);
        size_six = findViewById(R.id.size_six);
        size_six_nine = findViewById(R.id.size_six_nine);
        size_four_three_h = findViewById(R.id.size_four_three_h);

        button_crop_originalsize = findViewById(R.id.button_crop_originalsize);
        button_crop_in_square = findViewById(R.id.button_crop_in_square);
        button_crop_45 = findViewById(R.id.button_crop_45);
        button_crop_five = findViewById(R.id.button_crop_five);
        button_four_three = findViewById(R.id.button_four_three);
        custome_crop = findViewById(R.id.custome_crop);
        button_crop_six = findViewById(R.id.button_crop_six);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Removes the pending rewarded-ad runnable first so it cannot call show after teardown,
        // then releases the three ads; all of them are created unconditionally in onCreate, which
        // these calls rely on.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void load() {
        interstitialAd = new InterstitialAd(this, Glob.facebook_inter);
        interstitialAd.loadAd();
    }

    /**
     * Schedules a single show of the rewarded video 3000 ms after onCreate, on the main thread's
     * Handler.
     */
    private void handler() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                rewardedVideoAd.show();
            }
        }, 3000);
    }


    /**
     * Takes the rewarded-ad instance for this activity and starts loading the Glob ad unit with a
     * default request.
     */
    public void reward() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.loadAd(Glob.goglerewar,
                new AdRequest.Builder().build());
    }

    /**
     * Every fixed-ratio branch calls setFixedAspectRatio(true) before setting the ratio, which
     * turns the lock back on after a free-form choice has released it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_to_menu:
                onBackPressed();
                break;
            case R.id.button_crop_45:
                crop_image.setFixedAspectRatio(true);
                crop_image.setAspectRatio(4, 5);
                changebackground(R.id.button_crop_45);
                break;

            case R.id.button_crop_five:
                crop_image.setFixedAspectRatio(true);
                crop_image.setAspectRatio(5, 6);
                changebackground(R.id.button_crop_five);
                break;
            case R.id.button_crop_in_square:
                crop_image.setFixedAspectRatio(true);
                crop_image.setAspectRatio(1, 1);
                changebackground(R.id.button_crop_in_square);
                break;

            // Uses the source bitmap's own pixel size as the ratio, so an image of 1200 by 800
            // pixels gives a 3:2 frame.
            case R.id.button_crop_originalsize:
                crop_image.setFixedAspectRatio(true);
                crop_image.setAspectRatio(MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight());
                changebackground(R.id.button_crop_originalsize);
                break;

            case R.id.button_crop_six:
                crop_image.setFixedAspectRatio(true);
                crop_image.setAspectRatio(16, 9);
                changebackground(R.id.button_crop_six);
                break;

            case R.id.button_four_three:
                crop_image.setFixedAspectRatio(true);
                crop_image.setAspectRatio(4, 3);
                changebackground(R.id.button_four_three);
                break;

            case R.id.custome_crop:
                // Free-form mode only releases the ratio lock; the last ratio is kept but no
                // longer enforced.
                crop_image.setFixedAspectRatio(false);
                changebackground(R.id.custome_crop);
                break;

            // Any id without its own case, such as the next_activity layout, finishes the crop:
            // the cropped bitmap replaces MainActivity.bitmap, which is how PhotoEditActivity
            // receives it.
            default:
                MainActivity.bitmap = crop_image.getCroppedImage();
                startActivity(new Intent(ImageCropActivity.this, PhotoEditActivity.class));
                break;
        }
    }

    /**
     * First resets all seven options to a transparent background and all seven labels to
     * crop_op_text, then paints only the option matching id with crop_op_bg and white text, so no
     * more than one stays highlighted. An id with no case leaves every option cleared.
     */
    private void changebackground(int id) {

        button_crop_originalsize.setBackgroundColor(Color.TRANSPARENT);
        button_crop_in_square.setBackgroundColor(Color.TRANSPARENT);
        button_crop_45.setBackgroundColor(Color.TRANSPARENT);
        button_crop_five.setBackgroundColor(Color.TRANSPARENT);
        button_four_three.setBackgroundColor(Color.TRANSPARENT);
        button_crop_six.setBackgroundColor(Color.TRANSPARENT);
        custome_crop.setBackgroundColor(Color.TRANSPARENT);

        original_size.setTextColor(getResources().getColor(R.color.crop_op_text));
        complete_size.setTextColor(getResources().getColor(R.color.crop_op_text));
        size_c.setTextColor(getResources().getColor(R.color.crop_op_text));
        size_four.setTextColor(getResources().getColor(R.color.crop_op_text));
        size_six.setTextColor(getResources().getColor(R.color.crop_op_text));
        size_six_nine.setTextColor(getResources().getColor(R.color.crop_op_text));
        size_four_three_h.setTextColor(getResources().getColor(R.color.crop_op_text));

        switch (id) {
            case R.id.button_crop_originalsize:
                button_crop_originalsize.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                original_size.setTextColor(Color.WHITE);
                break;
            case R.id.button_crop_in_square:
                button_crop_in_square.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                complete_size.setTextColor(Color.WHITE);
                break;
            case R.id.button_crop_45:
                button_crop_45.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                size_four.setTextColor(Color.WHITE);
                break;
            case R.id.button_crop_five:
                button_crop_five.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                size_six.setTextColor(Color.WHITE);
                break;
            case R.id.button_four_three:
                button_four_three.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                size_four_three_h.setTextColor(Color.WHITE);
                break;
            case R.id.button_crop_six:
                button_crop_six.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                size_six_nine.setTextColor(Color.WHITE);
                break;
            case R.id.custome_crop:
                custome_crop.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                size_c.setTextColor(Color.WHITE);
                break;

        }
    }
}
