// Stand-in for the Google Mobile Ads SDK (not served): view utilities.
package com.google.android.gms.ads.internal.util;

import android.view.MotionEvent;
import android.view.View;

public final class g0_2 {
    /** Notes a view's signals for an event type: the stand-in keeps none. */
    public static void f(View view, int type, MotionEvent event) {
    }
}
