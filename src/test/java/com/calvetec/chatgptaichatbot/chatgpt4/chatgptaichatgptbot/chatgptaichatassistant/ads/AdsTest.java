/*
 * Robolectric tests that check the app's ad handling by driving its screens from the splash onward
 * and inspecting AdsManager, the activities' layouts and the AppOpenAds callbacks registered on
 * the application. Each test first calls TestSupport.startApp to reset statics and run the startup
 * provider, then lets the splash run until it starts its next screen. The helpers check that a
 * shimmer placeholder gave way to an ad view, send an activity to the background and back while
 * advancing the main looper, and read each AppOpenAds's appOpenAd field by reflection.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ChatGPTNewActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.IntroActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.SplashActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ToolDetailsActivity;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import dialogs.AppConfig;
import models.AiKitResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void skipWaitsForTheInterstitialThenTheNextOneLoads() {
        TestSupport.startApp();
        // The returned intent is ignored here: the polling (up to 200 steps of 100 ms) only lets
        // the splash's loads run, and the next line then requires an interstitial to be held.
        TestSupport.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20);
        Object shown = AdsManager.getInstance().interstitialAd;
        assertNotNull(shown);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        intro.findViewById(R.id.btnSkip).performClick();
        // The click alone starts no activity; ChatGPTNewActivity appears only once the main looper
        // has run the queued work.
        assertNull(shadowOf(intro).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ChatGPTNewActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(AdsManager.getInstance().interstitialAd);
        // A different instance must be held, so the shown ad was replaced by a fresh load rather
        // than kept.
        assertNotSame(shown, AdsManager.getInstance().interstitialAd);
    }

    @Test
    public void bannerAndNativeAdsReplaceTheirShimmer() {
        TestSupport.startApp();
        TestSupport.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20);
        ChatGPTNewActivity chat = Robolectric.buildActivity(ChatGPTNewActivity.class).setup().get();
        // The extra is the first AiKit parsed from the config data cached while the splash ran.
        Intent details = new Intent(chat, ToolDetailsActivity.class).putExtra("AiKit", new Gson()
                .fromJson(AppConfig.instance.getCachedData(), AiKitResponse.class).getAiKits().get(0));
        ToolDetailsActivity tool = Robolectric.buildActivity(ToolDetailsActivity.class, details).setup().get();
        // Lets the pending ad callbacks of both activities run before any view is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertAdShown(tool, R.id.shimmer_container_banner, R.id.banner_container, BaseAdView.class);
        assertAdShown(tool, R.id.shimmer_container, R.id.flNative, NativeAdView.class);
        assertAdShown(chat, R.id.shimmer_container_small, R.id.flNativeSmall, NativeAdView.class);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackAndTheNextOneLoads() {
        TestSupport.startApp();
        AppConfig.instance.setOnboardingCompleted(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestSupport.nextStarted(splash.get(), 20);
        splash.pause().stop().destroy();
        ActivityController<ChatGPTNewActivity> chat = Robolectric.buildActivity(ChatGPTNewActivity.class, next).setup();

        // The first return only loads: AppOpenAds loads nothing during the splash.
        backgroundAndForeground(chat);
        List<Object> loaded = appOpenAds();
        // After the first return every registered AppOpenAds must hold a loaded ad.
        assertFalse(loaded.contains(null));
        backgroundAndForeground(chat);

        List<Object> after = appOpenAds();
        assertFalse(after.contains(null));
        // At least one held ad must differ from those seen before the second return, so showing an
        // ad led to loading another.
        assertTrue(after.stream().anyMatch(ad -> !loaded.contains(ad)));
    }

    /**
     * Passes only if the shimmer is GONE and the container is VISIBLE with exactly one child of
     * the given type; for example, banner_container must hold one BaseAdView.
     */
    private static void assertAdShown(android.app.Activity screen, int shimmer, int container, Class<?> ad) {
        ViewGroup box = screen.findViewById(container);
        assertEquals(View.GONE, screen.findViewById(shimmer).getVisibility());
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        assertTrue(ad.isInstance(box.getChildAt(0)));
    }

    private static void backgroundAndForeground(ActivityController<?> screen) {
        screen.pause().stop();
        // ProcessLifecycleOwner reports the stop 700 ms after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Brings the activity back; the idle then runs what the return queued before the caller
        // reads the ads.
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app-open ad each AppOpenAds of this app holds. */
    private static List<Object> appOpenAds() {
        List<Object> ads = new ArrayList<>();
        // Reads android.app.Application's private list of registered ActivityLifecycleCallbacks
        // and keeps each AppOpenAds's appOpenAd, null included.
        for (Object c : ReflectionHelpers.<List<?>>getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (c instanceof AppOpenAds) {
                ads.add(ReflectionHelpers.getField(c, "appOpenAd"));
            }
        }
        // Fails when no AppOpenAds is registered, so the callers' contains(null) checks cannot
        // pass on an empty list.
        assertFalse(ads.isEmpty());
        return ads;
    }

    /**
     * A new process has no observers and no started activities, and its startup provider runs its
     * initializers: drop what earlier tests left in these singletons.
     */
}
