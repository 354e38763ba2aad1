// Stand-in for the ad maker's ad wrapper library (not served): where ad revenue is reported, and
// whether the build is the development variant.
package revenue;

public final class RevenueStore {
    public static boolean devVariant;
    /** The ad revenue earned so far, restored at start. */
    public static float totalRevenue;

    private RevenueStore() {}
}
