// Stand-in for the Google Mobile Ads SDK, an ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Serves a load later, on the main thread: an ad while the device is online, else an error. */
    public void load(Context context, Runnable loaded, Consumer<LoadAdError> failed) {
        // The SDK's AdRequest has no load method. Here, any connected network yields an ad without
        // any fetch.
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(2, "No network connection"));
            }
        });
    }
}
