/*
 * Singleton that writes typed values into SharedPreferences; the first getInstance call creates it
 * with a single-thread executor. Each put method first asks initPrefs to queue setup work with the
 * application context. If prefs is still null, it queues a retry of itself on the same executor
 * and returns, so setup and deferred writes run in the order they were submitted. All writes go
 * through edit().apply().
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.AppLogger;
import app.tasks.ScheduleTickListener;
import app.util.AppInstance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lazily initialized wrapper around the application's SharedPreferences.
 */
public final class PrefsStore {

    public static final AppLogger logger = AppLogger.getInstance();

    public static PrefsStore instance;

    public volatile SharedPreferences prefs;

    public final ExecutorService executor;

    /**
     * Returns null instead of throwing while AppInstance is unavailable. The first getInstance
     * call only probes for the IllegalStateException; the second fetches the instance so its
     * context can be validated and read.
     */
    public static Context getApplicationContext() {
        // The app instance may not be initialized yet.
        try {
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }

        AppInstance app = AppInstance.getInstance();
        app.checkValid();
        return app.applicationContext;
    }

    public PrefsStore(ExecutorService executor) {
        this.executor = executor;
    }

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void initPrefs(Context context) {
        // Queues setup only while prefs is unset and a context exists, so a null context from
        // getApplicationContext queues nothing.
        if (prefs == null && context != null) {
            executor.execute(new ScheduleTickListener(this, 13, context));
        }
    }

    public final void putLong2(final long value, final String property) {
        if (prefs == null) {
            initPrefs(getApplicationContext());
            // initPrefs only queues a task, so this check can still find prefs null; the write then
            // waits behind the load on the same single-thread executor.
            if (prefs == null) {
                // If prefs is still null when the retry runs, the value is not written.
                executor.execute(() -> { if (prefs != null) putLong2(value, property); });
                return;
            }
        }

        prefs.edit().putLong(property, value).apply();
    }

    /**
     * Stores the value as its raw long bits.
     */
    public final void putDouble(final String property, final double value) {
        if (prefs == null) {
            initPrefs(getApplicationContext());
            if (prefs == null) {
                executor.execute(() -> { if (prefs != null) putDouble(property, value); });
                return;
            }
        }
        // Readers must decode the value with Double.longBitsToDouble; for example, 1.0 is stored
        // as 0x3FF0000000000000.
        prefs.edit().putLong(property, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(final String property, final String value) {
        if (prefs == null) {
            initPrefs(getApplicationContext());
            if (prefs == null) {
                executor.execute(() -> { if (prefs != null) putString2(property, value); });
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (null == value) {
            prefs.edit().remove(property).apply();
            return;
        }
        prefs.edit().putString(property, value).apply();
    }

    public final void putBoolean2(final String property, final boolean value) {
        if (prefs == null) {
            initPrefs(getApplicationContext());
            if (prefs == null) {
                executor.execute(() -> { if (prefs != null) putBoolean2(property, value); });
                return;
            }
        }
        prefs.edit().putBoolean(property, value).apply();
    }


}
