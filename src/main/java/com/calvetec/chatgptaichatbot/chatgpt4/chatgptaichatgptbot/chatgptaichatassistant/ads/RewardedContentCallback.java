/*
 * Handles full-screen events for the cached rewarded interstitial. Dismissal clears the cache and
 * preloads the next ad. A show failure clears the cache and reports false to the caller, without
 * reloading. The other events are only logged.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedContentCallback extends FullScreenContentCallback {
    final RewardedLoadListener loadListener;

    RewardedContentCallback(RewardedLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        Log.d("TAG", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "Ad dismissed fullscreen content.");
        this.loadListener.adsManager.rewardedAd = null;
        // The next rewarded ad uses the activity kept by the load listener.
        this.loadListener.adsManager.loadRewardedInterstitial(this.loadListener.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        this.loadListener.adsManager.rewardedAd = null;
        // showRewarded set rewardCallback before calling show, so it points to the current caller
        // here.
        this.loadListener.adsManager.rewardCallback.onResult(false);
    }

    @Override
    public void onAdImpression() {
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }
}
