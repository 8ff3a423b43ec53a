// Stand-in for the Google Mobile Ads SDK (not served): the default signal factory.
package com.google.android.gms.internal.ads;

public final class ah0 implements og0 {
}
