// Stand-in for the Google Mobile Ads SDK (not served): callback of an app open ad's full-screen content.
package adsdk;

public abstract class ScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdShowError adError) {
    }

    public void onAdShownFullScreenContent() {
    }
}
