/*
 * Lets the user pick a gallery photo and hands it on to the crop screen. A tap on the pick button
 * opens the system picker and waits for its result. onActivityResult checks the request code, the
 * result and the data, then decodes the returned content URI into a Bitmap. Only when that decode
 * gives a bitmap does it store it in the static field and start ImageCropActivity.
 */
package com.example.raj.pixeleffect.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.raj.pixeleffect.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Start screen. The user picks a photo from the gallery; it is decoded into the shared bitmap
 * that every later screen reads, and the crop screen opens.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Written only after a successful decode, so a failed or cancelled pick keeps whatever photo
     * was there before.
     */
    public static Bitmap bitmap;
    private static final int PICK_IMAGE = 1;
    private String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick_photo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    /**
     * A cancelled pick returns nothing and leaves the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picked = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picked = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "Could not read " + data.getData(), e);
        }
        // decodeStream returns null for data that is not an image, and picked also stays null
        // after an IOException, so both cases end in the same toast with no screen change.
        if (picked == null) {
            Toast.makeText(this, "Could not open that photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        bitmap = picked;
        startActivity(new Intent(MainActivity.this, ImageCropActivity.class));
    }
}
