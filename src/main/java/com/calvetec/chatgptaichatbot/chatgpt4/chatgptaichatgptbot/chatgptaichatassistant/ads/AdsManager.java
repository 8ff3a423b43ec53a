/*
 * Loads and shows ads through the Google Mobile Ads SDK, and initializes the Audience Network SDK
 * alongside it. A single shared instance caches at most one interstitial and one rewarded
 * interstitial. The load methods start requests whose results land in InterstitialLoadListener and
 * RewardedLoadListener. Those listeners and their content callbacks write straight back into this
 * object's public fields. The show methods use the cached ad only if one is ready; if none is,
 * they call the caller's callback at once, so a load should run some time before the matching
 * show. Banner and native ads are placed into containers from the activity's layout, with a
 * shimmer placeholder running until the load succeeds or fails.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.MyApplication;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import dialogs.AppConfig;

import java.util.Arrays;

public class AdsManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdsManager INSTANCE;
    /**
     * Set by showInterstitial just before an ad is shown. InterstitialContentCallback reads it
     * when the ad is dismissed or fails to show.
     */
    public DismissCallback interstitialCallback;
    /**
     * Set by showRewarded before showing. RewardedContentCallback reads it when the rewarded ad
     * fails to show.
     */
    public RewardCallback rewardCallback;
    /**
     * Non-null means a ready interstitial. InterstitialLoadListener fills it.
     * InterstitialContentCallback clears it once the ad is shown or fails to show. Because
     * loadInterstitial only requests while this is null, a cached ad is never replaced by a newer
     * one.
     */
    public InterstitialAd interstitialAd;
    /**
     * Non-null means a ready rewarded interstitial. RewardedLoadListener fills it, and
     * RewardedContentCallback clears it on dismiss or show failure.
     */
    public RewardedInterstitialAd rewardedAd;
    // Allows a single reload attempt after a failed ad load
    public boolean reloadingInterstitial = false;

    public static AdsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdsManager();
        }
        return INSTANCE;
    }

    /**
     * Receives the SDK's initialization status and ignores it; initAds does not wait for it.
     */
    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
    }

    private static void onAudienceNetworkInitialized(AudienceNetworkAds.InitResult initResult) {
    }

    /**
     * Returns true only when an interstitial is cached, the context is an Activity and the user is
     * not ad-free. For example, an ad-free user with a cached ad still gets false.
     */
    private boolean canShowInterstitial(Context context) {
        return (this.interstitialAd == null || !(context instanceof Activity) || AppConfig.instance.isAdFree()) ? false : true;
    }

    /**
     * Uses the same three checks as canShowInterstitial, applied to the cached rewarded ad.
     */
    private boolean canShowRewarded(Context context) {
        return (this.rewardedAd == null || !(context instanceof Activity) || AppConfig.instance.isAdFree()) ? false : true;
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize createAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (((float) outMetrics.widthPixels) / outMetrics.density));
    }

    /**
     * Used by loadNativeAd when a native ad arrives. It fills the medium layout, then hides the
     * placeholder. Clearing the container before adding the new view means a repeated load
     * replaces the old ad instead of stacking under it.
     */
    private void inflateMediumNativeAd(Activity activity, final ShimmerFrameLayout shimmerContainer, final FrameLayout containerView, NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_medium, null);
        populateNativeAdView(nativeAd, adView);
        if (shimmerContainer.isShimmerStarted()) {
            shimmerContainer.stopShimmer();
        }
        shimmerContainer.setVisibility(View.GONE);
        containerView.setVisibility(View.VISIBLE);
        containerView.removeAllViews();
        containerView.addView(adView);
    }

    /**
     * Takes the application so both SDKs are initialized with an application context rather than
     * an activity.
     */
    public void initAds(MyApplication application) {
        MobileAds.initialize(application, initializationStatus -> AdsManager.onMobileAdsInitialized(initializationStatus));

        AdSettings.setDataProcessingOptions(new String[]{});
        AudienceNetworkAds.buildInitSettings(application)
                .withInitListener(initResult -> AdsManager.onAudienceNetworkInitialized(initResult))
                .initialize();
        RequestConfiguration requestConfig = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(""))
                .build();
        MobileAds.setRequestConfiguration(requestConfig);
    }

    /**
     * Needs the activity layout to contain shimmer_container_banner and banner_container. For
     * ad-free users the container is made visible with no ad in it, and the placeholder is stopped
     * and hidden.
     */
    public void loadBannerAd(Activity activity) {
        ShimmerFrameLayout shimmerContainer = activity.findViewById(R.id.shimmer_container_banner);
        FrameLayout containerView = activity.findViewById(R.id.banner_container);
        if (AppConfig.instance.isAdFree()) {
            containerView.setVisibility(View.VISIBLE);
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
            return;
        }

        // The placeholder stays visible while the request runs. It is only started if not already
        // running, so a repeated call does not restart the animation.
        shimmerContainer.setVisibility(View.VISIBLE);
        if (!shimmerContainer.isShimmerStarted()) {
            shimmerContainer.startShimmer();
        }

        try {
            final BaseAdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.AdMob_Banner));
            containerView.addView(adView);
            // The size comes from createAdSize, so the banner matches the current screen width.
            adView.setAdSize(this.createAdSize(activity));
            AdRequest adRequest = (new AdRequest.Builder()).build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                // On success the placeholder gives way to the container holding the loaded banner.
                @Override
                public void onAdLoaded() {
                    if (shimmerContainer.isShimmerStarted()) {
                        shimmerContainer.stopShimmer();
                    }

                    shimmerContainer.setVisibility(View.GONE);
                    containerView.setVisibility(View.VISIBLE);
                }

                // On failure the container is still shown and the placeholder removed, so the slot
                // ends up visible but without an ad.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    containerView.setVisibility(View.VISIBLE);
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }
            });
        } catch (Exception e) {
            // Setup exceptions are only logged; the placeholder state set above is left as it was.
            Log.d("Ads Manager", e.getMessage());
        }

    }

    /**
     * Requests only while no interstitial is cached. The result goes to InterstitialLoadListener,
     * which stores the ad or retries once on failure.
     */
    public void loadInterstitial(final Activity activity) {
        if (this.interstitialAd == null) {
            InterstitialAd.load(activity, activity.getString(R.string.AdMob_Interstitial), new AdRequest.Builder().build(), new InterstitialLoadListener(this, activity));
        }

    }

    /**
     * Requests only while no rewarded ad is cached. RewardedLoadListener stores the result and
     * retries once on failure.
     */
    public void loadRewardedInterstitial(final Activity activity) {
        if (this.rewardedAd == null) {
            RewardedInterstitialAd.load(activity, activity.getString(R.string.AdMob_Rewarded_Interstitial), (new AdRequest.Builder()).build(), new RewardedLoadListener(this, activity));
        }

    }

    /**
     * Binds each asset view by its id in the inflated layout, then fills it from the ad. Every
     * getter is dereferenced, so both native layouts must contain all nine ids. A missing icon is
     * set to GONE so it frees its space; the other optional assets become INVISIBLE and keep their
     * space. Headline and media are always set.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registering the ad comes after all asset views are bound and filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // The lifecycle callback only defers to the default end handling, so video completion
        // triggers nothing here.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * The caller's callback runs once on every path. If no ad can be shown or show throws, it runs
     * immediately. If the ad shows, InterstitialContentCallback runs it on dismiss or show
     * failure. For example, an ad-free user goes straight on with no ad.
     */
    public void showInterstitial(Activity activity, DismissCallback callback) {
        try {
            if (this.canShowInterstitial(activity)) {
                // Stored before show so the content callback finds the caller's callback when the
                // ad closes.
                this.interstitialCallback = callback;
                this.interstitialAd.show(activity);
            } else {
                callback.onComplete();
            }
        } catch (Exception e) {
            callback.onComplete();
        }
    }

    /**
     * The placeholder is looked up in the activity by shimmer_container, while the ad container is
     * passed in. Unlike the banner, both views are hidden for ad-free users.
     */
    public void loadNativeAd(final Activity activity, final FrameLayout containerView) {
        final ShimmerFrameLayout shimmerContainer = activity.findViewById(R.id.shimmer_container);
        if (AppConfig.instance.isAdFree()) {
            containerView.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        } else {
            shimmerContainer.setVisibility(View.VISIBLE);
            if (!shimmerContainer.isShimmerStarted()) {
                shimmerContainer.startShimmer();
            }

            AdLoader.Builder builder = (new AdLoader.Builder(activity, activity.getString(R.string.AdMob_Native))).forNativeAd(nativeAd -> this.inflateMediumNativeAd(activity, shimmerContainer, containerView, nativeAd));
            // Video assets in native ads start muted.
            VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
            NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            // On failure both the container and the placeholder are hidden, so no empty slot is
            // left on screen.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    containerView.setVisibility(View.GONE);
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                }
            }).build();
            AdRequest adRequest = (new AdRequest.Builder()).build();
            adLoader.loadAd(adRequest);
        }

    }

    /**
     * Works like loadNativeAd but uses the small layout and the shimmer_container_small
     * placeholder. The same ad unit id is used for both sizes.
     */
    public void loadSmallNativeAd(final Activity activity, final FrameLayout containerView) {
        final ShimmerFrameLayout shimmerContainer = activity.findViewById(R.id.shimmer_container_small);
        if (AppConfig.instance.isAdFree()) {
            containerView.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        } else {
            shimmerContainer.setVisibility(View.VISIBLE);
            if (!shimmerContainer.isShimmerStarted()) {
                shimmerContainer.startShimmer();
            }

            AdLoader.Builder builder = (new AdLoader.Builder(activity, activity.getString(R.string.AdMob_Native))).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_small, null);
                    AdsManager.this.populateNativeAdView(nativeAd, adView);
                    if (shimmerContainer.isShimmerStarted()) {
                        shimmerContainer.stopShimmer();
                    }

                    shimmerContainer.setVisibility(View.GONE);
                    containerView.setVisibility(View.VISIBLE);
                    // Old content is cleared so a reload replaces the previous ad.
                    containerView.removeAllViews();
                    containerView.addView(adView);
                }
            });
            VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
            NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    containerView.setVisibility(View.GONE);
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                }
            }).build();
            AdRequest adRequest = (new AdRequest.Builder()).build();
            adLoader.loadAd(adRequest);
        }

    }

    /**
     * The callback gets true only from onUserEarnedReward. It gets false when no ad can be shown,
     * when show throws, or when RewardedContentCallback reports a show failure. Closing the ad
     * without earning a reward calls no callback.
     */
    public void showRewarded(Activity activity, RewardCallback callback) {
        try {
            if (this.canShowRewarded(activity)) {
                // Stored before show so RewardedContentCallback can report a show failure to this
                // caller.
                this.rewardCallback = callback;
                this.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        callback.onResult(true);
                    }
                });
            } else {

                callback.onResult(false);
            }
        } catch (Exception e) {
            callback.onResult(false);
        }
    }

    /**
     * Signals that the interstitial flow is over, whether or not an ad was shown.
     */
    public interface DismissCallback {
        void onComplete();
    }

    /**
     * Receives whether the user earned the reward.
     */
    public interface RewardCallback {
        void onResult(boolean rewarded);
    }
}
