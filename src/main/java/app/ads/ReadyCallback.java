/*
 * Two-way outcome callback: one method for readiness, one for failure.
 */
package app.ads;

public interface ReadyCallback {
  void onReady();

  void onFailed();
}
