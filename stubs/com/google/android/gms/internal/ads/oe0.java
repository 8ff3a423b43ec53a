// Stand-in for the Google Mobile Ads SDK (not served): client utilities.
package com.google.android.gms.internal.ads;

import android.os.Looper;

public final class oe0 {
    /** Whether the caller runs on the main thread. */
    public static boolean A() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
