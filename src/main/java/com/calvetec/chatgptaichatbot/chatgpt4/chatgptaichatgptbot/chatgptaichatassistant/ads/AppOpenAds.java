/*
 * Shows an app-open ad each time the app process comes to the foreground. The constructor
 * registers for activity callbacks, which track the activity to show over, and for process
 * lifecycle events. Process ON_START calls showAdIfAvailable. That shows a cached ad if there is
 * one; otherwise it starts a load, and the ad is then used on a later start. Dismissing the ad or
 * failing to show it clears the cache and loads the next one. The static showingAd flag blocks
 * both loading and showing while an ad is on screen.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.MyApplication;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Defaults to false, and loadAd requests nothing until it is set true.
     */
    public static boolean loadEnabled;
    private final MyApplication application;
    private AppOpenAd appOpenAd = null;
    /**
     * The last started or resumed activity, which show uses. It becomes null when any activity is
     * destroyed.
     */
    private Activity currentActivity;
    /**
     * Static, so the guard is shared by every instance. Set on show and cleared on dismiss or show
     * failure.
     */
    private static boolean showingAd = false;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Registering with ProcessLifecycleOwner is what lets onStart fire on app foregrounding.
     */
    public AppOpenAds(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Requests only when nothing is showing, nothing is cached and loading is enabled. A failed
     * load is not retried here; the next onStart tries again.
     */
    public void loadAd() {
        if (!showingAd) {
            if (this.appOpenAd == null) {
                if (loadEnabled) {
                    this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError result) {
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            AppOpenAds.this.appOpenAd = appOpenAd;
                        }
                    };
                    String appOpenId = MyApplication.getInstance().getString(R.string.AdMob_OpenApp);
                    // Skips the request when the ad unit string is missing or empty.
                    if (appOpenId != null && !appOpenId.isEmpty()) {
                        Log.e("Ads: ", "Load Open App Manager id: " + appOpenId);
                        // Requests a portrait app-open ad and uses the application as the context.
                        AppOpenAd.load(this.application, appOpenId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
                    }
                }
            }
        }
    }

    /**
     * Does nothing while an ad is already showing.
     */
    public void showAdIfAvailable() {
        if (!showingAd) {
            if (this.appOpenAd != null) {
                Log.d("AppOpenManager", "Will show ad.");
                FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clears the shown ad and releases the guard before reloading, because
                        // loadAd returns early while either is set.
                        appOpenAd = null;
                        showingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        showingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        showingAd = true;
                    }
                };
                this.appOpenAd.setFullScreenContentCallback(contentCallback);
                this.appOpenAd.show(this.currentActivity);
                // Set immediately rather than waiting for onAdShowedFullScreenContent, so a second
                // onStart in between cannot show the ad twice.
                showingAd = true;
                return;
            }
            Log.d("AppOpenManager", "Can not show ad.");
            // No ad is shown on this start. The load that begins here fills the cache for a later
            // foreground.
            loadAd();
        }
    }
}
