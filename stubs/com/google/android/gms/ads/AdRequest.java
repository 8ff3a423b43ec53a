// Stand-in for the Google Mobile Ads SDK (not served): an ad request.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private final Bundle requestData;

    private AdRequest(Bundle requestData) {
        this.requestData = requestData;
    }

    /** The data the request sends: empty, as the Builder sets nothing. */
    public Bundle getRequestData() {
        return requestData;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(new Bundle());
        }
    }
}
