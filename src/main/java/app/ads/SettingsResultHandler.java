/*
 * Runs as one asynchronous step that saves appSettingsJson only on success, and records the flag
 * in the store before the callback reads it.
 */
package app.ads;

import com.google.android.gms.internal.ads.ha3;
import com.google.android.gms.internal.ads.ht2;
import com.google.android.gms.internal.ads.n93;
import com.google.android.gms.internal.ads.ra3;
import com.google.android.gms.internal.ads.ut2;

import org.json.JSONException;
import org.json.JSONObject;

/** Stores the app settings JSON of a successful response and reports the outcome. */
public final class SettingsResultHandler implements n93 {
  public final ut2 completionCallback;
  public final ht2 settingsStore;

  public SettingsResultHandler(ut2 completionCallback, ht2 settingsStore) {
    this.completionCallback = completionCallback;
    this.settingsStore = settingsStore;
  }

  @Override
  public final ra3 a(Object obj) throws JSONException {
    ut2 completionCallback = this.completionCallback;
    ht2 settingsStore = this.settingsStore;
    JSONObject object = (JSONObject) obj;
    // A missing isSuccessful key counts as false, so nothing is saved.
    boolean optBoolean = object.optBoolean("isSuccessful", false);
    if (optBoolean) {
      // Throws JSONException when success is reported without appSettingsJson; the store and the
      // callback are then not updated.
      String settingsJson = object.getString("appSettingsJson");
      AdServices.settingsHost().h().J(settingsJson);
    }

    // Must come before the callback, which reads settingsStore.l() after the flag is recorded.
    settingsStore.C0(optBoolean);
    completionCallback.b(settingsStore.l());
    return ha3.h(null);
  }
}
