// Stand-in for the ad maker's ad wrapper library (not served): told to go on after a rewarded ad.
package callback;

public interface RewardCallback {
    void onNextAction();
}
