/*
 * Creates untitled dialogs with a transparent window background from a layout, and shows or
 * dismisses them only while the host activity is not finishing; callers reach all of this through
 * the one shared controller instance.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class DialogUtils {
    /**
     * One shared instance; the controller holds no state, so every caller can use the same one.
     */
    public static final DialogController controller = new DialogController();

    private DialogUtils() {
    }

    /** Builds, shows and dismisses dialogs for a host activity that is still alive. */
    public static final class DialogController {
        public Dialog createDialog(Activity activity, int layoutId, boolean cancelable, boolean cancelOnTouchOutside) {
            Dialog dialog = new Dialog(activity);
            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }

        public void showDialog(Activity activity, Dialog dialog) {
            // Skipped while the activity is finishing; the isShowing check turns a repeated call
            // into a no-op.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }

        public void dismissDialog(Activity activity, Dialog dialog) {
            if (!activity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
