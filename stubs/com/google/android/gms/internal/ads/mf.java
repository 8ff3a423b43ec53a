// Stand-in for the Google Mobile Ads SDK (not served): the primary signal source; it collects no signals.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class mf implements jf {
    public static mf y(String version, Context context, boolean flag, int mode) {
        return new mf();
    }

    @Override
    public void a(MotionEvent motionEvent) {
    }

    @Override
    public void b(View view) {
    }

    @Override
    public void c(StackTraceElement[] stackTrace) {
    }

    @Override
    public String d(Context context, View view, Activity activity) {
        return "";
    }

    @Override
    public String e(Context context) {
        return "";
    }

    @Override
    public void f(int x, int y, int type) {
    }

    @Override
    public String g(Context context, String query, View view) {
        return "";
    }

    @Override
    public String h(Context context, String query, View view, Activity activity) {
        return "";
    }
}
