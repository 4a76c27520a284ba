/*
 * Robolectric tests of the crop screen, run with native graphics so that bitmaps hold real pixels.
 * Each test seeds MainActivity.bitmap with a Photos gradient before building ImageCropActivity. It
 * then clicks the ratio buttons and checks either the bitmap handed to the edit screen or the
 * CropImageView's crop and the highlight colours of the options.
 */
package com.example.raj.pixeleffect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.example.raj.pixeleffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {

    @Test
    public void fourFiveThenNextOpensEditWithCentredCrop() {
        Bitmap photo = Photos.make(200, 100);
        MainActivity.bitmap = photo;
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        crop.findViewById(R.id.button_crop_45).performClick();
        crop.findViewById(R.id.next_activity).performClick();
        assertEquals(PhotoEditActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // A 4:5 box on a 200x100 photo is limited by its height: width 100*4/5 = 80 and left
        // (200-80)/2 = 60, so the expected crop is x 60..140 at full height. Next has put that
        // crop into MainActivity.bitmap.
        assertTrue(Bitmap.createBitmap(photo, 60, 0, 80, 100).sameAs(MainActivity.bitmap));
    }

    @Test
    public void optionsLightOnlyThemselvesAndLockTheirRatio() {
        MainActivity.bitmap = Photos.make(120, 90);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        crop.findViewById(R.id.button_crop_in_square).performClick();
        int lit = crop.getResources().getColor(R.color.crop_op_bg);
        assertEquals(lit, ((ColorDrawable) crop.button_crop_in_square.getBackground()).getColor());
        assertEquals(Color.WHITE, crop.complete_size.getCurrentTextColor());

        crop.findViewById(R.id.custome_crop).performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) crop.button_crop_in_square.getBackground()).getColor());
        assertEquals(crop.getResources().getColor(R.color.crop_op_text), crop.complete_size.getCurrentTextColor());
        assertEquals(Color.WHITE, crop.size_c.getCurrentTextColor());
        // Unlocking keeps the box from the square option, because fitBox returns early when the
        // ratio is not fixed; the largest square in 120x90 is 90x90 at x 15..105.
        assertEquals(90, crop.crop_image.getCroppedImage().getWidth());
        // Unlocked, the box's top-left corner (15, 0 in the photo) drags to (45, 30).
        float scale = Math.min(crop.crop_image.getWidth() / 120f, crop.crop_image.getHeight() / 90f);
        float left = (crop.crop_image.getWidth() - 120 * scale) / 2, top = (crop.crop_image.getHeight() - 90 * scale) / 2;
        // The top-left corner is nearest the touch, so it is the corner that moves; the box
        // becomes x 45..105 by y 30..90, which is 60x60.
        drag(crop, left + 15 * scale, top, left + 45 * scale, top + 30 * scale);
        assertEquals(60, crop.crop_image.getCroppedImage().getWidth());
        assertEquals(60, crop.crop_image.getCroppedImage().getHeight());

        // Original size must give back a box over the whole 120x90 photo, whatever box was dragged
        // before.
        crop.findViewById(R.id.button_crop_originalsize).performClick();
        assertEquals(120, crop.crop_image.getCroppedImage().getWidth());
        assertEquals(90, crop.crop_image.getCroppedImage().getHeight());
        assertEquals(Color.WHITE, crop.original_size.getCurrentTextColor());
    }

    /**
     * All three events share one timestamp; CropImageView reads only their action and position,
     * and a DOWN grabs the box only within reach of a corner.
     */
    private static void drag(ImageCropActivity crop, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        crop.crop_image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        crop.crop_image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        crop.crop_image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
