// Stand-in for the Google Mobile Ads SDK, an ad service.
// What the interstitial and the rewarded ad share; the SDK has no class of this name.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown = false;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad shows once and the user closes it later; a second show fails. Returns whether it showed. */
    protected boolean showOnce() {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
            return false;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        // Dismisses itself on the next main-loop turn; a real ad stays until the user closes it.
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        return true;
    }
}
