// Stand-in for the Google Mobile Ads SDK (not served): the error of a failed ad load.
package errors;

public class LoadAdError {
}
