// Stand-in for the Google Mobile Ads SDK (not served): the status MobileAds.initialize reports.
package a4;

public final class b_2 {
}
