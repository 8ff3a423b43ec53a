package dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.MyApplication;

/**
 * App-wide settings kept in SharedPreferences: onboarding, premium state, ads and the cached tool
 * data.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    private SharedPreferences prefs() {
        // Fetched on each call; Android caches the instance per file name, so this stays cheap.
        return MyApplication.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public boolean isOnboardingDone() {
        return prefs().getBoolean("onboarding_done", false);
    }

    public void setOnboardingCompleted(boolean done) {
        // apply() updates memory at once and writes to disk in the background.
        prefs().edit().putBoolean("onboarding_done", done).apply();
    }

    /** A user is premium when subscribed or when a product was purchased. */
    public boolean isPremium() {
        // Either flag is enough; clearing one leaves premium on while the other is still set.
        return prefs().getBoolean("subscribed", false) || prefs().getBoolean("purchased", false);
    }

    public void setSubscribed(boolean subscribed) {
        prefs().edit().putBoolean("subscribed", subscribed).apply();
    }

    public void setPurchased(boolean purchased) {
        prefs().edit().putBoolean("purchased", purchased).apply();
    }

    /** Premium users see no ads. */
    public boolean isAdFree() {
        return isPremium();
    }

    public void setAdsEnabled(boolean enabled) {
        prefs().edit().putBoolean("ads_enabled", enabled).apply();
    }

    public void setLaunchCount(int count) {
        prefs().edit().putInt("launch_count", count).apply();
    }

    /** The raw tool JSON saved by saveRemoteData, or null when none was saved. */
    public String getCachedData() {
        // Null rather than empty, so callers can tell "never saved" from saved data.
        return prefs().getString("remote_data", null);
    }

    public void saveRemoteData(String data) {
        prefs().edit().putString("remote_data", data).apply();
    }
}
