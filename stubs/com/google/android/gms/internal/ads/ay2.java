// Stand-in for the Google Mobile Ads SDK (not served): the fallback signal version.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ay2 {
    private ay2() {
    }

    public static int b(Context context, xw2 reporter) {
        return 0;
    }
}
