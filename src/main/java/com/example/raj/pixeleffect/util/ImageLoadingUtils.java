package com.example.raj.pixeleffect.util;

import android.content.Context;

/**
 * Image helper the crop screen creates with its application context.
 */
public class ImageLoadingUtils {
    private Context context;

    /**
     * The context is stored as given, with no check.
     */
    public ImageLoadingUtils(Context context) {
        this.context = context;
    }
}
