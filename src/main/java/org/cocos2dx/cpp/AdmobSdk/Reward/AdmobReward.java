/*
 * Loads and holds one rewarded video ad, reports whether one is ready, and plays it for a
 * caller-supplied tag. InitAdmobReward must run first to store the activity used for loading and
 * showing. Results go back through AppActivity.watchVideoComplete, with 0 when the user earns the
 * reward and 1 when no ad was held or it failed to show, each time with the tag stored by
 * playVideo. adIsLoading and the held ad allow one load at a time. Dismissal or a show failure
 * starts the next load when canRequestAds() allows.
 */
package org.cocos2dx.cpp.AdmobSdk.Reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobReward {
    private final String Reward_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";      //激励广告Id
    private RewardedAd rewardedAd = null;
    private boolean adIsLoading = false;
    /**
     * Tag from the latest playVideo call; the reward and failure callbacks read it later, so a
     * second playVideo before they fire replaces the tag they report.
     */
    private String videoShowTag = "";
    private AppActivity _activity;

    public AdmobReward(){
    }

    public void InitAdmobReward(AppActivity activity){
        _activity = activity;
        if(AppActivity.ad_admob.canRequestAds()){
            loadRewardAd();
        }
    }

    /**
     * Answers from the held ad only; a false answer also starts a load, so polling this method
     * keeps requesting until an ad arrives.
     */
    public boolean hasVideoAd(){
        if(rewardedAd != null){
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = true");
            return true;
        }

        AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = false");
        if(AppActivity.ad_admob.canRequestAds()){
            loadRewardAd();
        }
        return false;
    }

    public void playVideo(String tag){
        // Stored before either branch so both the immediate failure report and the later
        // asynchronous callbacks carry this tag.
        videoShowTag = tag;
        if(rewardedAd != null){
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports 0 only when the user earns the reward; if the ad is closed without
                    // that, this path reports nothing, and the dismiss handler sends no result
                    // either.
                    rewardedAd.show(_activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward");
                            AppActivity.watchVideoComplete(0, videoShowTag);
                        }
                    });
                }
            });
        }else {
            // No ad held: failure (1) is reported at once and a load is started for a later
            // attempt.
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward fail");
            AppActivity.watchVideoComplete(1, videoShowTag);
            if(AppActivity.ad_admob.canRequestAds()) {
                loadRewardAd();
            }
        }
    }

    private void loadRewardAd(){
        // A pending request or a held ad makes this a no-op, so calls from hasVideoAd, playVideo
        // and the show listener cannot stack requests.
        if (adIsLoading || rewardedAd != null){
            return;
        }
        adIsLoading = true;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(_activity, Reward_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        rewardedAd = null;
                        AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToLoad error:" + error.toString());
                        adIsLoading = false;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdLoaded");
                        // The ad must be stored before the listener is attached, because
                        // setRewardAdShowListener dereferences rewardedAd.
                        rewardedAd = ad;
                        adIsLoading = false;
                        setRewardAdShowListener();
                    }
                });
            }
        });
    }

    private void setRewardAdShowListener(){
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdDismissedFullScreenContent");
                // A shown rewarded ad is not reused, so the reference is dropped and the next one
                // requested.
                rewardedAd = null;
                if(AppActivity.ad_admob.canRequestAds()){
                    loadRewardAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToShowFullScreenContent");
                rewardedAd = null;
                // A show failure reports 1 with the stored tag, matching the no-ad branch of
                // playVideo.
                AppActivity.watchVideoComplete(1, videoShowTag);
                if(AppActivity.ad_admob.canRequestAds()){
                    loadRewardAd();
                }
            }

            @Override
            public void onAdImpression() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdImpression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdShowedFullScreenContent");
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
