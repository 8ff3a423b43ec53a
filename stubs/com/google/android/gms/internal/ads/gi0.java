// Stand-in for the Google Mobile Ads SDK (not served): a signal source of a SignalBundle.
package com.google.android.gms.internal.ads;

public final class gi0 {
}
