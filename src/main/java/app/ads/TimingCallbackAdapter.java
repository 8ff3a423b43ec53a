package app.ads;

import com.google.android.gms.internal.ads.by2;

/** Forwards timing callbacks, with the time elapsed since their start, to the collector's reporter. */
final class TimingCallbackAdapter implements by2 {

  final SignalsCollector owner;
  TimingCallbackAdapter(SignalsCollector signalsCollector) {
    this.owner = signalsCollector;
  }

  /**
   * Elapsed time uses System.currentTimeMillis, so startTime must come from the same clock; a
   * startTime of 1000 with a current time of 1250 reports 250.
   */
  @Override
  public final void a(int dimension, long startTime, String uuid) {
    SignalsCollector.getSignalFactory(owner).e(dimension, System.currentTimeMillis() - startTime, uuid);
  }

  @Override
  public final void b(int dimension, long startTime) {
    SignalsCollector.getSignalFactory(owner).d(dimension, System.currentTimeMillis() - startTime);
  }
}
