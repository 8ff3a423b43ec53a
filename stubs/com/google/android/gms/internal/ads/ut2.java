// Stand-in for the Google Mobile Ads SDK (not served): callback told a settings request's outcome.
package com.google.android.gms.internal.ads;

public interface ut2 {
    void b(boolean successful);
}
