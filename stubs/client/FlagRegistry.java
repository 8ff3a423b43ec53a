// Stand-in for the Google Mobile Ads SDK (not served): the flag values in force: each flag's default.
package client;

import com.google.android.gms.internal.ads.uq;

public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    public static FlagRegistry instance() {
        return INSTANCE;
    }

    public Object b(uq flag) {
        return flag.defaultValue;
    }
}
