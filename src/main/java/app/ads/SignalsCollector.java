/*
 * Forwards signal calls to one of two delegates that are built once during initialization:
 * primaryDelegate from mf.y in mode 1, or secondaryDelegate from gf.i in mode 2. The constructor
 * reads its flags from FlagRegistry and then runs run() either on the calling thread or on jf0.a.
 * Until run() stores a delegate, motion and three-int events are queued and later replayed in
 * order, while string queries and c block on initLatch. run() can drop mode 2 to mode 1, and it
 * clears context and config when it finishes.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import client.ClientServices;
import client.FlagRegistry;

import com.google.android.gms.ads.internal.util.g0_2;
import com.google.android.gms.internal.ads.ay2;
import com.google.android.gms.internal.ads.cf0;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.oe0;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.vy2;
import com.google.android.gms.internal.ads.we0;
import com.google.android.gms.internal.ads.xw2;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class SignalsCollector implements Runnable, jf {

  private Context context;
  private final Context originalContext;
  /**
   * A Vector, which is a synchronized list. Each entry is an Object[] of length 1 holding a
   * MotionEvent, or of length 3 holding three Integers.
   */
  private final List pendingEvents;
  private final AtomicReference primaryDelegate;
  private final AtomicReference secondaryDelegate;
  private final xw2 reporter;
  /**
   * When true, resolveMode reports mode 1 until fallbackReady is set.
   */
  private final boolean gateOnFallback;
  private final boolean verifySecondary;
  private final boolean clientFlag;
  /**
   * 1 selects the primary delegate and 2 the secondary; run() can lower 2 to 1 but nothing raises
   * it.
   */
  private int mode;
  /**
   * Counted down exactly once, in run()'s finally block, even when initialization throws.
   */
  final CountDownLatch initLatch;
  protected boolean fallbackReady;
  private final Executor executor;
  private cf0 config;
  private final cf0 originalConfig;

  public SignalsCollector(Context context, cf0 config) {
    this.pendingEvents = new Vector();
    this.primaryDelegate = new AtomicReference();
    this.secondaryDelegate = new AtomicReference();
    this.initLatch = new CountDownLatch(1);
    this.context = context;
    this.originalContext = context;
    this.config = config;
    this.originalConfig = config;
    this.executor = Executors.newCachedThreadPool();
    this.clientFlag = ((Boolean) FlagRegistry.instance().b(uq.K1)).booleanValue();
    this.reporter = xw2.a(context, this.executor, this.clientFlag);
    boolean booleanValue = ((Boolean) FlagRegistry.instance().b(uq.H1)).booleanValue();
    this.gateOnFallback = booleanValue;
    this.verifySecondary = ((Boolean) FlagRegistry.instance().b(uq.L1)).booleanValue();
    if (((Boolean) FlagRegistry.instance().b(uq.J1)).booleanValue()) {
      this.mode = 2;
    } else {
      this.mode = 1;
    }
    // With I2 off, the fallback check runs here on the constructing thread; with I2 on, run()
    // performs it instead.
    if (!((Boolean) FlagRegistry.instance().b(uq.I2)).booleanValue()) {
      this.fallbackReady = initFallbackSignals();
    }
    // With C2 off and oe0.A() false, run() executes synchronously and the latch is released before
    // the constructor returns. Otherwise initialization goes to jf0.a, and callers may block in
    // awaitInit.
    if (!((Boolean) FlagRegistry.instance().b(uq.C2)).booleanValue()) {
     ClientServices.helper();
      if (!oe0.A()) {
        run();
        return;
      }
    }
    jf0.a.execute(this);
  }

  static xw2 getSignalFactory(SignalsCollector collector) {
    return collector.reporter;
  }

  /**
   * Null until run() has stored the delegate for the resolved mode; a gated mode 2 returns the
   * primary.
   */
  private final jf activeDelegate() {
    return resolveMode() == 2 ? (jf) this.secondaryDelegate.get() : (jf) this.primaryDelegate.get();
  }

  // Replays events queued while no delegate was available.
  private final void flushPendingEvents() {
    jf delegate = activeDelegate();
    if (!this.pendingEvents.isEmpty() && delegate != null) {
      for (Object[] objArr : (List<Object[]>) this.pendingEvents) {
        int length = objArr.length;
        if (length == 1) {
          delegate.a((MotionEvent) objArr[0]);
        } else if (length == 3) {
          delegate.f(((Integer) objArr[0]).intValue(), ((Integer) objArr[1]).intValue(), ((Integer) objArr[2]).intValue());
        }
      }
      this.pendingEvents.clear();
    }
  }

  /**
   * Reads config and context, so it works only before run() clears them.
   */
  private final void initPrimarySignals(boolean z) {
    mf primary = mf.y(this.config.j, applicationContextOf(this.context), z, this.mode);
    this.primaryDelegate.set(primary);
  }

  private static final Context applicationContextOf(Context context) {
    Context applicationContext = context.getApplicationContext();
    return applicationContext == null ? context : applicationContext;
  }

  @Override
  public final void a(MotionEvent motionEvent) {
    jf delegate = activeDelegate();
    if (delegate != null) {
      flushPendingEvents();
      delegate.a(motionEvent);
      return;
    }
    this.pendingEvents.add(new Object[]{motionEvent});
  }

  @Override
  public final void b(View view) {
    jf delegate = activeDelegate();
    if (delegate != null) {
      delegate.b(view);
    }

  }

  @Override
  public final void c(StackTraceElement[] stackTraceElementArr) {
    if (awaitInit()) {
      jf delegate = activeDelegate();
      if (delegate != null) {
        delegate.c(stackTraceElementArr);
      }

    }
  }

  @Override
  public final String d(Context context, View view, Activity activity) {
    boolean booleanValue = ((Boolean) FlagRegistry.instance().b(uq.j8)).booleanValue();
    String str = "";
    if (booleanValue) {
      if (awaitInit()) {
        jf delegate = activeDelegate();
        if (((Boolean) FlagRegistry.instance().b(uq.k8)).booleanValue()) {
          AdServices.utilities();
          g0_2.f(view, 2, null);
        }
        if (delegate != null) {
          str = delegate.d(context, view, activity);
        }
      }
      return str;
    }
    jf delegate = activeDelegate();
    if (((Boolean) FlagRegistry.instance().b(uq.k8)).booleanValue()) {
      AdServices.utilities();
      g0_2.f(view, 2, null);
    }
    if (delegate != null) {
      return delegate.d(context, view, activity);
    }
    return str;
  }

  @Override
