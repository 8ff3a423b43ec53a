package dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public final class AppUtils {
    public static final AppUtils instance = new AppUtils();

    private AppUtils() {
    }

    /** Writes the message to the log under the given tag. */
    public void showMessage(String tag, String message) {
        Log.e(tag, message);
    }

    /** Decodes a drawable resource subsampled to about the requested size. */
    public Bitmap loadScaledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Doubles while halving again still meets both sizes. Example: 4000x3000 asked at 1000x700
        // gives 4, decoding 1000x750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** Whether the device draws a navigation bar at the bottom of the screen. */
    public static boolean hasBottomInset(Context context) {
        return getBottomInset(context) > 0;
    }

    /** Height in pixels of the bottom navigation bar, 0 when there is none. */
    public static int getBottomInset(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the system has no such dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
