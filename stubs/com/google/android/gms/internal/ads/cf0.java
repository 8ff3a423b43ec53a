// Stand-in for the Google Mobile Ads SDK (not served): the SDK's version info.
package com.google.android.gms.internal.ads;

public final class cf0 {
    public final String j;
    public final boolean m;

    public cf0(String version, boolean flag) {
        this.j = version;
        this.m = flag;
    }
}
