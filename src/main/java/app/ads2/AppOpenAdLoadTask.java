/*
 * Loads an app-open ad as a self-contained unit of work that any executor or thread can run. The
 * constructor captures the context, ad id, request, orientation and callback. `run` passes them,
 * with the request's data, to a fetcher and starts it. An IllegalStateException from that step is
 * reported under the label "AppOpenAd.load" instead of being thrown, and any other exception
 * leaves `run`.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AppOpenAdFetcher;
import com.google.android.gms.internal.ads.ErrorReporter;

public final class AppOpenAdLoadTask implements Runnable {
    public final int orientation;
    public final AppOpenAdLoader.LoadCallback callback;
    public final String adId;
    public final Context context;

    public final AdRequest adRequest;

    public AppOpenAdLoadTask(
            Context context,
            String adString,
            AdRequest adRequest,
            int orientation,
            AppOpenAdLoader.LoadCallback callback) {
        this.context = context;
        this.adId = adString;
        this.adRequest = adRequest;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            new AppOpenAdFetcher(context, adId, adRequest.getRequestData(), orientation, callback).fetch();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(context).report(e, "AppOpenAd.load");
        }
    }
}
