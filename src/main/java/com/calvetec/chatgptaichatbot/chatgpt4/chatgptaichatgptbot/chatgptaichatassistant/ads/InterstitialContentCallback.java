package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Links interstitial show events back to the caller's DismissCallback. interstitialCallback must
 * already have been set by showInterstitial before the ad is shown.
 */
class InterstitialContentCallback extends FullScreenContentCallback {
    final InterstitialLoadListener loadListener;

    InterstitialContentCallback(InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loadListener.adsManager.interstitialCallback.onComplete();
        // The ad that failed to show is dropped and a fresh one loaded.
        this.loadListener.adsManager.interstitialAd = null;
        this.loadListener.adsManager.loadInterstitial(this.loadListener.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The cache is cleared as soon as the ad shows, so it cannot be shown twice, and a new
        // load is allowed after dismissal.
        this.loadListener.adsManager.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.loadListener.adsManager.interstitialCallback.onComplete();
        // Preloads the next interstitial once the current one is dismissed, as a show failure
        // does.
        this.loadListener.adsManager.loadInterstitial(this.loadListener.activity);
    }
}
