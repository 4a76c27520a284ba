// Stand-in for Google Mobile Ads (no ad server is reached): a load succeeds later on the main
// thread; show() only logs, and only for a loaded ad that is not destroyed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private String adUnitId;
    private boolean loaded;

    /**
     * This always succeeds, while the SDK can fail and tells its listener.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("RewardedVideoAd", "Rewarded video " + adUnitId + " shown");
        }
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
        loaded = false;
    }
}
