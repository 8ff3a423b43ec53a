// Stand-in for the Google Mobile Ads SDK (not served): fetches an app open ad, which always fills.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads2.AppOpenAdLoader;

public final class AppOpenAdFetcher {
    private final AppOpenAdLoader.LoadCallback callback;

    public AppOpenAdFetcher(Context context, String adUnitId, Bundle requestData, int orientation, AppOpenAdLoader.LoadCallback callback) {
        this.callback = callback;
    }

    public void fetch() {
        new Handler(Looper.getMainLooper()).post(callback::onAdLoaded);
    }
}
