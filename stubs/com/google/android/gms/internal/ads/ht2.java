// Stand-in for the Google Mobile Ads SDK (not served): the record of a settings request's outcome.
package com.google.android.gms.internal.ads;

public final class ht2 {
    private boolean successful;

    public void C0(boolean successful) {
        this.successful = successful;
    }

    /** The outcome recorded. */
    public boolean l() {
        return successful;
    }
}
