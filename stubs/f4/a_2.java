// Stand-in for the Google Mobile Ads SDK (not served): an interstitial ad, whose loads always fill.
package f4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import u3.h_2;

public class a_2 {
    private h_2 contentCallback;

    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void c(h_2 callback) {
        this.contentCallback = callback;
    }

    /** Reports shown, then dismissed. */
    public void e(Activity activity) {
        h_2 callback = contentCallback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::e);
        main.post(callback::b);
    }
}
