// Stand-in for the Google Mobile Ads SDK (not served): an app open ad, loaded through AppOpenAdLoadTask.
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import u3.h_2;
import u3.i_2;

public class a_2 {
    private h_2 contentCallback;

    public static void b(Context context, String adUnitId, AdRequest request, int orientation, a_3 callback) {
        new AppOpenAdLoadTask(context, adUnitId, request, orientation, () -> callback.b(new a_2())).run();
    }

    public void c(h_2 callback) {
        this.contentCallback = callback;
    }

    /** Reports shown, then dismissed. */
    public void d(Activity activity) {
        h_2 callback = contentCallback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::e);
        main.post(callback::b);
    }

    public abstract static class a_3 {
        /** The load failed. */
        public void a(i_2 loadAdError) {
        }

        /** The ad loaded. */
        public void b(a_2 appOpenAd) {
        }
    }
}
