/*
 * Forwards process lifecycle events to AppOpenAds.onStart. It reacts only to a specific ON_START
 * event, not to onAny dispatch, and when a MethodCallsLogger is given the call happens only if the
 * logger approves "onStart".
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAds_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenAds ads;

    AppOpenAds_LifecycleAdapter(AppOpenAds appOpenAd) {
        this.ads = appOpenAd;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = true;
        if (logger == null) {
            hasLogger = false;
        }
        // An onAny dispatch is ignored, because onStart is bound to ON_START only.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.ads.onStart();
                }
            }
        }
    }
}
