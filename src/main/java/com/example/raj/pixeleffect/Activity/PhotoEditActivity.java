/*
 * Lays one overlay over the picked photo and saves the result. onCreate shows MainActivity.bitmap
 * and fills the grid with frames; the three effect buttons swap the grid's adapter. A grid tap
 * redraws editedImage from the untouched photo plus the tapped drawable, so effects never stack.
 * Save compresses editedImage into a new JPEG under the public Pictures folder, then sets both
 * static fields before starting ShareActivity.
 */
package com.example.raj.pixeleffect.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.raj.pixeleffect.Adapter.FramelayoutAdapter;
import com.example.raj.pixeleffect.Adapter.GlareEffectAdapter;
import com.example.raj.pixeleffect.Adapter.Smokie;
import com.example.raj.pixeleffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edit screen. It lays one frame, glare or smoke drawable over MainActivity.bitmap, and on save
 * writes the result to a JPEG file whose bitmap and path ShareActivity reads.
 */
public class PhotoEditActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Both are set together, and only after a write that threw no IOException, so a failed save
     * leaves the previous values in place.
     */
    public static Bitmap finalEditedImage;
    public static String urlForShareImage;
    private String TAG = "PhotoEditActivity";
    ArrayList<Integer> frames = new ArrayList<>(Arrays.asList(R.drawable.frame1, R.drawable.frame2, R.drawable.frame3));
    ArrayList<Integer> smokes = new ArrayList<>(Arrays.asList(R.drawable.smoke1, R.drawable.smoke2, R.drawable.smoke3));
    ImageView image_photo;
    GridView grid_effect;
    /**
     * Starts as the very same object as MainActivity.bitmap, not a copy; it becomes a separate
     * bitmap only after the first grid tap, so saving before any tap compresses the photo itself.
     */
    private Bitmap editedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        editedImage = MainActivity.bitmap;
        image_photo = findViewById(R.id.image_photo);
        image_photo.setImageBitmap(editedImage);
        grid_effect = findViewById(R.id.grid_effect);
        grid_effect.setAdapter(new FramelayoutAdapter(this, frames));
        grid_effect.setOnItemClickListener(this);
        findViewById(R.id.button_frame).setOnClickListener(this);
        findViewById(R.id.button_glare).setOnClickListener(this);
        findViewById(R.id.button_smoke).setOnClickListener(this);
        findViewById(R.id.back_edit).setOnClickListener(this);
        findViewById(R.id.save_edit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_frame:
                grid_effect.setAdapter(new FramelayoutAdapter(this, frames));
                break;
            case R.id.button_glare:
                grid_effect.setAdapter(new GlareEffectAdapter(this));
                break;
            case R.id.button_smoke:
                grid_effect.setAdapter(new Smokie(this, smokes));
                break;
            case R.id.back_edit:
                onBackPressed();
                break;
            case R.id.save_edit:
                save();
                break;
        }
    }

    /**
     * Draws the tapped drawable over a fresh copy of the photo, stretched to its size. Glare is
     * blended in SCREEN mode, so a black glare leaves the photo unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bitmap photo = MainActivity.bitmap;
        // The adapter's getItem must return an Integer drawable resource id, or the cast throws
        // ClassCastException.
        Bitmap overlay = BitmapFactory.decodeResource(getResources(), (Integer) parent.getAdapter().getItem(position));
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The blend mode is chosen by whichever adapter the grid holds now, so frames and smoke
        // use the default SRC_OVER and cover the photo wherever they are opaque.
        if (parent.getAdapter() instanceof GlareEffectAdapter) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        }
        // Copying from MainActivity.bitmap rather than from editedImage keeps each tap to a single
        // overlay; the copy must be mutable for the Canvas to draw on it.
        editedImage = photo.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect takes the whole overlay and scales it into the photo's full bounds
        // whatever its own shape, so a 100x100 frame on a 64x48 photo is squeezed to 64x48.
        new Canvas(editedImage).drawBitmap(overlay, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), paint);
        image_photo.setImageBitmap(editedImage);
    }

    private void save() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        // If the folder cannot be made, opening the stream below throws FileNotFoundException, an
        // IOException, and the catch reports it.
        folder.mkdirs();
        // A millisecond timestamp gives each save a new file name rather than overwriting the last
        // one.
        File file = new File(folder, "PixelEffect_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            editedImage.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e(TAG, "Could not save " + file, e);
            Toast.makeText(this, "Could not save the photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        finalEditedImage = editedImage;
        urlForShareImage = file.getAbsolutePath();
        startActivity(new Intent(PhotoEditActivity.this, ShareActivity.class));
    }
}
