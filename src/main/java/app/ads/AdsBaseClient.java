package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.b_2;

public abstract class AdsBaseClient extends b_2 {

  protected AdsBaseClient(
      Context context,
      Looper looper,
      int i,
      b_2.a_2 callbacks,
      b_2.b_3 failureListener,
      String accountName) {
    super(context, looper, i, callbacks, failureListener, null);
  }
}
