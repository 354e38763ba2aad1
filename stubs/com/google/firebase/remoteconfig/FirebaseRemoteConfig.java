// Stand-in for Firebase Remote Config (not served). The "server" is a JSON file whose path is the
// system property remote.config.file (one object: key -> value); with no such setting, or no
// such file, a fetch fails as when offline, and the app takes its fallback branch. Values read as
// Firebase reads them: a missing key is false / "" / 0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    public static final String FILE_SETTING = "remote.config.file";

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the config file and makes its values active; true when they were activated. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_SETTING);
        if (path == null || path.isEmpty() || !Files.isRegularFile(Paths.get(path))) {
            return Tasks.forException(new IOException("Remote Config fetch failed: offline"));
        }
        try {
            Path file = Paths.get(path);
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            synchronized (active) {
                active.clear();
                active.putAll(fetched);
            }
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    private String value(String key) {
        synchronized (active) {
            return active.get(key);
        }
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v == null ? 0L : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
