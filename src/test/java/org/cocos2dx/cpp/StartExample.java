/*
 * Walks the whole flow once and prints what happens instead of asserting. It starts the activity,
 * shows an interstitial, asks for a rewarded video and plays one. It then drains the main looper,
 * so the posted dismissal and reload callbacks run, and prints what the native side was told.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Starts the app and plays the game's part; not in the plain test run: mvn -B test -Dtest=StartExample */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppActivity.class)
public class StartExample {
    @Test
    public void start() {
        // Sends log lines, the ads holder's included, to standard output among the printed lines.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started " + activity.getTitle() + ", ads may be requested: " + AppActivity.ad_admob.canRequestAds());
        AppActivity.showInterstitialAd();
        System.out.println("hasVideoAd: " + AppActivity.hasVideoAd());
        AppActivity.playVideo("example");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("watchVideoComplete was told: " + ShadowAppActivity.reports);
    }
}
