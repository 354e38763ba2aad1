package app.context;

import android.content.Context;

/** Holds the application context, set by BatteryApplication.onCreate, for code that has none. */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    /** The name the gallery rows read the context by. */
    public static Context getAppContext() {
        return context;
    }
}
