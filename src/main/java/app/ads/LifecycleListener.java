/*
 * Callbacks for a view becoming ready, and for pause and resume.
 */
package app.ads;

import android.view.View;

public interface LifecycleListener {

  void onViewReady(View root);

  void onPause();

  void onResume();
}
