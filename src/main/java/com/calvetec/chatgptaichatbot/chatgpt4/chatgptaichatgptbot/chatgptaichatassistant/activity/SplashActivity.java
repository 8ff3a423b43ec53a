/*
 * Runs the launch sequence: animate the splash, register app-open ad handling, start billing, then
 * get the tool data from remote config when online or from the cache when offline. Data that
 * parses is cached, and applyRemoteData then either sends a subscriber straight on or tries an
 * app-open ad bounded by a ten-second timeout. Most paths end in launchNextScreen, which goes to
 * onboarding or the chat screen and finishes the splash; offline with nothing cached only shows a
 * toast. billingReady and adLoaded carry state between these asynchronous callbacks.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.MyApplication;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AppOpenAds;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.purchase.BillingConfig;
import app.ui.binding.SplashBinding;

import billing.BillingManager;
import billing.PurchaseRecord;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dialogs.AppConfig;

import java.util.Objects;

import com.google.gson.Gson;

import models.AiKitResponse;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class SplashActivity extends BaseBindingActivity<SplashBinding> {

    private BillingManager billingClient;
    /**
     * Set only in onBillingInitialized; if billing is not ready when applyRemoteData runs, the
     * subscription check is skipped and the ad path is taken.
     */
    private boolean billingReady = false;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Set once the app-open ad loads; the timeout in startAdWithTimeout navigates only while it is
     * false, so a loaded ad takes over navigation.
     */
    private boolean adLoaded = false;
    private boolean remoteFetched = false;

    private Class<?> getNextActivityClass() {
        // Onboarding runs until AppConfig records it as done; after that the chat screen opens
        // directly.
        return !AppConfig.instance.isOnboardingDone() ? IntroActivity.class : ChatGPTNewActivity.class;
    }

    private void launchNextScreen() {
        // Only non-premium users re-enable app-open ad loading and preload the interstitial and
        // rewarded interstitial.
        if (!AppConfig.instance.isPremium()) {
            AppOpenAds.loadEnabled = true;
            AdsManager.getInstance().loadInterstitial(this);
            AdsManager.getInstance().loadRewardedInterstitial(this);
        }

        // Slides the next screen in from right to left, and finish removes the splash so back
        // cannot return to it.
        startActivity(new Intent(this, getNextActivityClass()), ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.anim_right_to_left, R.anim.no_animation).toBundle());
        finish();
    }

    private void initBilling() {
        billingClient = new BillingManager(this, "your_licence_key_here",
                BillingConfig.licenceKey, new BillingManager.BillingListener() {
            @Override
            public void onProductPurchased(@NonNull String productId, PurchaseRecord details) {
                Log.d("TAG_TAG", "onProductPurchased =>" + productId);
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.d("TAG_TAG", "onProductPurchased =>" + error.getMessage());
            }

            @Override
            public void onBillingInitialized() {
                // Only this callback sets billingReady, which applyRemoteData reads before
                // checking subscriptions.
                billingReady = true;
                Log.d("TAG_TAG", "onBillingInitialized");
            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Logs each product id the billing client reports as owned after the history
                // restore.
                for (String sku : billingClient.listOwnedProducts()) {
                    Log.d("TAG_TAG", "Owned Managed Product: " + sku);
                }
            }
        });
    }

    private void startAdWithTimeout() {
        // The ad is shown only while the activity is still alive; a result that arrives after
        // finishing is ignored.
        MyApplication.getInstance().loadOpenAppAd(this, appOpenAdLoaded -> {
            if (appOpenAdLoaded && !isFinishing() && !isDestroyed()) {
                adLoaded = true;
                if (!isFinishing()) showAppOpenAd();
            }
        });

        // Called on the main thread, so myLooper is its looper; requireNonNull throws on a thread
        // without one. After 10000 ms, ten seconds, an ad that has not loaded no longer holds up
        // the launch.
        new Handler(Objects.requireNonNull(Looper.myLooper()))
                .postDelayed(() -> {
                    if (!adLoaded) launchNextScreen();
                }, 10000);
    }

    private void showAppOpenAd() {
        // Both a loaded ad and a network connection are needed to show it.
        if (MyApplication.openAppAd != null && MyApplication.isNetworkConnected(this)) {
            MyApplication.openAppAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The shared ad is cleared once used, then navigation continues.
                    MyApplication.openAppAd = null;
                    launchNextScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // An ad that can't be shown is dropped and navigation continues without it.
                    MyApplication.openAppAd = null;
                    launchNextScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
            // Navigation now waits for the ad's dismiss or failure callback.
            MyApplication.openAppAd.show(this);
        } else {
            // adLoaded is already set, so the timeout won't navigate: move on here.
            launchNextScreen();
        }
    }

    private void useCachedDataOrShowError() {
        // Offline starts and failed fetches reuse the last data that parsed; with none cached the
        // user only sees a toast and the splash stays.
        if (AppConfig.instance.getCachedData() != null) {
            applyRemoteData(AppConfig.instance.getCachedData());
        } else {
            Toast.makeText(this, "No internet connected!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null on any parse failure; applyRemoteData then neither caches the data nor uses it.
     */
    private AiKitResponse parseToolData(String data) {
        try {
            // ToolListToken gives Gson the AiKitResponse type; any exception, such as from
            // malformed JSON, lands in the catch.
            return new Gson().fromJson(data, new ToolListToken().getType());
        } catch (Exception e) {
            Log.e("TAG", "Error : " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public SplashBinding inflateBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowInsets();

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);

        getBinding().splashBackground.startAnimation(anim);
        getBinding().title.startAnimation(anim);

        // App-open ad loading stays off during the splash; launchNextScreen turns it back on for
        // non-premium users.
        AppOpenAds.loadEnabled = false;
        AppOpenAds appOpenAds = new AppOpenAds(MyApplication.getInstance());
        // The observer follows the whole process lifecycle, not just this activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAds);

        AppConfig.instance.setAdsEnabled(true);
        // The launch count restarts at 0 on each splash.
        AppConfig.instance.setLaunchCount(0);

        initBilling();

        // Online starts fetch fresh data; offline starts go straight to the cache.
        if (MyApplication.isNetworkConnected(this)) {
            fetchRemoteConfig();
        } else {
            useCachedDataOrShowError();
        }
    }

    public void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(30)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    remoteFetched = true;
                    if (task.isSuccessful()) {
                        String remoteData = remoteConfig.getString("ai_Tools_Data");
                        Log.e("RemoteData: ", remoteData);
                        // An empty value skips parsing, caching and the ad, and moves straight on.
                        if (!remoteData.isEmpty()) {
                            applyRemoteData(remoteData);
                        } else {
                            launchNextScreen();
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    Log.e("Splash: ", "RemoteData: " + e.getMessage());
                    useCachedDataOrShowError();
                });
    }

    public void applyRemoteData(String data) {
        AiKitResponse mAiKitResponse = parseToolData(data);
        // Data that can't be parsed is not cached, so offline starts keep the last good data; the
        // app moves on as with empty data.
        if (mAiKitResponse == null) {
            launchNextScreen();
            return;
        }
        // The raw data is cached once it parses so offline starts can reuse it through
        // useCachedDataOrShowError.
        AppConfig.instance.saveRemoteData(data);
        Objects.requireNonNull(mAiKitResponse);

        AppOpenAds appOpenAds = new AppOpenAds(MyApplication.getInstance());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAds);

        // The three product ids are checked in order, and the first active one marks the user
        // subscribed and skips the ad; with none, the flag is cleared and the ad path follows.
        // Example: billing ready and only the second id active gives setSubscribed(true) and
        // launchNextScreen with no ad.
        if (billingReady && billingClient != null) {
            if (billingClient.isSubscribed("for_weekly_subscription_id_here")) {
                AppConfig.instance.setSubscribed(true);
                launchNextScreen();
                return;
            } else if (billingClient.isSubscribed("for_monthly_subscription_id_here")) {
                AppConfig.instance.setSubscribed(true);
                launchNextScreen();
                return;
            } else if (billingClient.isSubscribed("for_lifetime_subscription_id_here")) {
                AppConfig.instance.setSubscribed(true);
                launchNextScreen();
                return;
            } else {
                AppConfig.instance.setSubscribed(false);
            }
        }
        // Reached by non-subscribers and whenever billing is not ready yet.
        startAdWithTimeout();
    }

}
