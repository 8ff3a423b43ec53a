// Stand-in for the Google Mobile Ads SDK (not served): reports signal timings and errors to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

public final class xw2 {
    public static xw2 a(Context context, Executor executor, boolean flag) {
        return new xw2();
    }

    public void c(int event, long millis, Exception error) {
        Log.d("Ads", "event " + event + " after " + millis + " ms", error);
    }

    public void d(int event, long millis) {
        Log.d("Ads", "event " + event + " after " + millis + " ms");
    }

    public void e(int event, long millis, String id) {
        Log.d("Ads", "event " + event + " after " + millis + " ms: " + id);
    }
}
