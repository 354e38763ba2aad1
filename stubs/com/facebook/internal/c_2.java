// Stand-in for the ad maker's ad wrapper library (not served; R8 put it under this name): the
// receiver of the Facebook SDK's "app events flushed" broadcast, which hands it to its listener.
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class c_2 extends BroadcastReceiver {
    public Object b_3;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AzAds", "app events flushed: " + intent.getAction() + " -> " + b_3);
    }
}
