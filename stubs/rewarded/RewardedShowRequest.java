// Stand-in for the ad maker's ad wrapper library (not served): one request to show a rewarded ad,
// with the helper that showed it and the callback told to go on afterwards.
package rewarded;

import android.util.Log;

import callback.RewardCallback;

public class RewardedShowRequest {
    public RewardedAdHelper rewardedHelper;
    public RewardCallback rewardCallback;

    public RewardedShowRequest(RewardedAdHelper rewardedHelper, RewardCallback rewardCallback) {
        this.rewardedHelper = rewardedHelper;
        this.rewardCallback = rewardCallback;
    }

    /** The rewarded ad could not be shown: the caller goes on without a reward. */
    public void onShowFailed(int code) {
        Log.e("AzAds", "rewarded show failed: " + code);
        rewardedHelper.onDismissed();
        rewardCallback.onNextAction();
    }
}
