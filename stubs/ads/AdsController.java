// Stand-in for the ad maker's ad wrapper library (not served): its controller singleton.
package ads;

public final class AdsController {
    private static AdsController instance;

    public static synchronized AdsController getInstance() {
        if (instance == null) instance = new AdsController();
        return instance;
    }
}
