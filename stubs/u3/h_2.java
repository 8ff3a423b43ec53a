// Stand-in for the Google Mobile Ads SDK (not served): callback of a full-screen ad's content.
package u3;

public abstract class h_2 {
    /** The ad was clicked. */
    public void a() {
    }

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 adError) {
    }

    /** The ad recorded an impression. */
    public void d() {
    }

    /** The ad showed. */
    public void e() {
    }
}
