// Stand-in for the ad maker's native-ad library (not served): its provider singleton.
package app.ads2;

public final class AdsProvider {
    private static AdsProvider instance;

    public static synchronized AdsProvider getInstance() {
        if (instance == null) instance = new AdsProvider();
        return instance;
    }
}
