// Stand-in for the Google Mobile Ads SDK (not served): the SDK's error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class we0 {
    private we0() {
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
