/*
 * Abstract base for Google Play services clients; its constructor forwards the context, looper,
 * integer and both callbacks to BaseGmsClient, passing null as the final argument.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class AdsBaseClient extends BaseGmsClient {

  protected AdsBaseClient(
      Context context,
      Looper looper,
      int i,
      BaseGmsClient.BaseConnectionCallbacks callbacks,
      BaseGmsClient.BaseOnConnectionFailedListener failureListener,
      String accountName) {
    super(context, looper, i, callbacks, failureListener, null);
  }
}
