// Stand-in for the ad maker's AdMob wrapper library (not served): the app-open ad manager. It is
// registered for activity callbacks and the process lifecycle. With the stand-in network no
// app-open ad loads: a splash load fails through the callback, which is then told to go on, and
// a show with no ad tells the caller to go on (onNextAction).
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;

import callbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    public static AppOpenManager get() { return getInstance(); }

    public boolean isInitialized;
    public boolean isShowingAd;
    public boolean isStartLoading;
    public boolean isResumeEnabled = true;
    public Application application;
    public String appOpenAdId;
    public String splashAdId;
    public Activity currentActivity;

    // The same settings under the names the splash setup uses.
    public boolean isEnabled() { return isInitialized; }
    public void setEnabled(boolean enabled) { isInitialized = enabled; }
    public boolean getSetLoading() { return isShowingAd; }
    public void setSetLoading(boolean loading) { isShowingAd = loading; }
    public Application getApp() { return application; }
    public void setApp(Application app) { application = app; }
    public String getAdUnitId() { return appOpenAdId; }
    public void setAdUnitId(String id) { appOpenAdId = id; }

    /** Loads the splash app-open ad; the load fails and the callback is told to go on. */
    public void loadSplashAd(Activity activity, AdCallback callback) {
        isStartLoading = true;
        InterstitialAd.load(activity, splashAdId, new com.google.android.gms.ads.AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isStartLoading = false;
                        callback.onAdFailedToLoad(error);
                        callback.onNextAction();
                    }
                });
    }

    /** Shows the loaded splash app-open ad; none is ever loaded, so the caller goes on. */
    public void showSplashAd(Activity activity, AdCallback callback) {
        callback.onNextAction();
    }

    public void showAd(Activity activity, AdCallback callback) {
        callback.onNextAction();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
    @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
