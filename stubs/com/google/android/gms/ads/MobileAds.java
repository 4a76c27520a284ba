// Stand-in for Google Mobile Ads (no ad server is reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /**
     * This only logs, unlike the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "Initialized " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
