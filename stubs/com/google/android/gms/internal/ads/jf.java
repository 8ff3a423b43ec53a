// Stand-in for the Google Mobile Ads SDK (not served): a source of ad signals, fed touch events.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface jf {
    void a(MotionEvent motionEvent);

    void b(View view);

    void c(StackTraceElement[] stackTrace);

    String d(Context context, View view, Activity activity);

    String e(Context context);

    void f(int x, int y, int type);

    String g(Context context, String query, View view);

    String h(Context context, String query, View view, Activity activity);
}
