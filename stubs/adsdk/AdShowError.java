// Stand-in for the Google Mobile Ads SDK (not served): the error of a full-screen ad that failed to show.
package adsdk;

public class AdShowError {
}
