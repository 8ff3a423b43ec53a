package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.MyApplication;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share: the host's part of a start, and the reset of state kept in statics. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Points Remote Config at the sample data and starts the process lifecycle, as a start does. */
    public static void startApp() {
        useRemoteConfig(new File("stubs/remote-config.json"));
        // Must run before the provider is created, so the initializers register on a cleared
        // process lifecycle.
        freshProcessLifecycle();
        Robolectric.setupContentProvider(InitializationProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        // Statics outlive a test in Robolectric's sandbox: forget the ads of earlier tests.
        AdsManager ads = AdsManager.getInstance();
        ads.interstitialAd = null;
        ads.rewardedAd = null;
        ads.reloadingInterstitial = false;
        MyApplication.openAppAd = null;
    }

    /** androidx.startup and ProcessLifecycleOwner are static: forget what earlier tests started. */
    private static void freshProcessLifecycle() {
        // Clearing the AppInitializer singleton lets the provider run every initializer again,
        // instead of reusing those of an earlier test.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Object owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = ReflectionHelpers.getField(owner, "registry");
        // Observers are copied out first, because removing them while iterating the registry's map
        // would change that map.
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> e : ReflectionHelpers.<Iterable<Map.Entry<LifecycleObserver, ?>>>getField(registry, "observerMap")) {
            stale.add(e.getKey());
        }
        stale.forEach(registry::removeObserver);
        // Zero counters, with pause and stop already sent, is the state of a process with no
        // started activity, so the next start dispatches ON_START again.
        ReflectionHelpers.setField(owner, "startedCounter", 0);
        ReflectionHelpers.setField(owner, "resumedCounter", 0);
        ReflectionHelpers.setField(owner, "pauseSent", true);
        ReflectionHelpers.setField(owner, "stopSent", true);
    }

    public static void useRemoteConfig(File file) {
        System.setProperty("remote.config.file", file.getAbsolutePath());
    }

    /** Runs the main looper for up to the given seconds until the activity starts another one. */
    public static Intent nextStarted(Activity activity, int seconds) {
        // seconds * 10 steps of 100 ms, so 20 seconds gives 200 checks. Returns null when nothing
        // starts in time.
        for (int i = 0; i < seconds * 10; i++) {
            // Each call takes the intent off the shadow's queue, so a later call does not see it
            // again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }
}
