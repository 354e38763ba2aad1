/*
 * Resends stored raw referrers. It loads the saved JSON array, sends an SDK click for each entry
 * whose flag slot is 0 and sets that slot to 1, then saves the array once, and only if some entry
 * was flagged. A JSONException is logged and stops the pass before any save.
 */
package com.adjust.sdk;

import org.json.JSONArray;
import org.json.JSONException;

public final class F_2 implements Runnable {
    public final SdkClickHandler a;

    public F_2(SdkClickHandler sdkClickHandler) {
        this.a = sdkClickHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SdkClickHandler sdkClickHandler = this.a;
        IActivityHandler iActivityHandler = (IActivityHandler) sdkClickHandler.activityHandlerWeakRef.get();
        SharedPreferencesManager defaultInstance = SharedPreferencesManager.getDefaultInstance(iActivityHandler.getContext());
        try {
            JSONArray rawReferrerArray = defaultInstance.getRawReferrerArray();
            boolean changed = false;
            for (int index = 0; index < rawReferrerArray.length(); index++) {
                JSONArray jSONArray = rawReferrerArray.getJSONArray(index);
                // Each entry is read as [referrer, time, flag], and a missing flag reads as -1 and
                // is skipped. Example: ["r", 1000, 0] builds a reftag click for "r" at 1000 and
                // becomes ["r", 1000, 1].
                if (jSONArray.optInt(2, -1) == 0) {
                    changed = true;
                    String optString = jSONArray.optString(0, null);
                    long optLong = jSONArray.optLong(1, -1L);
                    // The flag changes only the in-memory array; it reaches storage through the
                    // single save after the loop.
                    jSONArray.put(2, 1);
                    sdkClickHandler.sendSdkClick(PackageFactory.buildReftagSdkClickPackage(optString, optLong, iActivityHandler.getActivityState(), iActivityHandler.getAdjustConfig(), iActivityHandler.getDeviceInfo(), iActivityHandler.getGlobalParameters(), iActivityHandler.getInternalState()));
                }
            }
            if (changed) {
                defaultInstance.saveRawReferrerArray(rawReferrerArray);
            }
        } catch (JSONException e) {
            sdkClickHandler.logger.error("Send saved raw referrers error (%s)", e.getMessage());
        }
    }
}
