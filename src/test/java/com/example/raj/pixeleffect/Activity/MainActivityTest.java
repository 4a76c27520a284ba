/*
 * Robolectric tests of the start screen's pick flow. pick() clicks the button and returns the
 * ACTION_PICK intent that it started. Each test answers that intent through the shadow's
 * receiveResult, as the gallery would.
 */
package com.example.raj.pixeleffect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.example.raj.pixeleffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Built fresh for each test, since JUnit makes a new instance for every test method.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent pick() {
        main.findViewById(R.id.pick_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    @Test
    public void pickedPhotoOpensCropScreenWithItsPixels() throws Exception {
        Bitmap photo = Photos.make(40, 30);
        // The photo goes through a real PNG file so that BitmapFactory decodes it from a file URI;
        // PNG is lossless, so sameAs can demand identical pixels.
        shadowOf(main).receiveResult(pick(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Photos.png(photo))));
        assertEquals(ImageCropActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(photo.sameAs(MainActivity.bitmap));
    }

    @Test
    public void cancelledPickOpensNothing() {
        shadowOf(main).receiveResult(pick(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
