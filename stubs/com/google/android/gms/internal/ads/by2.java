// Stand-in for the Google Mobile Ads SDK (not served): callback of timed signal work.
package com.google.android.gms.internal.ads;

public interface by2 {
    void a(int event, long startTime, String id);

    void b(int event, long startTime);
}
