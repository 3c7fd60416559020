/*
 * Keeps at most one loaded interstitial ad for the activity and shows it on request.
 * InitAdmobInterstitial stores the activity and starts the first load, so it must run before the
 * other methods, which use that activity. loadInterstitialAd uses adIsLoading and the held ad to
 * allow only one request at a time. Its load callback stores the ad and attaches the show
 * listener, whose dismiss handler clears the ad and loads the next one. Every load path first
 * checks AppActivity.ad_admob.canRequestAds().
 */
package org.cocos2dx.cpp.AdmobSdk.Interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInterstitial {
    private final String Interstitial_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";      //插屏广告Id
    private InterstitialAd mInterstitialAd = null;
    /**
     * True from the moment a request is queued until either load callback fires; together with
     * mInterstitialAd it blocks duplicate requests.
     */
    private boolean adIsLoading = false;
    private AppActivity _activity;

    public AdmobInterstitial(){
    }

    public void InitAdmobInterstitial(AppActivity activity){
        _activity = activity;
        if(AppActivity.ad_admob.canRequestAds()){
            loadInterstitialAd();
        }
    }

    /**
     * With an ad ready it is shown on the UI thread; otherwise nothing is shown and a load is
     * started instead, so a later call can succeed.
     */
    public void showInterstitialAd(){
        if (mInterstitialAd != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show(_activity);
                }
            });
        } else {
            if(AppActivity.ad_admob.canRequestAds()){
                loadInterstitialAd();
            }
        }
    }

    private void loadInterstitialAd(){
        // Returns early when a request is pending or an ad is already held, so repeated calls from
        // the show and dismiss paths issue at most one request.
        if (adIsLoading || mInterstitialAd != null){
            return;
        }
        adIsLoading = true;
        // The request is built and loaded on the UI thread; the flag is set before posting, so a
        // second call made before the runnable runs still returns early.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(_activity, Interstitial_UNIT_ID, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                adIsLoading = false;
                                setInterstitialAdShowListener();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Clearing adIsLoading here is what lets the next
                                // showInterstitialAd call retry the load.
                                mInterstitialAd = null;
                                adIsLoading = false;
                            }
                        });
            }
        });
    }

    private void setInterstitialAdShowListener(){
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdDismissedFullScreenContent");
                mInterstitialAd = null;
                // Starting the next load right after dismissal lets an ad be ready for the next
                // show call.
                if(AppActivity.ad_admob.canRequestAds()){
                    loadInterstitialAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdFailedToShowFullScreenContent error:" + adError);
                // Only drops the reference and starts no load; the next showInterstitialAd call
                // then finds null and requests a new ad.
                mInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdImpression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdShowedFullScreenContent");
            }
        });
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }
}
