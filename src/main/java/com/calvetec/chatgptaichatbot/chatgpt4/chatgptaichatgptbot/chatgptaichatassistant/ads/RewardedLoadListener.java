package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.app.Activity;
import android.util.Log;

import n4.a_2;
import n4.b_2;

import u3.i_2;

/**
 * Caches a loaded rewarded ad. A failed load is retried once through the shared
 * reloadingInterstitial flag, which a successful load clears again.
 */
class RewardedLoadListener extends b_2 {
    final Activity activity;
    final AdsManager adsManager;

    RewardedLoadListener(AdsManager adsManager, Activity activity) {
        this.adsManager = adsManager;
        this.activity = activity;
    }

    @Override
    public void a(i_2 loadAdError) {
        Log.d("TAG", loadAdError.toString());
        this.adsManager.rewardedAd = null;
        if (!this.adsManager.reloadingInterstitial) {
            this.adsManager.reloadingInterstitial = true;
            this.adsManager.loadRewardedInterstitial(this.activity);
        }
    }

    @Override
    public void b(a_2 rewardedInterstitialAd) {
        this.adsManager.rewardedAd = rewardedInterstitialAd;
        this.adsManager.reloadingInterstitial = false;
        this.adsManager.rewardedAd.c(new RewardedContentCallback(this));
    }
}
