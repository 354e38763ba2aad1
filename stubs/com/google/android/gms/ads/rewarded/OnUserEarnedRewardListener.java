// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (an ad service).
package com.google.android.gms.ads.rewarded;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
