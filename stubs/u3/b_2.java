// Stand-in for the Google Mobile Ads SDK (not served): listener of a banner's or native ad loader's events.
package u3;

public abstract class b_2 {
    /** The ad was clicked. */
    public void R() {
    }

    /** The ad's full-screen content closed. */
    public void d() {
    }

    /** The load failed. */
    public void e(i_2 loadAdError) {
    }

    /** The ad loaded. */
    public void i() {
    }

    /** The ad opened full-screen content. */
    public void o() {
    }
}
