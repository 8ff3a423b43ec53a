// Stand-in for the Google Mobile Ads SDK (not served): a signal factory of a SignalBundle.
package com.google.android.gms.internal.ads;

public interface og0 {
}
