/*
 * Covers the splash screen's choices: where it goes next, when it goes, and what it does with
 * Remote Config's tool data. It goes to onboarding on a first run and to chat once onboarding is
 * done. It leaves once the app-open ad is dismissed, or after a 10 s wait when no ad loads.
 * Readable tool data is stored; when offline or when the fetch fails it falls back to stored data,
 * and with neither it stays and shows a no-internet toast. TestSupport.nextStarted advances the
 * looper by the given seconds and gives the started intent or null; the config source the tests
 * swap is restored after each.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import dialogs.AppConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void restoreRemoteConfig() {
        TestSupport.useRemoteConfig(new File("stubs/remote-config.json"));
    }

    @Test
    public void firstRunStoresToolDataAndStartsOnboarding() {
        TestSupport.startApp();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestSupport.nextStarted(splash, 20);

        // The fetched tool data is stored and can be recognised by its aiKits list.
        assertTrue(AppConfig.instance.getCachedData().contains("\"aiKits\""));
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goesOnWhenTheAppOpenAdIsDismissedAndPreloadsAds() {
        TestSupport.startApp();
        AppConfig.instance.setOnboardingCompleted(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Well before the 10 s timeout: only the dismissed app-open ad moves the splash on.
        Intent next = TestSupport.nextStarted(splash, 2);

        assertEquals(ChatGPTNewActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes, and both the interstitial and the rewarded ad are already loaded
        // for later screens.
        assertTrue(splash.isFinishing());
        assertFalse(AppConfig.instance.isPremium());
        assertNotNull(AdsManager.getInstance().interstitialAd);
        assertNotNull(AdsManager.getInstance().rewardedAd);
    }

    @Test
    public void offlineStartUsesStoredDataOrSaysNoInternet() {
        TestSupport.startApp();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(cm);
        // The current network is kept so it can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        assertSaysNoInternet();

        network.setActiveNetworkInfo(online);
        // Back online, one run stores the tool data; onboarding is not done, so it leads to intro.
        TestSupport.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20);
        network.setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // No app-open ad loads offline: the splash waits out its 10 s.
        assertNull(TestSupport.nextStarted(splash, 7));
        // 7 s and then 4 more make 11 s of looper time, past the 10 s wait, and the stored data
        // lets the splash go on to onboarding.
        assertEquals(IntroActivity.class.getName(), TestSupport.nextStarted(splash, 4).getComponent().getClassName());
    }

    @Test
    public void failedFetchUsesStoredDataOrSaysNoInternet() {
        TestSupport.startApp();
        // A config file that does not exist makes the fetch fail, as it did offline.
        File missing = new File("stubs/no-such-file.json");
        TestSupport.useRemoteConfig(missing);
        assertSaysNoInternet();

        TestSupport.useRemoteConfig(new File("stubs/remote-config.json"));
        TestSupport.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20);
        TestSupport.useRemoteConfig(missing);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // With data stored by the earlier run, a failed fetch still moves on, and the stored data
        // is kept.
        assertEquals(IntroActivity.class.getName(), TestSupport.nextStarted(splash, 20).getComponent().getClassName());
        assertTrue(AppConfig.instance.getCachedData().contains("\"aiKits\""));
    }

    @Test
    public void goesOnWhenTheNetworkDropsBeforeTheAppOpenAdShows() {
        TestSupport.startApp();
        // Created only: the fetched data and the loaded ad wait on the main looper, run step by step.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Runs one task at a time until the fetched data is stored, so the app-open ad has not
        // shown yet.
        while (AppConfig.instance.getCachedData() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network drops at that point, and the splash still moves on within 2 s.
        shadowOf(cm).setActiveNetworkInfo(null);

        // Well before the 10 s timeout.
        assertEquals(IntroActivity.class.getName(), TestSupport.nextStarted(splash, 2).getComponent().getClassName());
    }

    @Test
    public void unreadableToolDataIsNotStoredAndTheAppGoesOn() throws Exception {
        TestSupport.startApp();
        File config = File.createTempFile("remote-config", ".json");
        config.deleteOnExit();
        // ai_Tools_Data holds a plain string instead of tool data.
        Files.writeString(config.toPath(), "{\"ai_Tools_Data\": \"not tool data\"}");
        TestSupport.useRemoteConfig(config);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(IntroActivity.class.getName(), TestSupport.nextStarted(splash, 2).getComponent().getClassName());
        // Nothing is stored, yet the splash moved on, unlike when the fetch fails with no stored
        // data.
        assertNull(AppConfig.instance.getCachedData());
    }

    private static void assertSaysNoInternet() {
        // Reset so that the toast read below is the one this run shows.
        ShadowToast.reset();
        // 20 s of looper time with no next screen: the splash stays.
        assertNull(TestSupport.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20));
        assertEquals("No internet connected!!", ShadowToast.getTextOfLatestToast());
        assertNull(AppConfig.instance.getCachedData());
    }
}
