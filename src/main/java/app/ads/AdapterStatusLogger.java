/*
 * Logs the result of mobile ads SDK initialization: once it completes, it walks the adapter status
 * map and writes one debug line per adapter under the AzAdmob tag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            Object[] objArr = new Object[3];
            objArr[0] = (String) it.next();
            // The status is looked up by the key just stored as the first format argument, so name
            // and status match, and the latency fills the %d slot.
            AdapterStatus adapterStatus = map.get(objArr[0]);
            objArr[1] = adapterStatus.getDescription();
            objArr[2] = adapterStatus.getLatency();
            Log.d("AzAdmob", String.format("Adapter name: %s, Description: %s, Latency: %d", objArr));
        }
    }
}
