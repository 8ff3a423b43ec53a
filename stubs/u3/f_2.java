// Stand-in for the Google Mobile Ads SDK (not served): a banner ad view.
package u3;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class f_2 extends BaseAdView {
    public f_2(Context context) {
        super(context);
    }
}
