/*
 * Robolectric tests of the edit screen on a 64x48 gradient photo. Before each test the Picasso
 * provider is registered and the activity is built. The tests swap the grid's adapter with the
 * effect buttons, tap items with performItemClick and read the shown bitmap back through shown().
 */
package com.example.raj.pixeleffect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.example.raj.pixeleffect.Adapter.FramelayoutAdapter;
import com.example.raj.pixeleffect.Adapter.GlareEffectAdapter;
import com.example.raj.pixeleffect.Adapter.Smokie;
import com.example.raj.pixeleffect.R;
import com.squareup.picasso.PicassoProvider;

import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {
    private PhotoEditActivity edit;

    @Before
    public void openWithPhoto() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity.bitmap = Photos.make(64, 48);
        edit = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) edit.image_photo.getDrawable()).getBitmap();
    }

    @Test
    public void glareThenSaveWritesTheFileAndOpensShare() throws Exception {
        edit.findViewById(R.id.button_glare).performClick();
        // Taps position 3 of the glare list; onItemClick uses only the parent and the position, so
        // the null view is never touched.
        edit.grid_effect.performItemClick(null, 3, 3);
        edit.findViewById(R.id.save_edit).performClick();
        // Decoding the written JPEG proves the file exists at urlForShareImage and has the photo's
        // size; because JPEG is lossy, exact pixels are compared only between in-memory bitmaps.
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(PhotoEditActivity.urlForShareImage));
        assertEquals(64, saved.getWidth());
        assertEquals(48, saved.getHeight());
        assertTrue(PhotoEditActivity.finalEditedImage.sameAs(shown()));
        assertEquals(ShareActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choicesFillTheGridAndGlareBlendsInScreenMode() {
        assertTrue(edit.grid_effect.getAdapter() instanceof FramelayoutAdapter);
        assertEquals(3, edit.grid_effect.getCount());
        edit.findViewById(R.id.button_smoke).performClick();
        assertTrue(edit.grid_effect.getAdapter() instanceof Smokie);
        assertEquals(3, edit.grid_effect.getCount());
        edit.findViewById(R.id.button_glare).performClick();
        assertTrue(edit.grid_effect.getAdapter() instanceof GlareEffectAdapter);
        assertEquals(32, edit.grid_effect.getCount());

        edit.grid_effect.performItemClick(null, 0, 0);
        // Under SCREEN blending, glare item 0 must give back the photo's exact pixels while item 1
        // must alter them.
        assertTrue(shown().sameAs(MainActivity.bitmap));
        edit.grid_effect.performItemClick(null, 1, 1);
        assertFalse(shown().sameAs(MainActivity.bitmap));
    }
}
