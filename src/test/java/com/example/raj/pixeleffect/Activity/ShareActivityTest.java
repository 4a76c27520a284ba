/*
 * Robolectric tests of the share screen, each starting from an 8x8 image and a saved path placed
 * in PhotoEditActivity's static fields. They check the send intent of every share button, the home
 * and back buttons, both outcomes of the rating dialog and the ads. The ad classes on this
 * classpath only log, so the ad test reads ShadowLog.
 */
package com.example.raj.pixeleffect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.example.raj.pixeleffect.R;
import com.example.raj.pixeleffect.util.Glob;
import com.facebook.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private ShareActivity share;

    @Before
    public void openWithSavedImage() {
        PhotoEditActivity.finalEditedImage = Photos.make(8, 8);
        // The path need not exist, because the tests only compare it with each intent's
        // EXTRA_STREAM.
        PhotoEditActivity.urlForShareImage = "/sdcard/Pictures/Pixel Effect/saved.jpg";
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void targetsSendTheSavedFileToTheirApp() {
        int[] buttons = {R.id.whatsapp_share, R.id.icon_hike_share, R.id.icon_insta_share, R.id.share_facebook, R.id.more_to_share};
        // null marks the More button, whose send intent comes wrapped in a chooser and names no
        // package.
        String[] apps = {"com.whatsapp", "com.bsb.hike", "com.instagram.android", "com.facebook.katana", null};
        String[] missing = {"Whatsapp", "Hike", "Insta", "Facebook"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            if (apps[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertEquals(Uri.fromFile(new File(PhotoEditActivity.urlForShareImage)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that no activity resolves, so the four app buttons now reach their not-installed toast;
        // More is not in missing.
        shadowOf(share.getApplication()).checkActivities(true);
        for (int i = 0; i < missing.length; i++) {
            share.findViewById(buttons[i]).performClick();
            assertEquals(missing[i] + " have not been installed.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void homeReturnsToStartAndBackCloses() {
        share.findViewById(R.id.gotohome).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // getFlags must equal CLEAR_TOP alone, so adding any other flag to the home intent fails
        // this test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(home.getBooleanExtra("ToHome", false));
        assertTrue(share.isFinishing());

        // A second activity is needed because the first is already finishing after Home.
        ShareActivity other = Robolectric.buildActivity(ShareActivity.class).setup().get();
        other.findViewById(R.id.icon_to_back).performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Acts on the latest dialog, which must be the rating dialog opened while the screen was set
     * up.
     */
    private void rate(float stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(stars);
    }

    @Test
    public void lowRatingFeedbackReachesTheLog() {
        rate(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Too dark");
        dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();
        assertTrue(ShadowLog.getLogsForTag("ShareActivity").stream().anyMatch(log -> log.msg.equals("Feedback:Too dark")));
    }

    @Test
    public void highRatingOpensTheStorePage() {
        // Four stars must lead to a store intent with the market scheme, not the https link in
        // Glob.
        rate(4);
        Intent store = shadowOf(share).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example.raj.pixeleffect"), store.getData());
    }

    @Test
    public void adsShowOnceLoaded() {
        LinearLayout banner = share.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Advancing the main looper five seconds runs the load callbacks that both ad classes
        // post, and these set loaded; show() logs only after that, so the asserts confirm that
        // each ad is shown once it has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Interstitial " + Glob.facebook_inter + " shown")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Rewarded video " + Glob.goglerewar + " shown")));
    }
}
