// Stand-in for the Google Mobile Ads SDK (not served): callback of an interstitial load.
package f4;

import u3.i_2;

public abstract class b_2 {
    /** The load failed. */
    public void a(i_2 loadAdError) {
    }

    /** The ad loaded. */
    public void b(a_2 interstitialAd) {
    }
}
