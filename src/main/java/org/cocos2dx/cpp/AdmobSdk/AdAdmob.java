/*
 * Owns one interstitial unit and one rewarded unit and starts the ads SDK for them. InitAdmob only
 * hands the SDK a listener. When the SDK reports completion, the flag behind canRequestAds turns
 * true and then each unit's own init runs, so the units are set up after the SDK and not during
 * InitAdmob itself. Each lifecycle method forwards its activity event to both units, always
 * interstitial first, then rewarded.
 */
package org.cocos2dx.cpp.AdmobSdk;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.cocos2dx.cpp.AdmobSdk.Interstitial.AdmobInterstitial;
import org.cocos2dx.cpp.AdmobSdk.Reward.AdmobReward;
import org.cocos2dx.cpp.AppActivity;

/**
 * Holds the two ad units. Once the SDK reports it is ready, ads may be requested and the units
 * are initialised.
 */
public class AdAdmob {
    private static final String TAG = "AdAdmob";
    public final AdmobInterstitial admobInterstitial = new AdmobInterstitial();
    public final AdmobReward admobReward = new AdmobReward();
    /**
     * Stays false until the SDK's completion callback runs, and nothing here sets it back.
     */
    private boolean isMobileAdsInitialized = false;

    public void InitAdmob(final AppActivity activity){
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Set before the units start, so anything a unit's init checks through
                // canRequestAds already sees true.
                isMobileAdsInitialized = true;
                admobInterstitial.InitAdmobInterstitial(activity);
                admobReward.InitAdmobReward(activity);
            }
        });
    }

    public boolean canRequestAds(){
        return isMobileAdsInitialized;
    }

    /**
     * Logs at debug level under the tag "AdAdmob". The tests count exact messages under that tag.
     */
    public void ShowAdmobLog(String msg){
        Log.d(TAG, msg);
    }

    public void onResume() {
        admobInterstitial.onResume();
        admobReward.onResume();
    }

    public void onPause() {
        admobInterstitial.onPause();
        admobReward.onPause();
    }

    public void onStart() {
        admobInterstitial.onStart();
        admobReward.onStart();
    }

    public void onStop() {
        admobInterstitial.onStop();
        admobReward.onStop();
    }

    public void onDestroy() {
        admobInterstitial.onDestroy();
        admobReward.onDestroy();
    }
}
