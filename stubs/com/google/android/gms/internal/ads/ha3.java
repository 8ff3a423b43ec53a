// Stand-in for the Google Mobile Ads SDK (not served): futures.
package com.google.android.gms.internal.ads;

public final class ha3 {
    private ha3() {
    }

    /** A future already completed with the value. */
    public static ra3 h(Object value) {
        ra3 future = new ra3();
        future.complete(value);
        return future;
    }
}
