// Stand-in for the Google Mobile Ads SDK (not served): loads a native ad, which always fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeAdListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(AdRequest request) {
        // Always fills, whereas SDK loads can fail.
        NativeAd ad = new NativeAd("Sample ad", "A stand-in native ad for " + adUnitId, "Open", "Ad SDK stand-in");
        new Handler(Looper.getMainLooper()).post(() -> nativeAdListener.onNativeAdLoaded(ad));
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** The listener hears only of failures, and loads here always fill. */
        public Builder withAdListener(AdListener listener) {
            // Dropped here, whereas the SDK calls it on clicks and failures.
            return this;
        }

        /** The options concern video, and the ads here hold none. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeAdListener);
        }
    }
}
