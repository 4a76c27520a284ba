// Stand-in for the Facebook Audience Network SDK (no ad server is reached): the banner is a plain
// strip with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    /**
     * This only logs, while the SDK requests a banner over the network.
     */
    public void loadAd() {
        Log.i("AdView", "Banner " + placementId + " loaded");
    }

    public void destroy() {
        setText(null);
    }
}
