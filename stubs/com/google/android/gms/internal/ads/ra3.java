// Stand-in for the Google Mobile Ads SDK (not served): a future result.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class ra3 extends CompletableFuture<Object> {
}
