// Stand-in for Firebase Remote Config (a server): fetchAndActivate reads the key/value JSON file named by the system property "remote.config.file".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> activeValues = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    // Every fetchAndActivate reads the file again, so the settings' minimum fetch interval is not applied.
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Succeeds with true when the fetched values differ from the active ones; fails when the file can't be read or parsed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remote.config.file");
        if (path == null) {
            return Tasks.forException(new IllegalStateException("remote.config.file is not set"));
        }
        try {
            // Reads on the calling thread and returns a completed task; the SDK fetches over the
            // network in the background.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSON object or array value is kept as its JSON text.
                fetched.put(key, String.valueOf(json.get(key)));
            }
            boolean changed = !fetched.equals(activeValues);
            activeValues.clear();
            activeValues.putAll(fetched);
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
