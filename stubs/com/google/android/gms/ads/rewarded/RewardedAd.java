// Stand-in for the Google Mobile Ads SDK, an ad service.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        request.load(context, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    /** The user watches it through, so the reward is earned. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Rewards every successful show at once; the SDK rewards only when the user earns it.
        if (showOnce()) {
            listener.onUserEarnedReward(new RewardItem() {
            });
        }
    }
}
