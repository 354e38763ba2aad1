// Stand-in for the ad maker's ad wrapper library (not served): the receiver of the Facebook SDK's
// "app events flushed" broadcast, which hands it to its listener.
package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppEventsFlushedReceiver extends BroadcastReceiver {
    public Object listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AzAds", "app events flushed: " + intent.getAction() + " -> " + listener);
    }
}
