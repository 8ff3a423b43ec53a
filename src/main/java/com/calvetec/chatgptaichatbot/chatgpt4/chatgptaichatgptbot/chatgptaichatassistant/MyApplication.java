/*
 * Application subclass that records itself as a static singleton when the platform creates it,
 * starts ad setup through AdsManager, and offers a helper that loads an app-open ad into a shared
 * static field. The helper first checks connectivity and the configured ad unit id, then reports
 * success or failure through the given callback.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LifecycleObserver;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import com.google.android.gms.ads.AdRequest;

import dialogs.OpenAppCallback;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Shared by all callers; replaced on each successful load and set to null on failure, which
     * drops any ad loaded earlier.
     */
    public static AppOpenAd openAppAd;

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    public void loadOpenAppAd(Activity activity, OpenAppCallback callback) {
        // Here and on a missing or empty ad unit id the method returns without calling the
        // callback, so callers get no result in these cases.
        if (!isNetworkConnected(activity)) {
            return; // Don't load ads if no network
        }

        String openAppId = activity.getString(R.string.AdMob_OpenApp);
        if (openAppId == null) {
            return;
        }
        if (openAppId.isEmpty()) {
            return;
        }


        AdRequest request = new AdRequest.Builder().build();
        // Loads with the application context in portrait orientation; the callback fires later,
        // asynchronously.
        AppOpenAd.load(this, openAppId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                openAppAd = appOpenAd;
                callback.onResult(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                openAppAd = null;
                callback.onResult(false);
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdsManager.getInstance().initAds(this);
    }
}
