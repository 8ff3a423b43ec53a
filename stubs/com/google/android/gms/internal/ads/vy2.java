// Stand-in for the Google Mobile Ads SDK (not served): the fallback signal source; it has nothing to set up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class vy2 {
    public vy2(Context context, int version, by2 timing, boolean flag) {
    }

    /** Sets the source up; reports whether it is ready. */
    public boolean d(int mode) {
        return true;
    }
}
