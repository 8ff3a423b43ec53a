// Stand-in for the Google Mobile Ads SDK (not served): how AppOpenAdFetcher reports a fetched app open ad.
package app.ads2;

public final class AppOpenAdLoader {
    private AppOpenAdLoader() {
    }

    public interface LoadCallback {
        void onAdLoaded();
    }
}
