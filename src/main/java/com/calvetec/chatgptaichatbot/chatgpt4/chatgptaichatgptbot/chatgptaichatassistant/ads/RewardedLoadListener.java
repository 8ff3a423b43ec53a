/*
 * Receives rewarded interstitial load results for AdsManager.loadRewardedInterstitial. It keeps
 * the requesting activity so the content callback can reload later.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Caches a loaded rewarded ad. A failed load is retried once through the shared
 * reloadingInterstitial flag, which a successful load clears again.
 */
class RewardedLoadListener extends RewardedInterstitialAdLoadCallback {
    final Activity activity;
    final AdsManager adsManager;

    RewardedLoadListener(AdsManager adsManager, Activity activity) {
        this.adsManager = adsManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG", loadAdError.toString());
        this.adsManager.rewardedAd = null;
        // The flag is also used by the interstitial path. If an interstitial failure has already
        // set it, this failure does not retry, and a later successful load of either kind clears
        // it again.
        if (!this.adsManager.reloadingInterstitial) {
            this.adsManager.reloadingInterstitial = true;
            this.adsManager.loadRewardedInterstitial(this.activity);
        }
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        this.adsManager.rewardedAd = rewardedInterstitialAd;
        this.adsManager.reloadingInterstitial = false;
        // Each loaded ad gets a fresh content callback that holds this listener, giving dismissal
        // handling the manager and activity it needs to preload the next ad.
        this.adsManager.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
    }
}
