// Stand-in for the ad maker's AdMob wrapper library (not served): whether one of its full-screen
// ads is on screen.
package app.ads;

public final class AdDisplayState {
    private static AdDisplayState instance;

    public static synchronized AdDisplayState getInstance() {
        if (instance == null) instance = new AdDisplayState();
        return instance;
    }

    public boolean isShowingFullScreen;
}
