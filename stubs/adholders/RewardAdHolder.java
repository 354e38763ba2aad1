// Stand-in for the ad maker's ad wrapper library (not served): holds a rewarded ad once it has
// loaded.
package adholders;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardAdHolder {
    public RewardedAd rewardedAd;

    public boolean isReady() { return rewardedAd != null; }
}
