// Stand-in for the ad maker's ad wrapper library (not served): the rewarded ad helper, told when
// its ad is dismissed.
package rewarded;

public interface RewardedAdHelper {
    void onDismissed();
}
