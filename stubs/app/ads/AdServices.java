// Stand-in for the Google Mobile Ads SDK (not served): the SDK's shared services.
package app.ads;

import com.google.android.gms.ads.internal.util.g0_2;

public final class AdServices {
    private static final g0_2 UTILITIES = new g0_2();
    private static final SettingsHost SETTINGS_HOST = new SettingsHost();

    private AdServices() {
    }

    public static g0_2 utilities() {
        return UTILITIES;
    }

    public static SettingsHost settingsHost() {
        return SETTINGS_HOST;
    }

    public static final class SettingsHost {
        private final AppSettings appSettings = new AppSettings();

        public AppSettings h() {
            return appSettings;
        }
    }

    /** Holds the app settings JSON of the last successful settings request. */
    public static final class AppSettings {
        private volatile String json;

        public void J(String json) {
            this.json = json;
        }

        public String json() {
            return json;
        }
    }
}
