// Stand-in for the Google Mobile Ads SDK (not served): a function that turns a value into a future.
package com.google.android.gms.internal.ads;

public interface n93 {
    ra3 a(Object value) throws Exception;
}
