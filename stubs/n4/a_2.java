// Stand-in for the Google Mobile Ads SDK (not served): a rewarded interstitial ad, whose loads always fill.
package n4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import u3.h_2;
import u3.l_2;

public class a_2 {
    private h_2 contentCallback;

    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void c(h_2 callback) {
        this.contentCallback = callback;
    }

    /** Reports shown, then the reward, then dismissed. */
    public void d(Activity activity, l_2 rewardListener) {
        h_2 callback = contentCallback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::e);
        main.post(() -> rewardListener.c(new m4.b_2("reward", 1)));
        main.post(callback::b);
    }
}
