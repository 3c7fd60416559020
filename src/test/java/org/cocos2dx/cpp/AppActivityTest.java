/*
 * Runs the real activity under Robolectric, with the stub ads SDK in place and ShadowAppActivity
 * playing the native side. Behaviour is checked through exact log lines under "AdAdmob" and
 * through the recorded reports. The stubs post their init, loads and dismissals to the main
 * looper: setup() drains the first round and idle() drains later ones. Tests switch the network
 * around these drains to choose between a loaded ad and a load error. reports is static, so it is
 * cleared before every test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sellevio.cheerleadermakeover.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppActivity.class)
public class AppActivityTest {
    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captures the default connected network once, so setOnline(true) can put it back after
     * setOnline(false) removed it.
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();

    @Before
    public void clearReports() {
        ShadowAppActivity.reports.clear();
    }

    private static AppActivity start() {
        // The first asserts of each test rely on the SDK init and the first loads, all posted to
        // the main looper, having run by the time setup() returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean on) {
        // null means no active network, which the stub AdRequest treats as offline and answers
        // with error code 2.
        shadowOf(connectivity).setActiveNetworkInfo(on ? online : null);
    }

    private static long logged(String msg) {
        // Counts exact matches only, so an expected error line must carry the error's toString
        // text verbatim.
        return ShadowLog.getLogsForTag("AdAdmob").stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void startsTheSdkThenBothUnitsLoad() throws Exception {
        AppActivity activity = start();
        assertTrue(AppActivity.ad_admob.canRequestAds());
        assertEquals(1, logged("Reward Ad: onAdLoaded"));
        // The stub shows synchronously, so the shown line is already logged when the next assert
        // runs.
        AppActivity.showInterstitialAd();
        assertEquals(1, logged("interstitialAd: onAdShowedFullScreenContent"));

        PackageManager pm = activity.getPackageManager();
        ApplicationInfo app = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Game", app.loadLabel(pm).toString());
        assertEquals(R.mipmap.ic_launcher, app.icon);
        assertEquals(activity.getString(R.string.admob_id), app.metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
        // Checks that every generated resource id resolves to the name it was declared under. For
        // example, R.string.admob_id must give "pkg:string/admob_id", and after the split that
        // leaves string/admob_id.
        for (Class<?> type : R.class.getClasses()) {
            for (Field id : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + id.getName(),
                        activity.getResources().getResourceName(id.getInt(null)).split(":")[1]);
            }
        }
    }

    @Test
    public void interstitialShowsOnceLoadedReloadsAfterCloseAndDropsAFailedShow() {
        setOnline(false);
        // Offline at start, so the interstitial load fails, and the show below finds no ad to
        // show.
        start();
        setOnline(true);
        AppActivity.showInterstitialAd();
        assertEquals(0, logged("interstitialAd: onAdShowedFullScreenContent"));
        // With the network back, this drain lets a later load succeed, so the next show has an ad.
        idle();
        // Three shows on one ad. The first shows, the second fails with the already-shown error,
        // and the third adds neither line, as the counts of one below show.
        AppActivity.showInterstitialAd();
        AppActivity.showInterstitialAd();
        AppActivity.showInterstitialAd();
        assertEquals(1, logged("interstitialAd: onAdImpression"));
        assertEquals(1, logged("interstitialAd: onAdFailedToShowFullScreenContent error:code 1: The ad has already been shown"));
        // Runs the posted dismissal. The reload that follows also completes within this drain,
        // since the next show succeeds.
        idle();
        assertEquals(1, logged("interstitialAd: onAdDismissedFullScreenContent"));
        AppActivity.showInterstitialAd();
        assertEquals(2, logged("interstitialAd: onAdShowedFullScreenContent"));
    }

    @Test
    public void rewardedVideoReportsTheRewardWithItsTagThenReloads() {
        start();
        assertTrue(AppActivity.hasVideoAd());
        // Both plays come before any drain. The first earns the reward and reports 0; the second
        // reports 1.
        AppActivity.playVideo("coins");
        AppActivity.playVideo("again");
        assertEquals(List.of("0 coins", "1 again"), ShadowAppActivity.reports);
        idle();
        // Two loads in all: the one at start and the one after the reward, run by idle.
        assertEquals(2, logged("Reward Ad: onAdLoaded"));
        assertTrue(AppActivity.hasVideoAd());
    }

    @Test
    public void rewardedVideoWithNoAdReportsOneAndLoadsOnceOnlineAgain() {
        setOnline(false);
        start();
        // The text is the stub LoadAdError's toString for code 2.
        assertEquals(1, logged("Reward Ad: onAdFailedToLoad error:code 2: No network connection"));
        AppActivity.playVideo("none");
        assertEquals(List.of("1 none"), ShadowAppActivity.reports);
        setOnline(true);
        // No load has run since the network came back; only after idle does one succeed.
        assertFalse(AppActivity.hasVideoAd());
        idle();
        assertTrue(AppActivity.hasVideoAd());
    }
}
