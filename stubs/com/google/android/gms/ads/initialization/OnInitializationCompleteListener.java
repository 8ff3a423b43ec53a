// Stand-in for the Google Mobile Ads SDK (not served): listener of the SDK's start-up.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
