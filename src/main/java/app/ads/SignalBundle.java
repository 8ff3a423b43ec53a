/*
 * Pairs a gi0 source with an og0 factory; createDefault fills both with fresh instances, using ah0
 * for the factory.
 */
package app.ads;

import com.google.android.gms.internal.ads.ah0;
import com.google.android.gms.internal.ads.gi0;
import com.google.android.gms.internal.ads.og0;

public final class SignalBundle {
  public final gi0 signalSource;
  public final og0 signalFactory;

  public SignalBundle(gi0 signalSource, og0 signalFactory, byte[] unused) {
    this.signalSource = signalSource;
    this.signalFactory = signalFactory;
  }

  public static SignalBundle createDefault() {
    return new SignalBundle(
        new gi0(), new ah0(), null);
  }
}
