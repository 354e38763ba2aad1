// Stand-in for the ad maker's ad wrapper library (not served): keeps the resumed activity, which
// the wrapper shows its full-screen ads on.
package admanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AdActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static Activity resumedActivity;

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) { resumedActivity = activity; }
    @Override public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
