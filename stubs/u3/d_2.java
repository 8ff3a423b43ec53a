// Stand-in for the Google Mobile Ads SDK (not served): a banner size in dp.
package u3;

import android.content.Context;

public final class d_2 {
    public final int width;
    public final int height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive size for a width in dp: a standard banner's height. */
    public static d_2 a(Context context, int width) {
        return new d_2(width, 50);
    }
}
