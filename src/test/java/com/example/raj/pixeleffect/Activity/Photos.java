/*
 * Builds gradient test bitmaps and writes them to temporary PNG files for the pick flow.
 */
package com.example.raj.pixeleffect.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test photos whose every pixel differs, so a crop or blend shows in the pixels. */
class Photos {
    static Bitmap make(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Red is x and green is y, so every pixel differs only while width and height stay
                // at 256 or less; the largest photo in these tests is 200x100.
                photo.setPixel(x, y, Color.rgb(x, y, 128));
            }
        }
        return photo;
    }

    static File png(Bitmap photo) throws IOException {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
