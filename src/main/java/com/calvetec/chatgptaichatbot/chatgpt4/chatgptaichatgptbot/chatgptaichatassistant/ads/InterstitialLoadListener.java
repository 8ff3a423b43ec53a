package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.app.Activity;

import f4.a_2;
import f4.b_2;

import u3.i_2;

/**
 * Caches a loaded interstitial in AdsManager and attaches the content callback that drives
 * dismissal and the next load.
 */
class InterstitialLoadListener extends b_2 {
    final Activity activity;
    final AdsManager adsManager;

    InterstitialLoadListener(AdsManager adsManager, Activity activity) {
        this.adsManager = adsManager;
        this.activity = activity;
    }

    @Override
    public void a(i_2 loadAdError) {
        this.adsManager.interstitialAd = null;
        // Retries only once. The flag is cleared again by a successful interstitial or rewarded load.
        if (!this.adsManager.reloadingInterstitial) {
            this.adsManager.reloadingInterstitial = true;
            this.adsManager.loadInterstitial(this.activity);
        }

    }

    @Override
    public void b(a_2 interstitialAd) {
        this.adsManager.interstitialAd = interstitialAd;
        this.adsManager.reloadingInterstitial = false;
        this.adsManager.interstitialAd.c(new InterstitialContentCallback(this));
    }
}
