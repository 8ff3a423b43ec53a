// Stand-in for the Google Mobile Ads SDK (not served): the secondary signal source; it collects no signals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gf extends mf {
    public static gf i(String version, Context context, boolean flag, boolean clientFlag) {
        return new gf();
    }

    /** Prepares the source: nothing to prepare here. */
    public void p() {
    }

    /** Whether the source works. */
    public boolean r() {
        return true;
    }
}
