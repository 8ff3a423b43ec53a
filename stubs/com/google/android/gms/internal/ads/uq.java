// Stand-in for the Google Mobile Ads SDK (not served): the SDK's flags, each with its default value.
package com.google.android.gms.internal.ads;

public final class uq {
    public static final uq G0 = new uq(false);
    public static final uq H1 = new uq(false);
    public static final uq I1 = new uq(false);
    public static final uq J1 = new uq(false);
    public static final uq K1 = new uq(false);
    public static final uq L1 = new uq(false);
    public static final uq C2 = new uq(false);
    public static final uq I2 = new uq(false);
    public static final uq j8 = new uq(false);
    public static final uq k8 = new uq(false);

    public final Object defaultValue;

    private uq(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
