// Stand-in for the Meta Audience Network SDK (not served): SDK start-up, which always succeeds.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Starts nothing, unlike the real SDK: it only posts an empty InitResult to the listener
         * on the main looper.
         */
        public void initialize() {
            InitListener initListener = listener;
            if (initListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> initListener.onInitialized(new InitResult()));
            }
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
    }
}
