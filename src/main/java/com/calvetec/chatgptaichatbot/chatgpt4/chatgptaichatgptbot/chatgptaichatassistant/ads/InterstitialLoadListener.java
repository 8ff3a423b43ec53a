/*
 * Receives interstitial load results for AdsManager.loadInterstitial. On success it caches the ad
 * and attaches an InterstitialContentCallback. That callback keeps this listener to reach the
 * manager and the activity it uses for later reloads. On failure it clears the cache and retries
 * once.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadListener extends InterstitialAdLoadCallback {
    final Activity activity;
    final AdsManager adsManager;

    InterstitialLoadListener(AdsManager adsManager, Activity activity) {
        this.adsManager = adsManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adsManager.interstitialAd = null;
        // Retries only once. The flag is cleared again by a successful interstitial or rewarded load.
        if (!this.adsManager.reloadingInterstitial) {
            this.adsManager.reloadingInterstitial = true;
            this.adsManager.loadInterstitial(this.activity);
        }

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.adsManager.interstitialAd = interstitialAd;
        this.adsManager.reloadingInterstitial = false;
        // A new content callback is attached to each loaded ad, so reloads after show use this
        // listener's activity.
        this.adsManager.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
