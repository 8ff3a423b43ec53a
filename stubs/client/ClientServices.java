// Stand-in for the Google Mobile Ads SDK (not served): the client's shared services.
package client;

import com.google.android.gms.internal.ads.oe0;

public final class ClientServices {
    private static final oe0 HELPER = new oe0();

    private ClientServices() {
    }

    public static oe0 helper() {
        return HELPER;
    }
}
