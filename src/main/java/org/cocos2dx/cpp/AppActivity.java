/*
 * The launcher activity creates the one ads holder in onCreate and forwards every later lifecycle
 * event to it, after the framework's own handling. It also exposes static entry points that the
 * native game calls to show an interstitial, to ask whether a rewarded video is ready and to play
 * one with a tag. All those statics go through the shared field, so before onCreate has run they
 * dereference null.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.cpp.AdmobSdk.AdAdmob;
import org.cocos2dx.lib.Cocos2dxActivity;

/** The launcher activity. The game's native code calls its static methods through JNI. */
public class AppActivity extends Cocos2dxActivity {
    public static AdAdmob ad_admob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh holder replaces the old one each time an activity is created, and the statics
        // then act on the newest one.
        ad_admob = new AdAdmob();
        ad_admob.InitAdmob(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ad_admob.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ad_admob.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ad_admob.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ad_admob.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ad_admob.onDestroy();
    }

    public static void showInterstitialAd(){
        ad_admob.admobInterstitial.showInterstitialAd();
    }

    public static boolean hasVideoAd(){
        return ad_admob.admobReward.hasVideoAd();
    }

    /**
     * The tag is passed on unchanged. It is what watchVideoComplete later hands back with the
     * result.
     */
    public static void playVideo(String tag){
        ad_admob.admobReward.playVideo(tag);
    }

    /**
     * Implemented by the game's native code. result is 0 when the reward was earned and 1 on a
     * failure; tag is the one given to playVideo.
     */
    public static native void watchVideoComplete(int result, String tag);
}