public final String e(Context context) {
  if (awaitInit()) {
    jf delegate = activeDelegate();
    if (delegate != null) {
      flushPendingEvents();
      return delegate.e(applicationContextOf(context));
    }
  }
  return "";
}

  @Override
  public final void f(int i, int i2, int i3) {
    jf delegate = activeDelegate();
    if (delegate != null) {
      flushPendingEvents();
      delegate.f(i, i2, i3);
      return;
    }
    this.pendingEvents.add(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
  }

  @Override
  public final String g(Context context, String str, View view) {
    return h(context, str, view, null);
  }

  @Override
  public final String h(Context context, String str, View view, Activity activity) {
    if (awaitInit()) {
      jf delegate = activeDelegate();
      if (((Boolean) FlagRegistry.instance().b(uq.k8)).booleanValue()) {
        AdServices.utilities();
        g0_2.f(view, 4, null);
      }
      if (delegate != null) {
        flushPendingEvents();
        return delegate.h(applicationContextOf(context), str, view, activity);
      }
    }
    return "";
  }

  /**
   * Reads this.context, so it must run before run()'s finally clears it; timing callbacks reach
   * the reporter through TimingCallbackAdapter.
   */
  protected final boolean initFallbackSignals() {

    Context context = this.context;
    xw2 reporter = this.reporter;
    TimingCallbackAdapter timingCallbackAdapter = new TimingCallbackAdapter(this);
    Context context2 = this.context;
    int b = ay2.b(context, reporter);
    boolean booleanValue = ((Boolean) FlagRegistry.instance().b(uq.I1)).booleanValue();

    return new vy2(context2, b, timingCallbackAdapter, booleanValue).d(1);

  }

  /**
   * Returns false only when the waiting thread is interrupted; callers then skip the delegate.
   */
  public final boolean awaitInit() {
    try {
      this.initLatch.await();
      return true;
    } catch (InterruptedException e) {
      we0.h("Interrupted during GADSignals creation.", e);
      return false;
    }
  }

  protected final int resolveMode() {
    // Example: gateOnFallback true, fallbackReady false and mode 2 give 1; once fallbackReady
    // becomes true the result is 2.
    return (this.gateOnFallback && !this.fallbackReady) ? 1 : this.mode;
  }

  @Override
  public final void run() {
    try {
      if (((Boolean) FlagRegistry.instance().b(uq.I2)).booleanValue()) {
        this.fallbackReady = initFallbackSignals();
      }
      boolean configFlag = this.config.m;
      boolean booleanValue = ((Boolean) FlagRegistry.instance().b(uq.G0)).booleanValue();
      boolean z = false;
      // z is true only when config.m is true and flag G0 is false; for example, m true with G0
      // true gives false.
      if (!booleanValue && configFlag) {
        z = true;
      }
      if (resolveMode() == 1) {
        initPrimarySignals(z);
        // Mode 2 gated down to 1: the primary is built now, and a secondary is built on the
        // executor from originalConfig and originalContext, because config and context are cleared
        // when run() ends. That secondary is not stored, and a NullPointerException there is
        // reported with 2027 and the elapsed milliseconds.
        if (this.mode == 2) {
          boolean z1 = z;
          this.executor.execute(() -> {
            long startTime = System.currentTimeMillis();
            try {
              gf.i(this.originalConfig.j, applicationContextOf(this.originalContext), z1, this.clientFlag).p();
            } catch (NullPointerException e1) {
              this.reporter.c(2027, System.currentTimeMillis() - startTime, e1);
            }
          });
        }
      } else {
        long startTime = System.currentTimeMillis();
        try {
          gf secondary = gf.i(this.config.j, applicationContextOf(this.context), z, this.clientFlag);
          this.secondaryDelegate.set(secondary);
          // With verification on and r() false, mode drops to 1 and a primary is built, so
          // activeDelegate ignores the stored secondary.
          if (this.verifySecondary && !secondary.r()) {
            this.mode = 1;
            initPrimarySignals(z);
          }
        } catch (NullPointerException e) {
          // A failed secondary build falls back to mode 1 with a primary, and the failure is
          // reported with 2031 and the elapsed time.
          this.mode = 1;
          initPrimarySignals(z);
          this.reporter.c(2031, System.currentTimeMillis() - startTime, e);
        }
      }
    } finally {
      // Runs on success and on failure, so threads waiting in awaitInit are never left blocked by
      // a thrown exception.
      this.initLatch.countDown();
      this.context = null;
      this.config = null;
    }
  }
}
